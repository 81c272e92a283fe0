/*
 * Appnext click callback for SettingsActivity; on adClicked it writes one error-level log line
 * under the tag dsity and changes no state.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;

import com.appnext.core.callbacks.OnAdClicked;

class SettingsAdClickListener implements OnAdClicked {
    final SettingsActivity activity;

    SettingsAdClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void adClicked() {
        Log.e("dsity", "adClicked: ");
    }
}
