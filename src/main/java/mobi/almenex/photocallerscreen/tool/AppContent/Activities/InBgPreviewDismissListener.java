/*
 * Finishes its InBgPreviewActivity on any click, which is the same action InBgPreviewCloseListener
 * performs.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.view.View;

class InBgPreviewDismissListener implements View.OnClickListener
{

    final InBgPreviewActivity activity;

    InBgPreviewDismissListener(InBgPreviewActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
