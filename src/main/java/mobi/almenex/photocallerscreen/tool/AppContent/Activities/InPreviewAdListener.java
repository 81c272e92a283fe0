package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import mobi.almenex.photocallerscreen.tool.R;

/**
 * Shows or hides the preview screen's card_view ad card. The card is looked up on every callback,
 * so card_view must exist in that activity's layout.
 */
class InPreviewAdListener extends com.google.android.gms.ads.b_2 {

    final In_Preview_Activity activity;

    InPreviewAdListener(In_Preview_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(int i) {

        CardView ll = activity.findViewById(R.id.card_view);
        ll.setVisibility(View.GONE);// in case of an error hide the parent layout
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }

    @Override
    public void d() {
        super.d();
        CardView ll = activity.findViewById(R.id.card_view);
        ll.setVisibility(View.VISIBLE);
    }

}
