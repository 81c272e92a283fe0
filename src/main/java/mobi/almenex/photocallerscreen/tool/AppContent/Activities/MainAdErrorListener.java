/*
 * Logs the Appnext error message for the main activity under the dsity tag; it changes no state
 * and does not retry the load.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;

import com.appnext.core.callbacks.OnAdError;

class MainAdErrorListener implements OnAdError {

    final MainActivity activity;

    MainAdErrorListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void adError(String msg) {
        Log.e("dsity", "adError: " +msg);
    }
}
