/*
 * Handles one audio row's set-as-ringtone button by showing a confirmation dialog. YES hands over
 * to SetRingtoneOkListener, which reads the file at this listener's position, and NO cancels the
 * dialog.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;

class RingtoneClickListener implements android.view.View.OnClickListener {
    final AudioAdapter adapter;
    final int position;

    RingtoneClickListener(AudioAdapter audioAdapter, int i) {
        this.adapter = audioAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
        builder.setMessage("Are you sure you want set this as Ringtone?");
        builder.setPositiveButton("YES", new SetRingtoneOkListener(this));
        builder.setNegativeButton("NO", new CancelDialogListener(this));
        builder.show();
    }
}
