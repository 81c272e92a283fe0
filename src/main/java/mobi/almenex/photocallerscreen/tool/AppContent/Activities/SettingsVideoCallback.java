/*
 * Receives an ad video's lifecycle events for the settings screen. Ending a video does no work
 * beyond the superclass, and the stored activity is not read here.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import com.google.android.gms.ads.VideoController;

/**
 * Holds the settings activity and passes the video callback straight to the superclass.
 */
class SettingsVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final SettingsActivity activity;

    SettingsVideoCallback(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
