package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import com.google.android.gms.ads.VideoController;

/**
 * Holds the ringtone list activity but only forwards onVideoEnd to the superclass.
 */
class RingtoneListVideoCallback extends VideoController.VideoLifecycleCallbacks {

    final RingtoneListActivity activity;

    RingtoneListVideoCallback(RingtoneListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
