package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;

import mobi.almenex.photocallerscreen.tool.R;

/**
 * Toggles floatingBoxCard in BackgroundListActivity. It is set to GONE on a failed load, with the
 * error code logged, and to VISIBLE when an ad loads.
 */
class BackgroundAdListener extends AdListener
{

    final BackgroundListActivity activity;

    BackgroundAdListener(BackgroundListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        ((CardView)activity.findViewById(R.id.floatingBoxCard)).setVisibility(View.GONE);

        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        ((CardView) activity.findViewById(R.id.floatingBoxCard)).setVisibility(View.VISIBLE);

    }

}
