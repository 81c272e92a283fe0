/*
 * Keeps a local SQLite database, MediaDB version 1, with one Contact table that links names and
 * numbers to a photo string. getNameByNumber and getPhotoByName each return the first matching
 * row's column, or null when nothing matches. openDatabases stores both handles and close closes
 * them, so close relies on openDatabases having run first.
 */
package telephony;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ContactDatabase extends SQLiteOpenHelper {
    private SQLiteDatabase readableDb;
    private SQLiteDatabase writableDb;

    public String getPhotoByName(String str) {
        Cursor query = getReadableDatabase().query("Contact", new String[]{"photo"}, "name=?", new String[]{str}, null, null, null, null);
        String string = query.moveToFirst() ? query.getString(query.getColumnIndex("photo")) : null;
        query.close();
        return string;
    }

    public void openDatabases() {
        this.writableDb = getWritableDatabase();
        this.readableDb = getReadableDatabase();
    }

    public String getNameByNumber(String str) {
        Cursor query = getReadableDatabase().query("Contact", new String[]{"name"}, "number=?", new String[]{str}, null, null, null, null);
        String str2 = null;
        if (query.moveToFirst()) {
            str2 = query.getString(query.getColumnIndex("name"));
        }
        query.close();
        return str2;
    }

    @Override
    public void close() {
        this.writableDb.close();
        this.readableDb.close();
    }

    public ContactDatabase(Context context) {
        super(context, "MediaDB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        // Runs only when the database file is first created. The unique constraint rejects a
        // second row with the same name and number pair, though one name may appear with several
        // numbers.
        sQLiteDatabase.execSQL("CREATE TABLE if not exists Contact(id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT, photo TEXT,unique (name,number))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }
}
