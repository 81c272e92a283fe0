package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for a full-screen ad. A load ends in the listener's failure callback; nothing is shown.
 */
public final class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No ad comes. */
    public void loadAd(AdRequest request) {
        // Fails at once with no fill, where the real SDK requests an ad.
        if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Never: no ad loads. */
    public boolean isLoaded() {
        return false;
    }

    /** There is no loaded ad to show. */
    public void show() {
    }
}
