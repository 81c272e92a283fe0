/*
 * Click handler that closes the InBgPreviewActivity it holds by calling finish, whichever view was
 * clicked.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.view.View;

class InBgPreviewCloseListener implements View.OnClickListener
{

    final InBgPreviewActivity activity;

    InBgPreviewCloseListener(InBgPreviewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
