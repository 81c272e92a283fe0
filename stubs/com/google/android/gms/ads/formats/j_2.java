package com.google.android.gms.ads.formats;

/**
 * Stand-in for the loaded native ad under its short name; b_2 is its loaded listener.
 */
public abstract class j_2 extends UnifiedNativeAd {
    public interface b_2 {
        void a(j_2 nativeAd);
    }
}
