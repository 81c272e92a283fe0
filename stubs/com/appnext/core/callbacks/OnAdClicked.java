package com.appnext.core.callbacks;

/**
 * Stand-in for the interstitial SDK's callback: the ad clicked.
 */
public interface OnAdClicked {
    void adClicked();
}
