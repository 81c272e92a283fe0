/*
 * Appnext load callback for SettingsActivity; on adLoaded it logs a fixed line under dsity,
 * without the string argument, and changes no state.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;

import com.appnext.core.callbacks.OnAdLoaded;

class SettingsAdLoadListener implements OnAdLoaded {
    final SettingsActivity activity;

    SettingsAdLoadListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void adLoaded(String str) {
        Log.e("dsity", "adLoaded: ");
    }
}
