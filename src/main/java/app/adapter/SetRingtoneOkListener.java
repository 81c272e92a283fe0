/*
 * Runs when the user confirms the ringtone dialog. It registers the chosen audio file in the
 * MediaStore as a ringtone, notification, alarm and music entry, then makes the new entry the
 * default ringtone. The file is reached through the owning RingtoneClickListener's adapter and
 * position.
 */
package app.adapter;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;

class SetRingtoneOkListener implements android.content.DialogInterface.OnClickListener {
    final RingtoneClickListener owner;

    SetRingtoneOkListener(RingtoneClickListener ringtoneClickListener) {
        this.owner = ringtoneClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        File file = new File(this.owner.adapter.audioFiles.get(this.owner.position).getPath());
        Uri parse = Uri.parse(this.owner.adapter.audioFiles.get(this.owner.position).getPath());
        ContentValues contentValues = new ContentValues();
        contentValues.put("_data", file.getAbsolutePath());
        contentValues.put("title", file.getName());
        contentValues.put("_size", file.length());
        // The MIME type comes from the file name's extension, so tone.mp3 gives mp3 and then
        // audio/mpeg.
        contentValues.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName())));
        contentValues.put("duration", Integer.valueOf(230));
        contentValues.put("is_ringtone", Boolean.valueOf(true));
        contentValues.put("is_notification", Boolean.valueOf(true));
        contentValues.put("is_alarm", Boolean.valueOf(true));
        contentValues.put("is_music", Boolean.valueOf(true));
        // The audio content URI is picked for the storage volume that holds the file path, and
        // both the delete and the insert below use it.
        parse = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // Remove any existing media entry for this file before inserting the new one
        this.owner.adapter.context.getContentResolver().delete(parse, "_data=?", new String[]{file.getAbsolutePath()});
        Uri insert = this.owner.adapter.context.getContentResolver().insert(parse, contentValues);
        // The row URI returned by insert becomes the default ringtone. Writing this system setting
        // needs permission to modify system settings, and the toast follows only if no call threw.
        RingtoneManager.setActualDefaultRingtoneUri(this.owner.adapter.context, RingtoneManager.TYPE_RINGTONE, insert);
        Toast.makeText(this.owner.adapter.context, "Ringtone Changed", Toast.LENGTH_SHORT).show();
    }
}
