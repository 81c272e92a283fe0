/*
 * Crops the staged photo: onCreate loads the bitmap at BackgroundState.pendingUri into a crop view
 * fixed to a 9:16 frame, the rotate buttons turn it by quarter turns, and Done saves the crop as a
 * PNG file and puts that file's path into pendingUri before closing. Cancel and back close without
 * changing pendingUri.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import mobi.almenex.photocallerscreen.tool.R;
import state.BackgroundState;

public class CropImageActivity extends AppCompatActivity implements View.OnClickListener {

    private CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        cropView = findViewById(R.id.cropImageView);

        try {
            // If the URI can't be read, the IOException is only printed and the view stays empty,
            // though the crop mode is still set.
            cropView.setImageBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(BackgroundState.pendingUri)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        cropView.setCropMode(CropImageView.CropMode.RATIO_9_16);

    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();

        switch (vId){
            case R.id.cropCancel:
                onBackPressed();
                break;
            case R.id.cropRotateR:
                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;
            case R.id.cropRotateL:

                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.cropDone:
                try {
                    // Any failure while cropping or saving is caught and printed here, so the
                    // screen stays open and pendingUri keeps its old value.
                    String imageURI = saveBitmap(cropView.getCroppedBitmap());
                    // pendingUri now holds a plain file path rather than the content URI it held
                    // before.
                    BackgroundState.pendingUri = imageURI;
                    finish();
                } catch (Exception e){
                    e.printStackTrace();
                }

                break;

        }
    }
    private String saveBitmap(Bitmap bm) {

        // Saved in a folder named after the app_name string at the root of external storage,
        // created along with its parents if missing.
        File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
        if (!root.exists()) {
            root.mkdirs();
        }
        // Named by the current time in milliseconds; a file that already has the name is deleted
        // first.
        File file = new File(root, ("" + System.currentTimeMillis()) + ".png");
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            // Write failures become unchecked, so they reach the catch around the Done case.
            throw new RuntimeException(e);
        }
        // Asks the media scanner to index the new file so that galleries can list it.
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        return String.valueOf(file);
    }
}
