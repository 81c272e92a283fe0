package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import state.BackgroundState;

/**
 * Each tap advances scaleMode 0→1→2→0, resizes the preview image to the new mode and saves it
 * under "s_scaletyle".
 */
class ScaleTypeClickListener implements View.OnClickListener
{

    final InBgPreviewActivity activity;

    ScaleTypeClickListener(InBgPreviewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        SharedPreferences.Editor peditor;

        // Cycles through the three scale modes and stores the chosen one
        switch (activity.scaleMode) {
            // The stored value is the new mode. For example, with scaleMode 0 it becomes 1 and
            // saves 1, and with 2 it becomes 0 and saves 0.
            case 0:
                activity.scaleMode = 1;
                // Sized to the full display in pixels, centred in the FrameLayout.
                activity.imageView.setLayoutParams(new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels, Gravity.CENTER));
                activity.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                activity.scaleLabel.setText("Full Streched Image");
                BackgroundState.scaleMode = 1;
                peditor = activity.prefs.edit().putInt("s_scaletyle", 1);
                break;
            case 1:
                activity.scaleMode = 2;
                // Layout params of 0 by 0 give the image view no size in this mode.
                activity.imageView.setLayoutParams(new FrameLayout.LayoutParams(0, 0, Gravity.CENTER));
                activity.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                activity.scaleLabel.setText("None");
                BackgroundState.scaleMode = 2;
                peditor = activity.prefs.edit().putInt("s_scaletyle", 2);
                break;
            case 2:
                activity.scaleMode = 0;
                activity.imageView.setLayoutParams(new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels, Gravity.CENTER));
                activity.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                activity.scaleLabel.setText("Full Image");
                BackgroundState.scaleMode = 0;
                peditor = activity.prefs.edit().putInt("s_scaletyle", 0);
                break;
            // Any other scaleMode changes nothing and writes nothing. Every case that reaches
            // commit has already assigned peditor.
            default:
                return;
        }
        peditor.commit();
    }


}
