/*
 * Shows a loaded native ad on the ringtone list screen. It inflates the aduio_native_adview layout
 * and lets the activity fill it through bindNativeAdView. It then replaces the container's
 * previous contents with that view.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import mobi.almenex.photocallerscreen.tool.R;

class RingtoneListNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final RingtoneListActivity activity;
    final LinearLayout container;

    RingtoneListNativeAdLoadedListener(RingtoneListActivity activity
                                ,LinearLayout container)
    {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.aduio_native_adview, null);
        activity.bindNativeAdView(nativeAd, adView);
        // Clearing first keeps a single ad view in the container when a later ad arrives through
        // the same callback.
        container.removeAllViews();
        container.addView(adView);

    }
}
