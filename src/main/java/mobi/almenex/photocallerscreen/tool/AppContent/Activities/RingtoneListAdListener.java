package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import mobi.almenex.photocallerscreen.tool.R;

/**
 * Hides the ringtone list's card_view on the int-code callback, which skips the superclass, and
 * shows it again on d().
 */
class RingtoneListAdListener extends com.google.android.gms.ads.b_2 {

    final RingtoneListActivity activity;

    RingtoneListAdListener(RingtoneListActivity activity)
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
