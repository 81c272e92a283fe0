package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

/**
 * Holds the ringtone list activity but only forwards a() to the superclass.
 */
class RingtoneListVideoCallback extends com.google.android.gms.ads.m_2.a_2 {

    final RingtoneListActivity activity;

    RingtoneListVideoCallback(RingtoneListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }
}
