package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import com.google.android.gms.ads.VideoController;

/**
 * Overrides onVideoEnd with only the superclass call, so it adds no behaviour.
 */
class BackgroundVideoCallback extends VideoController.VideoLifecycleCallbacks
{

    final BackgroundListActivity activity;

    BackgroundVideoCallback(BackgroundListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();

    }
}
