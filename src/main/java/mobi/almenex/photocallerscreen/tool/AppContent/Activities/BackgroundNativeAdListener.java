/*
 * Places a native ad into a LinearLayout for BackgroundListActivity each time the ad loader
 * delivers one. The activity does the asset binding, and this listener only handles the view
 * placement.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import mobi.almenex.photocallerscreen.tool.R;

/**
 * Inflates gm_admod_native, binds it through BackgroundListActivity.populateAdView and makes it
 * the only child of layout.
 */
class BackgroundNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{

    final BackgroundListActivity activity;
    final LinearLayout layout;

    BackgroundNativeAdListener(BackgroundListActivity activity, LinearLayout layout){
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The view is inflated with a null parent, so the root layout params in the XML are
        // dropped and the view gets default params from layout.addView.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.gm_admod_native, null);
        activity.populateAdView(nativeAd, adView);
        // Clearing the layout first means a later ad replaces the current one instead of being
        // stacked under it.
        layout.removeAllViews();
        layout.addView(adView);
    }

    }
