package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.j_2;

/**
 * Stand-in for the native-ad loader, under its long and its short member names. Every load ends
 * in the ad listener's failure callback; no native ad is ever handed to a loaded listener.
 */
public final class AdLoader {
    private final b_2 listener;

    private AdLoader(b_2 listener) {
        this.listener = listener;
    }

    public void a(AdRequest request) {
        if (listener != null) {
            listener.a(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public static final class Builder {
        private b_2 listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder a(j_2.b_2 loadedListener) {
            return this;
        }

        public Builder a(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener) {
            return this;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener) {
            return this;
        }

        public Builder a(NativeAdOptions options) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder a(b_2 listener) {
            this.listener = listener;
            return this;
        }

        public Builder withAdListener(b_2 listener) {
            return a(listener);
        }

        public AdLoader a() {
            return new AdLoader(listener);
        }

        public AdLoader build() {
            return a();
        }
    }
}
