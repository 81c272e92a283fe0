package com.appnext.core.callbacks;

/**
 * Stand-in for the interstitial SDK's callback: the ad loaded.
 */
public interface OnAdLoaded {
    void adLoaded(String placementId);
}
