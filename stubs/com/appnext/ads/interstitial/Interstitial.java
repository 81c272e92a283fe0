package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Stand-in for the interstitial SDK's ad. No ad ever loads: loadAd ends in the error callback,
 * and showAd shows nothing.
 */
public class Interstitial {
    private OnAdError errorCallback;

    public Interstitial(Context context, String placementId) {
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        this.errorCallback = callback;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
    }

    /**
     * Calls the error callback at once, unlike the real SDK, which requests an ad.
     */
    public void loadAd() {
        if (errorCallback != null) {
            errorCallback.adError("No Ads");
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }
}
