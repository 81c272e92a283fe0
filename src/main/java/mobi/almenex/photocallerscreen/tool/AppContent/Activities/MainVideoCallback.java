package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

/**
 * Holds the main activity but only forwards a() to the superclass.
 */
class MainVideoCallback extends com.google.android.gms.ads.m_2.a_2 {

    final MainActivity activity;

    MainVideoCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }
}
