/*
 * Handles the Appnext loaded callback for the main activity by logging it; the banner ID passed in
 * is neither logged nor stored.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.util.Log;

import com.appnext.core.callbacks.OnAdLoaded;

class MainAdLoadedListener implements OnAdLoaded {

    final MainActivity activity;

    MainAdLoadedListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void adLoaded(String bannerID) {
        Log.e("dsity", "adLoaded: ");
    }

}
