/*
 * When the Appnext interstitial is closed, it clears the main activity's appnextInterstitial field
 * and logs the event, so code reading that field must allow for null.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;

import com.appnext.core.callbacks.OnAdClosed;

class MainAdClosedListener implements OnAdClosed {

    final MainActivity activity;

    MainAdClosedListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.appnextInterstitial = null;
        Log.e("dsity", "onAdClosed: ");
    }
}
