/*
 * Previews the staged background: the image resource at BackgroundState.pendingPosition goes into
 * bgIcon, and the photo at pendingUri is loaded into imgIcon and sized by the saved scale type.
 * The same preferences file as BackgroundListActivity supplies the scale type and the accept and
 * reject icon URIs. Clicks on the scale label and the icons go to listener classes that receive
 * this activity.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import imageloading.PhotoLoader;
import mobi.almenex.photocallerscreen.tool.R;
import state.BackgroundState;

public class InBgPreviewActivity extends AppCompatActivity {
    int scaleMode = 0;//full, streched , none
    TextView scaleLabel;
    ImageView imageView;
    SharedPreferences prefs;
    private ImageView backgroundIcon;
    private ImageView acIcon, rjIcon;
    @Override
    @SuppressLint("RestrictedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_bg_preview);
        prefs = getApplicationContext().getSharedPreferences("D_PhotoCallerScreen", Context.MODE_PRIVATE);

        backgroundIcon = findViewById(R.id.bgIcon);
        // pendingPosition must be a valid index into resourceIds.
        backgroundIcon.setImageResource(BackgroundState.resourceIds.get(BackgroundState.pendingPosition));


        imageView = findViewById(R.id.imgIcon);
        PhotoLoader.with(this).load(BackgroundState.pendingUri).into(imageView);
        scaleLabel = findViewById(R.id.previewScaleType);
        // Set before the switch, so a stored scale type outside 0 to 2 still shows this label; in
        // that case BackgroundState.scaleMode is left as it was.
        scaleLabel.setText("Full Image");
        int scaleType = prefs.getInt("s_scaletyle",0);
        switch (scaleType){
            case 0:
                // The view is sized in pixels to the full display, centred.
                imageView.setLayoutParams(new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, Gravity.CENTER));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                scaleLabel.setText("Full Image");
                // Each case copies the stored type into BackgroundState.scaleMode, so the shared
                // state matches the mode shown.
                BackgroundState.scaleMode = 0;
                break;
            case 1:
                imageView.setLayoutParams(new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, Gravity.CENTER));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                scaleLabel.setText("Full Streched Image");
                BackgroundState.scaleMode = 1;
                break;
            case 2:
                // Mode 2 sets the existing layout params to 0 by 0 pixels, so the photo view takes
                // up no space.
                int nHeight = 0;
                int nWidth = 0;
                imageView.getLayoutParams().height = nHeight;
                imageView.getLayoutParams().width = nWidth;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                scaleLabel.setText("None");
                BackgroundState.scaleMode = 2;
                break;
        }


        // With no photo staged, meaning empty or the text "null" that String.valueOf gives for
        // null, the scale label is hidden.
        if (BackgroundState.pendingUri.equals("") || BackgroundState.pendingUri.equals("null")) {
            scaleLabel.setVisibility(View.GONE);
        }
        scaleLabel.setOnClickListener(new ScaleTypeClickListener(this));


        acIcon = findViewById(R.id.acIcon);
        rjIcon = findViewById(R.id.rjIcon);
        // An unset key falls back to an empty URI string.
        acIcon.setImageURI(Uri.parse(prefs.getString("ac_icon","")));
        rjIcon.setImageURI(Uri.parse(prefs.getString("rj_icon","")));




        // Only the accept icon gets the shake animation.
        acIcon.startAnimation(AnimationUtils.loadAnimation(this,R.anim.ac_shakenow));

        acIcon.setOnClickListener(new InBgPreviewCloseListener(this));
        rjIcon.setOnClickListener(new InBgPreviewDismissListener(this));
    }

}
