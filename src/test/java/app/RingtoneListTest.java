/*
 * Robolectric tests of the ringtone list, run against AudioStore. AudioStore is a content provider
 * registered under the media store authority that serves audio rows from a static path list. Each
 * test seeds paths and opens the list, then checks the row names, the ok and back results, the
 * share intent built through the FileProvider, and the confirm dialog. A yes in that dialog
 * inserts the chosen file into the store and makes it the default ringtone.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobi.almenex.photocallerscreen.tool.AppContent.Activities.RingtoneListActivity;
import mobi.almenex.photocallerscreen.tool.R;

@RunWith(RobolectricTestRunner.class)
public class RingtoneListTest {
    /** The media store as a device holds it: audio rows by file path. */
    public static class AudioStore extends ContentProvider {
        /**
         * Static, so the test and the provider instance Robolectric creates see one list; setUp
         * clears it, since otherwise it would carry rows from earlier tests.
         */
        static final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection, selection and sort are ignored. Every query returns all paths in the
            // order they were added, in the single DATA column, which fixes the row order the
            // tests read.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media.DATA});
            for (String path : paths) cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override public String getType(Uri uri) { return "audio/mpeg"; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.Audio.Media.DATA));
            // The new row's id is the list size after the add: with two seeded paths, the first
            // insert yields id 3.
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Only args[0] is used, as an exact path; the selection text is ignored and one
            // matching entry is removed.
            return paths.remove(args[0]) ? 1 : 0;
        }

        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private File first, second;

    @Before
    public void setUp() {
        AudioStore.paths.clear();
        // Registering under MediaStore.AUTHORITY makes media store URIs resolve to AudioStore, so
        // the list reads the seeded paths.
        Robolectric.setupContentProvider(AudioStore.class, MediaStore.AUTHORITY);
        first = new File(Environment.getExternalStorageDirectory(), "Music/bell.mp3");
        second = new File(Environment.getExternalStorageDirectory(), "Music/chime.mp3");
    }

    private RecyclerView open() {
        return ThemeListTest.rows(Robolectric.buildActivity(RingtoneListActivity.class).setup().get(),
                R.id.recycler_view_ringtone);
    }

    @Test
    public void listsOneRowPerAudioFileByName() {
        AudioStore.paths.add(first.getPath());
        AudioStore.paths.add(second.getPath());
        RecyclerView rows = open();
        assertEquals(2, rows.getAdapter().getItemCount());
        // getChildAt follows adapter order because the laid-out list starts at position 0;
        // bell.mp3 comes first because it was added first.
        assertEquals("bell.mp3", ((TextView) rows.getChildAt(0).findViewById(R.id.audio_title)).getText().toString());
        assertEquals("chime.mp3", ((TextView) rows.getChildAt(1).findViewById(R.id.audio_title)).getText().toString());
    }

    @Test
    public void emptyStoreGivesNoRows() {
        assertEquals(0, open().getAdapter().getItemCount());
    }

    @Test
    public void okReturnsResultAndBackReturnsNone() {
        ActivityController<RingtoneListActivity> ok = Robolectric.buildActivity(RingtoneListActivity.class).setup();
        ok.get().findViewById(R.id.imgv_menu_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(ok.get()).getResultCode());
        ActivityController<RingtoneListActivity> back = Robolectric.buildActivity(RingtoneListActivity.class).setup();
        back.get().findViewById(R.id.imgv_menu_back).performClick();
        assertTrue(back.get().isFinishing());
        // RESULT_CANCELED is also what an activity reports when it never calls setResult, so this
        // check holds whether or not back sets it.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back.get()).getResultCode());
    }

    @Test
    public void shareSendsTheRowsFileThroughTheFileProvider() {
        AudioStore.paths.add(first.getPath());
        AudioStore.paths.add(second.getPath());
        RecyclerView rows = open();
        rows.getChildAt(1).findViewById(R.id.audio_share).performClick();

        Intent chooser = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("audio/*", sent.getType());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // Row 1 holds chime.mp3, so the expected URI is the FileProvider one for the second file
        // under the app's provider authority.
        assertEquals(FileProvider.getUriForFile(rows.getContext(), "mobi.almenex.photocallerscreen.tool.provider", second),
                stream);
        assertEquals("content", stream.getScheme());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void yesSetsTheRowsFileAsDefaultRingtoneAndNoLeavesIt() {
        AudioStore.paths.add(first.getPath());
        AudioStore.paths.add(second.getPath());
        RecyclerView rows = open();

        rows.getChildAt(0).findViewById(R.id.audio_set_ringtone).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want set this as Ringtone?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work the dialog button posted before the default
        // ringtone is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's settings start with no default ringtone, so null shows that No wrote
        // nothing.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(rows.getContext(), RingtoneManager.TYPE_RINGTONE));

        rows.getChildAt(0).findViewById(R.id.audio_set_ringtone).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(rows.getContext(), RingtoneManager.TYPE_RINGTONE);
        assertNotNull(ringtone);
        // Yes inserts the row's file into AudioStore, so first is now the last path.
        assertEquals(first.getPath(), AudioStore.paths.get(AudioStore.paths.size() - 1));
        // The default ringtone URI ends in the inserted row's id: two seeded paths plus one insert
        // give size 3 and last segment 3.
        assertEquals(String.valueOf(AudioStore.paths.size()), ringtone.getLastPathSegment());
        assertEquals("Ringtone Changed", ShadowToast.getTextOfLatestToast());
    }
}
