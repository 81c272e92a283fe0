/*
 * Tests of the image loading helpers: PhotoLoader loading a real PNG through Glide,
 * SafeKeyGenerator's cache keys, and ImageViewTarget's handling of placeholders, errors,
 * resources, transitions and animated drawables across lifecycle calls. Native graphics let the
 * PNG be encoded and decoded for real.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import imageloading.PhotoLoader;
import keys.SafeKeyGenerator;
import target.ImageViewTarget;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadingTest {
    @Test
    public void photoLoaderShowsTheImageAtAPath() throws Exception {
        // Writes a 20 by 30 red PNG so Glide has a real file to decode.
        File png = new File(Environment.getExternalStorageDirectory(), "caller.png");
        Bitmap red = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        // Gives the view a fixed 20 by 30 size through its layout params, which also gives Glide a
        // definite target size.
        activity.setContentView(view, new ViewGroup.LayoutParams(20, 30));

        PhotoLoader.with(activity).load(png.getPath()).into(view);
        // Glide loads away from the main thread and posts the result back to it. The test
        // therefore sleeps and drains the main looper until a drawable appears or ten seconds
        // pass.
        long end = SystemClock.uptimeMillis() + 10_000;
        while (view.getDrawable() == null && SystemClock.uptimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
        // The decoded image keeps its 20-pixel width.
        assertEquals(20, view.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void safeKeyIsTheSha256HexOfTheKey() {
        SafeKeyGenerator keys = new SafeKeyGenerator();
        // The expected keys are fixed hex strings. The same key gives the same string from this
        // generator and from a new one, and a different key gives a different string.
        String a = keys.getSafeKey(new ObjectKey("a"));
        assertEquals("ca978112ca1bbdcafac231b39a23dc4da786eff8147c4e72b9807785afee48bb", a);
        assertEquals(a, keys.getSafeKey(new ObjectKey("a")));
        assertEquals(a, new SafeKeyGenerator().getSafeKey(new ObjectKey("a")));
        assertEquals("3e23e8160039594a33894f6564e1b1348bbd7a0088d42c4acb73eeaed59c009d",
                keys.getSafeKey(new ObjectKey("b")));
    }

    /** A caller's target: it shows the resource it is given. */
    static class DrawableTarget extends ImageViewTarget<Drawable> {
        DrawableTarget(ImageView view) {
            super(view);
        }

        @Override
        protected void setResource(Drawable resource) {
            // The subclass only puts the resource into the view; the test expects placeholder,
            // error, transition and animation handling to come from ImageViewTarget.
            view.setImageDrawable(resource);
        }
    }

    /**
     * A plain color drawable that records start and stop, so the test can see when the target runs
     * or halts an animation.
     */
    static class Spinner extends ColorDrawable implements Animatable {
        boolean running;

        @Override public void start() { running = true; }
        @Override public void stop() { running = false; }
        @Override public boolean isRunning() { return running; }
    }

    @Test
    public void imageViewTargetShowsPlaceholderErrorAndResourceAndRunsAnimations() {
        ImageView view = new ImageView(Robolectric.buildActivity(Activity.class).setup().get());
        DrawableTarget target = new DrawableTarget(view);
        Drawable placeholder = new ColorDrawable(Color.GRAY);
        Drawable error = new ColorDrawable(Color.RED);
        Drawable image = new ColorDrawable(Color.BLUE);

        // Placeholder, error and resource each replace what the view shows, in the order a load
        // reports them.
        target.onLoadStarted(placeholder);
        assertSame(placeholder, view.getDrawable());
        target.onLoadFailed(error);
        assertSame(error, view.getDrawable());
        target.onResourceReady(image, null);
        assertSame(image, view.getDrawable());
        // A transition that shows the resource itself: the target leaves the view to it.
        target.onResourceReady(new ColorDrawable(Color.GREEN), (resource, adapter) -> {
            adapter.setDrawable(placeholder);
            return true;
        });
        // What the transition's adapter set is what the target now reports as current.
        assertSame(placeholder, target.getCurrentDrawable());
        // One that declines: the target sets the resource.
        target.onResourceReady(image, (resource, adapter) -> false);
        assertSame(image, view.getDrawable());

        Spinner spinner = new Spinner();
        // An Animatable resource is started as soon as it is set.
        target.onResourceReady(spinner, null);
        assertTrue(spinner.running);
        // onStop halts the animation and onStart resumes it.
        target.onStop();
        assertFalse(spinner.running);
        target.onStart();
        assertTrue(spinner.running);
        // Clearing stops the animation and shows the placeholder. The spinner is no longer the
        // target's resource, so a later onStart leaves it stopped.
        target.onLoadCleared(placeholder);
        assertFalse(spinner.running);
        assertSame(placeholder, view.getDrawable());
        target.onStart();
        assertFalse(spinner.running);
    }
}
