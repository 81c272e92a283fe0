/*
 * Robolectric tests of the incoming call flow. A phone state broadcast makes the app start the
 * caller screen after a delay. That screen shows the caller's number, contact name and photo,
 * sizes the caller image by the saved scale mode, and closes on answer, on reject or when the call
 * goes idle. A fake contacts provider and a telecom shadow take the place of the system services,
 * and before each test the telephony shadow is set ringing with a number. The last test covers
 * ContactDatabase, the app's own table of names, numbers and photos.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowTelecomManager;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import mobi.almenex.photocallerscreen.tool.AppContent.Activities.IncomingCallActivity;
import mobi.almenex.photocallerscreen.tool.R;
import telephony.CallUtils;
import telephony.ContactDatabase;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IncomingCallTest {
    /** The contacts provider as a device holds it: one contact, 5551234, with a photo. */
    public static class Contacts extends ContentProvider {
        /**
         * PNG bytes of the contact's photo, filled in by setUp before the provider is queried.
         */
        static byte[] photo;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // When the last path segment is 403, every query throws as if the contacts permission
            // were missing, so the tests can check the screen's fallback.
            if ("403".equals(uri.getLastPathSegment())) throw new SecurityException("no contacts permission");
            MatrixCursor cursor = new MatrixCursor(projection);
            // Photo lookups end in /photo and get one row holding the bytes. A lookup for 5551234
            // gets one row whose _id is 7 and whose every other requested column is the display
            // name. Anything else gets an empty cursor.
            if (uri.getPath().endsWith("/photo")) {
                cursor.addRow(new Object[]{photo});
            } else if ("5551234".equals(uri.getLastPathSegment())) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) row[i] = projection[i].equals("_id") ? "7" : "Ada Lovelace";
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The host's telecom service, recording that it was asked to end the call. */
    @Implements(TelecomManager.class)
    public static class Telecom extends ShadowTelecomManager {
        /**
         * Static so the test can read it after the activity has called endCall. Only endCall ever
         * sets it.
         */
        static boolean ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended = true;
            return true;
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // An 8 by 8 PNG, so the photo the screen shows must come out 8 pixels wide.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Contacts.photo = png.toByteArray();
        // Registers the fake under the real contacts authority, so the screen's ContactsContract
        // queries reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Reading the phone state needs READ_PHONE_STATE. The telephony shadow is set ringing with
        // 5551234 so the screen sees an active call.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
    }

    private void ring(String state) {
        // Sends the broadcast the system sends on a call state change, carrying the incoming
        // number, then drains the main looper so the receivers run.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5551234"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private IncomingCallActivity open() {
        return Robolectric.buildActivity(IncomingCallActivity.class,
                new Intent().putExtra(CallUtils.INCOMING_NUMBER_EXTRA, "5551234")).setup().get();
    }

    @Test
    public void ringingStartsTheCallerScreenAfterHalfASecond() {
        ring(TelephonyManager.EXTRA_STATE_RINGING);
        // Nothing starts at once. After 500 ms the caller screen starts with the number in
        // CallUtils.INCOMING_NUMBER_EXTRA.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(IncomingCallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5551234", started.getStringExtra(CallUtils.INCOMING_NUMBER_EXTRA));
    }

    @Test
    public void nokiaWaitsTwoSeconds() {
        // On this brand the delay is two seconds: at 1999 ms nothing has started, and one
        // millisecond later the screen has.
        ShadowBuild.setBrand("Nokia");
        ring(TelephonyManager.EXTRA_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void noCallerScreenWhenTurnedOffOrNotRinging() {
        // An idle broadcast never starts the screen. With is_incoming_on saved as false, ringing
        // does not start it either, even after three seconds.
        ring(TelephonyManager.EXTRA_STATE_IDLE);
        app.getSharedPreferences("D_PhotoCallerScreen", Context.MODE_PRIVATE).edit()
                .putBoolean("is_incoming_on", false).commit();
        ring(TelephonyManager.EXTRA_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void showsNumberNameAndPhotoOfTheCallerAndSizesTheImageBySavedScaleMode() {
        // Scale mode 2 collapses the caller image to width 0. The number, name and photo come from
        // the fake provider.
        app.getSharedPreferences("D_PhotoCallerScreen", Context.MODE_PRIVATE).edit().putInt("s_scaletyle", 2).commit();
        IncomingCallActivity screen = open();
        assertEquals(0, screen.findViewById(R.id.contact_image).getLayoutParams().width);
        assertEquals("5551234", ((TextView) screen.findViewById(R.id.number)).getText().toString());
        assertEquals("Ada Lovelace", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        ImageView photo = screen.findViewById(R.id.contactPhoto);
        assertEquals(8, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void unknownOrUnreadableContactShowsUnknownWithTheRealNumber() {
        // 999 matches no contact, so the name falls back to Unknown and no photo is set.
        IncomingCallActivity screen = Robolectric.buildActivity(IncomingCallActivity.class,
                new Intent().putExtra(CallUtils.INCOMING_NUMBER_EXTRA, "999")).setup().get();
        assertEquals("Unknown", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertNull(((ImageView) screen.findViewById(R.id.contactPhoto)).getDrawable());

        // For 403 the provider throws SecurityException. The screen must still open, show the
        // number it was given and fall back to Unknown.
        IncomingCallActivity refused = Robolectric.buildActivity(IncomingCallActivity.class,
                new Intent().putExtra(CallUtils.INCOMING_NUMBER_EXTRA, "403")).setup().get();
        assertEquals("403", ((TextView) refused.findViewById(R.id.number)).getText().toString());
        assertEquals("Unknown", ((TextView) refused.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void answerClosesTheScreenAndBackIsIgnored() {
        IncomingCallActivity screen = open();
        // Back does not close the ringing screen; the answer button does.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.ic_ok).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(shadows = Telecom.class)
    public void rejectEndsTheCallAndClosesTheScreen() {
        // With the telecom shadow installed, reject must ask telecom to end the call and must also
        // finish the screen.
        IncomingCallActivity screen = open();
        screen.findViewById(R.id.ic_reject).performClick();
        assertTrue(Telecom.ended);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ringingSetsWindowFlagsAndIdleClosesTheScreenUntilItIsDestroyed() {
        // A screen that is built and then destroyed first must not react when the call later goes
        // idle.
        IncomingCallActivity closed = Robolectric.buildActivity(IncomingCallActivity.class,
                new Intent().putExtra(CallUtils.INCOMING_NUMBER_EXTRA, "5551234")).setup().destroy().get();
        IncomingCallActivity screen = open();
        // The screen must show over the lock screen and turn the display on.
        int flags = screen.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON) != 0);
        assertFalse(screen.isFinishing());
        // Going idle closes the live screen, checked right after the state change, while the
        // destroyed screen stays unfinished.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(screen.isFinishing());
        assertFalse(closed.isFinishing());
    }

    @Test
    public void contactDatabaseFindsNameByNumberAndPhotoByName() {
        ContactDatabase db = new ContactDatabase(app);
        // openDatabases is called before any lookup. The test then inserts a row straight into the
        // Contact table with name, number and photo columns.
        db.openDatabases();
        ContentValues row = new ContentValues();
        row.put("name", "Ada");
        row.put("number", "5551234");
        row.put("photo", "file:///ada.png");
        db.getWritableDatabase().insert("Contact", null, row);
        assertEquals("Ada", db.getNameByNumber("5551234"));
        assertEquals("file:///ada.png", db.getPhotoByName("Ada"));
        // Lookups that match nothing return null.
        assertNull(db.getNameByNumber("000"));
        assertNull(db.getPhotoByName("Bob"));
        db.close();
    }
}
