/*
 * Receives an ad video's lifecycle events for the theme list screen. Ending a video does no work
 * beyond the superclass, and the stored activity is not read here.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import com.google.android.gms.ads.VideoController;

/**
 * Holds the theme list activity and passes the video callback straight to the superclass.
 */
class ThemeVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final ThemeListActivity activity;

    ThemeVideoCallback(ThemeListActivity themeListActivity) {
        this.activity = themeListActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
