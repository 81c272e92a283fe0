package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import com.google.android.gms.ads.VideoController;

/**
 * Holds the main activity but only forwards onVideoEnd to the superclass.
 */
class MainVideoCallback extends VideoController.VideoLifecycleCallbacks {

    final MainActivity activity;

    MainVideoCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
