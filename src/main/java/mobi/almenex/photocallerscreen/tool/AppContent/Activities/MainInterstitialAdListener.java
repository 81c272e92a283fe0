/*
 * Follows the AdMob interstitial lifecycle for the main activity. It clears the activity's
 * admobInterstitial field after the ad closes or fails to load. It logs failures and the user
 * leaving the app. The loaded and opened callbacks only forward to the superclass.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class MainInterstitialAdListener extends AdListener {

    final MainActivity activity;

     MainInterstitialAdListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Both onAdClosed and onAdFailedToLoad reset admobInterstitial to null, so anything reading
        // it has to allow for null.
        activity.admobInterstitial = null;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        activity.admobInterstitial = null;
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }

    /**
     * This leaves admobInterstitial untouched, so a loaded ad stays in the field until it is
     * closed or a later load fails.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

}
