package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;

import mobi.almenex.photocallerscreen.tool.R;

/**
 * Hides the settings card_view on a failed load, which skips the superclass, and shows it again
 * when an ad loads.
 */
class SettingsAdListener extends AdListener {

    final SettingsActivity activity;

    SettingsAdListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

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
