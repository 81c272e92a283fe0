package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;

class MainInterstitialAdListener extends com.google.android.gms.ads.b_2 {

    final MainActivity activity;

     MainInterstitialAdListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        // Both a() and a(int) reset admobInterstitial to null, so anything reading it has to allow
        // for null.
        activity.admobInterstitial = null;
    }

    @Override
    public void a(int i) {
        super.a(i);
        activity.admobInterstitial = null;
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void c() {
        super.c();
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }

    @Override
    public void d() {
        super.d();

    }

    @Override
    public void e() {
        super.e();
    }

}
