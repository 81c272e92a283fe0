package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * The interstitial callbacks as the settings screen writes them.
 */
public interface AdsCallback {
    interface AdClicked extends OnAdClicked {
    }

    interface AdClosed extends OnAdClosed {
    }

    interface AdError extends OnAdError {
    }

    /** Loaded, whatever the placement. */
    interface AdLoad extends OnAdLoaded {
        void adLoaded();

        @Override
        default void adLoaded(String placementId) {
            adLoaded();
        }
    }
}
