package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import com.google.android.gms.ads.VideoController;

/**
 * Holds the preview activity but only forwards onVideoEnd to the superclass.
 */
class InPreviewVideoCallback extends VideoController.VideoLifecycleCallbacks {

    final In_Preview_Activity activity;

    InPreviewVideoCallback(In_Preview_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
