/*
 * Each loaded native ad is inflated into a fresh ad_unified view, bound by
 * ThemeListActivity.bindNativeAdView, and then put in place of whatever the given layout held, so
 * the layout shows only the latest ad.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import mobi.almenex.photocallerscreen.tool.R;

class ThemeNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ThemeListActivity activity;
    final LinearLayout layout;

    ThemeNativeAdLoader(ThemeListActivity themeListActivity, LinearLayout linearLayout) {
        this.activity = themeListActivity;
        this.layout = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflated without a parent; the view is attached only after binding.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        this.activity.bindNativeAdView(nativeAd, unifiedNativeAdView);
        this.layout.removeAllViews();
        this.layout.addView(unifiedNativeAdView);
    }
}
