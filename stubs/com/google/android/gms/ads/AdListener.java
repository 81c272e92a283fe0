package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener under its long name; a failure reaches onAdFailedToLoad.
 */
public abstract class AdListener extends b_2 {
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }
}
