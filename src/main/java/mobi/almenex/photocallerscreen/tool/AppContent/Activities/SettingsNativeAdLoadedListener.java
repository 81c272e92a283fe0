/*
 * Shows a loaded native ad on the settings screen. It inflates the fb_med_ad_card_view layout and
 * has the activity fill it through bindNativeAdView. It then replaces whatever the given container
 * held with that view.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import mobi.almenex.photocallerscreen.tool.R;

class SettingsNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final SettingsActivity activity;
    final LinearLayout container;

    SettingsNativeAdLoadedListener(SettingsActivity activity
                                ,LinearLayout container)
    {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.fb_med_ad_card_view, null);
        activity.bindNativeAdView(unifiedNativeAd, unifiedNativeAdView);
        // Clearing first keeps a single ad view in the container when a later ad arrives through
        // the same callback.
        container.removeAllViews();
        container.addView(unifiedNativeAdView);
    }

}
