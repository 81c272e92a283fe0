/*
 * Click handler that finishes the In_Preview_Activity it holds, whichever view was clicked.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.view.View;

class InPreviewCloseListener implements View.OnClickListener
{

    final In_Preview_Activity activity;

    InPreviewCloseListener(In_Preview_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
