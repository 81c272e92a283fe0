package com.appnext.core.callbacks;

/**
 * Stand-in for the interstitial SDK's callback: the ad failed to load.
 */
public interface OnAdError {
    void adError(String error);
}
