package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener. No ad ever loads here, so only onAdFailedToLoad is
 * called.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
