/*
 * Shows a loaded native ad on the main screen. It inflates the fb_med_ad_card_view layout and has
 * the activity fill it through populateNativeAd. It then swaps that view in for whatever the given
 * container held.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import mobi.almenex.photocallerscreen.tool.R;

class MainNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final MainActivity activity;
    final LinearLayout container;

    MainNativeAdLoadedListener(MainActivity activity
                                ,LinearLayout container)
    {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.fb_med_ad_card_view, null);
        activity.populateNativeAd(unifiedNativeAd, unifiedNativeAdView);
        // Clearing first keeps a single ad view in the container when a later ad arrives through
        // the same callback.
        container.removeAllViews();
        container.addView(unifiedNativeAdView);

    }
}
