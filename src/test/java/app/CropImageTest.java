/*
 * Robolectric tests of the crop screen under legacy graphics, where shadow bitmaps take their
 * sizes from hints, so a picked picture of any size can be faked without real pixels. pick()
 * stages the gallery URI before the screen is built, because the screen reads pendingUri when it
 * starts. Done replaces that URI with the path of the saved crop, while cancel leaves it as it
 * was.
 */
package app;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;

import mobi.almenex.photocallerscreen.tool.AppContent.Activities.CropImageActivity;
import mobi.almenex.photocallerscreen.tool.R;
import state.BackgroundState;

/** Legacy graphics: there the media store's getBitmap gives the picked picture its size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CropImageTest {
    private static final Uri PICKED = Uri.parse("content://media/external/images/media/42");

    /** The gallery's picture of the given size, as the media store hands it to the crop screen. */
    private static void pick(int width, int height) {
        // Makes decoding PICKED yield a bitmap of the given width and height.
        ShadowBitmapFactory.provideWidthAndHeightHints(PICKED, width, height);
        BackgroundState.pendingUri = PICKED.toString();
    }

    @Test
    public void cropDoneSavesTheNineBySixteenCropAndStagesItsPath() {
        pick(400, 400);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        crop.findViewById(R.id.cropDone).performClick();

        assertTrue(crop.isFinishing());
        // After Done, pendingUri holds a file path inside CallThemes on external storage instead
        // of the gallery URI.
        File saved = new File(BackgroundState.pendingUri);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "CallThemes"), saved.getParentFile());
        Bitmap cropped = BitmapFactory.decodeFile(saved.getPath());
        // A 400 by 400 picture cropped to 9:16 keeps the full height of 400 and takes 400 × 9 / 16
        // = 225 as its width.
        assertEquals(225, cropped.getWidth());
        assertEquals(400, cropped.getHeight());
    }

    @Test
    public void cropRotatesBothWaysAndCancelKeepsTheStagedImage() {
        pick(160, 400);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        ImageView view = crop.findViewById(R.id.cropImageView);
        // A 160 by 400 picture turned right is 400 wide. Two left turns then make a net quarter
        // turn left, which is again 400 by 160.
        crop.findViewById(R.id.cropRotateR).performClick();
        assertEquals(400, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        crop.findViewById(R.id.cropRotateL).performClick();
        crop.findViewById(R.id.cropRotateL).performClick();
        Bitmap turned = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(400, turned.getWidth());
        assertEquals(160, turned.getHeight());

        crop.findViewById(R.id.cropCancel).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(PICKED.toString(), BackgroundState.pendingUri);
    }
}
