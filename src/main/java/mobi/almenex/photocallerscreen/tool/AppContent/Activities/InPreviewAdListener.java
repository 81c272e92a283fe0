/*
 * Ties the preview screen's card_view visibility to the result of an ad load: a failed load hides
 * the card and logs the error code, and a successful load shows the card again.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;

import mobi.almenex.photocallerscreen.tool.R;

class InPreviewAdListener extends AdListener {

    final In_Preview_Activity activity;

    InPreviewAdListener(In_Preview_Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Unlike onAdLoaded, this does not call the superclass first.
     */
    @Override
    public void onAdFailedToLoad(int i) {

        CardView ll = activity.findViewById(R.id.card_view);
        ll.setVisibility(View.GONE);// in case of an error hide the parent layout
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        CardView ll = activity.findViewById(R.id.card_view);
        ll.setVisibility(View.VISIBLE);
    }

}
