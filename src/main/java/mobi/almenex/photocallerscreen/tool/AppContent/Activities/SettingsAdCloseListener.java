/*
 * Appnext close callback for SettingsActivity; on close it sets the activity's package-visible ads
 * field to null, then logs under the tag dsity.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;

import com.appnext.core.callbacks.OnAdClosed;

class SettingsAdCloseListener implements OnAdClosed {
    final SettingsActivity activity;

    SettingsAdCloseListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.ads = null;
        Log.e("dsity", "onAdClosed: ");
    }
}
