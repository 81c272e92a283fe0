/*
 * AdMob listener for ThemeListActivity that switches its nativeAdCard: a failed load hides the
 * card with GONE and logs the error code without calling super, and a successful load calls super,
 * then shows the card again.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;

import mobi.almenex.photocallerscreen.tool.R;

class ThemeAdListener extends AdListener {
    final ThemeListActivity activity;

    ThemeAdListener(ThemeListActivity themeListActivity) {
        this.activity = themeListActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        ((CardView) this.activity.findViewById(R.id.nativeAdCard)).setVisibility(View.GONE);
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        ((CardView) this.activity.findViewById(R.id.nativeAdCard)).setVisibility(View.VISIBLE);
    }
}
