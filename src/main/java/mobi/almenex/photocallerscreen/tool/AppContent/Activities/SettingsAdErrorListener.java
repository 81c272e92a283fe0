/*
 * Appnext error callback for SettingsActivity; it logs the error text it receives, appended to a
 * fixed prefix, at error level under dsity.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;

import com.appnext.core.callbacks.OnAdError;

class SettingsAdErrorListener implements OnAdError {
    final SettingsActivity activity;

    SettingsAdErrorListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void adError(String str) {
        Log.e("dsity", "adError: " + str);
    }
}
