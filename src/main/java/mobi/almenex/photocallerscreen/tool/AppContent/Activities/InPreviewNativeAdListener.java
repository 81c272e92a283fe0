/*
 * Handles a loaded native ad for In_Preview_Activity. Each ad is inflated into the medium native
 * layout and passed to the activity's populateNativeAd. The result then becomes the only child of
 * the given LinearLayout, replacing any earlier ad.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import mobi.almenex.photocallerscreen.tool.R;

class InPreviewNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{

    final In_Preview_Activity activity;
    final LinearLayout layout;

    /**
     * The layout is fixed at construction, so every ad this listener receives goes into that same
     * container.
     */
    InPreviewNativeAdListener(In_Preview_Activity activity, LinearLayout layout){
        this.activity = activity;
        this.layout = layout;
    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // gm_admod_native_medium must contain every view id that
        // In_Preview_Activity.populateNativeAd looks up.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.gm_admod_native_medium, null);
        activity.populateNativeAd(nativeAd, adView);
        // Without this removal, a second delivered ad would be added next to the first instead of
        // replacing it.
        layout.removeAllViews();
        layout.addView(adView);
    }

}
