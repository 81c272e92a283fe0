/*
 * Queries the media store's external audio table for the file path column only and wraps each row
 * in a RingtoneItem, in the order the cursor returns rows. Paths are not de-duplicated, so every
 * row gives one item.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

import model.RingtoneItem;

/**
 * Reads the device's audio files from the media store, one item per file path.
 */
public class RingtoneDataSource {
    private final Context context;

    public RingtoneDataSource(Context context) {
        this.context = context;
    }

    /**
     * Returns an empty list when the store gives no cursor.
     */
    public ArrayList<RingtoneItem> loadRingtones() {
        ArrayList<RingtoneItem> items = new ArrayList<>();
        // Only the DATA column is projected, so column 0 of each row is the file path that the
        // loop reads.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA}, null, null, null);
        // The content resolver can return null instead of a cursor, so this returns the
        // still-empty list.
        if (cursor == null) {
            return items;
        }
        while (cursor.moveToNext()) {
            items.add(new RingtoneItem(cursor.getString(0)));
        }
        // The cursor is closed only after every row has been copied, because the items keep plain
        // strings rather than cursor data.
        cursor.close();
        return items;
    }
}
