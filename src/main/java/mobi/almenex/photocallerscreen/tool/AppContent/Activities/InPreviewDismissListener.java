/*
 * Finishes its In_Preview_Activity on any click, which is exactly what InPreviewCloseListener
 * does.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.view.View;

class InPreviewDismissListener  implements View.OnClickListener
{

    final In_Preview_Activity activity;

    InPreviewDismissListener(In_Preview_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
