/*
 * Receives the Appnext click callback for the main activity's ad and only writes a log entry under
 * the dsity tag.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;

import com.appnext.core.callbacks.OnAdClicked;

class MainAdClickListener implements OnAdClicked {

    final MainActivity activity;

    MainAdClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void adClicked() {

        Log.e("dsity", "adClicked: " );
    }
}
