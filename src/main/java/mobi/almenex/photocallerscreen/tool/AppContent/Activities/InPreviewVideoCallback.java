package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

/**
 * Holds the preview activity but only forwards a() to the superclass.
 */
class InPreviewVideoCallback extends com.google.android.gms.ads.m_2.a_2 {

    final In_Preview_Activity activity;

    InPreviewVideoCallback(In_Preview_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }
}
