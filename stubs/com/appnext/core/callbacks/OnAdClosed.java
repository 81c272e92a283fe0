package com.appnext.core.callbacks;

/**
 * Stand-in for the interstitial SDK's callback: the ad closed.
 */
public interface OnAdClosed {
    void onAdClosed();
}
