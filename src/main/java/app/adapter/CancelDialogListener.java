/*
 * Dialog button handler that cancels the ringtone confirmation dialog and leaves the ringtone
 * unchanged.
 */
package app.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
    final RingtoneClickListener owner;

    CancelDialogListener(RingtoneClickListener ringtoneClickListener) {
        this.owner = ringtoneClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
