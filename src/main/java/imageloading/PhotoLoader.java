/*
 * Gives callers Glide's request manager for a context so they can chain load(path).into(view). The
 * class holds no state and cannot be instantiated.
 */
package imageloading;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Loads the caller image into a view through Glide: with(context).load(path).into(view).
 */
public final class PhotoLoader {
    private PhotoLoader() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
