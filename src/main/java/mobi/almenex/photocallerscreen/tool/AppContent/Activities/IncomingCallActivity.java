/*
 * Full-screen incoming-call screen that shows the caller's number, name and photo over the user's
 * chosen background, caller image and accept and reject icons. Tapping those icons answers or
 * rejects the call. onCreate reads the number from the launching intent, opens the
 * ContactDatabase, builds the views in setupViews, and registers a call-state listener that
 * onDestroy removes. onResume refreshes the name and photo each time the screen comes forward,
 * overriding what setupViews wrote. Answering picks a mechanism by Android version, and back
 * presses are ignored.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import imageloading.PhotoLoader;
import mobi.almenex.photocallerscreen.tool.AppContent.Service.CallingService;
import mobi.almenex.photocallerscreen.tool.R;
import telephony.CallUtils;
import telephony.ContactDatabase;

public class IncomingCallActivity extends Activity implements View.OnClickListener {

    private TextView nameView;
    private TextView numberView;
    private CircleImageView photoView;
    private TextView extraLabel;

    private ContactDatabase contactHelper;
    private SharedPreferences prefs;
    private ImageView contactImage;

    private ImageView acceptButton;
    private ImageView rejectButton;

    private ImageView backgroundView;
    /**
     * Set once in onCreate from the intent. setupViews, onResume and loadContactPhoto all read it,
     * so it must be assigned before setupViews runs.
     */
    String phoneNumber;
    private TelephonyManager telephony = null;
    /**
     * Kept so that onDestroy can unregister the same instance it registered.
     */
    private PhoneStateListener callStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incoming_call);

        // The launching intent must carry extras with the incoming number; if getExtras() returned
        // null this would throw and the activity would not open.
        phoneNumber = getIntent().getExtras().getString(CallUtils.INCOMING_NUMBER_EXTRA);

        contactHelper = new ContactDatabase(this);
        // Opened before setupViews, which calls getNameByNumber on it.
        contactHelper.openDatabases();

        // Assigns acceptButton and rejectButton, so it must run before the click listeners are set
        // below.
        setupViews(this);

        acceptButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);

        // Call-state updates go to IncomingCallPhoneStateListener until onDestroy. Any failure to
        // register, such as a missing phone-state permission, is ignored and the screen works
        // without them.
        try {
            callStateListener = new IncomingCallPhoneStateListener(this);

            telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null)
                telephony.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // telephony stays null if registration failed before the service was obtained; in that
        // case there is nothing to unregister.
        if (telephony != null)
            telephony.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Re-reads the caller's name through CallUtils, replacing the ContactDatabase name set in
     * setupViews. If that lookup throws, the name falls back to "Unknown". If even that fails, the
     * photo step is skipped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            numberView.setText(phoneNumber);
            nameView.setText(CallUtils.queryContactName(phoneNumber, this));

        } catch (Exception e) {
            try {
                numberView.setText(phoneNumber);
                nameView.setText("Unknown");
            } catch (Exception e1) {
                return;
            }
        }

        try {
            // The photo is looked up by the resolved contact name rather than by the number. A
            // null result leaves the photo set in setupViews in place.
            String contactPhotoUri = contactHelper.getPhotoByName(CallUtils.queryContactName(phoneNumber, this));
            if (contactPhotoUri != null) {
                try {
                    // Failures of openInputStream are logged; any other exception in this block is
                    // swallowed by the outer catch.
                    InputStream photo = getContentResolver().openInputStream(Uri.parse(contactPhotoUri));
                    photoView.setImageBitmap(BitmapFactory.decodeStream(photo));
                    photo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applies the saved appearance the same way In_Preview_Activity does, with the same preference
     * file, keys and scale modes, then fills in the caller photo, name and number.
     */
    private void setupViews(IncomingCallActivity thisScreen) {
        prefs = getApplicationContext().getSharedPreferences("D_PhotoCallerScreen", MODE_PRIVATE);
        backgroundView = (ImageView) findViewById(R.id.backgroundView);
        backgroundView.setImageURI(Uri.parse(prefs.getString("background_image", "")));

        contactImage = (ImageView) findViewById(R.id.contact_image);
        PhotoLoader.with(this).load(prefs.getString("s_image_uri", "")).into(contactImage);

        // Apply the saved scale mode to the caller image.
        switch (prefs.getInt("s_scaletyle", 0)) {
            case 0:
                contactImage.setLayoutParams(new FrameLayout.LayoutParams(this.getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, Gravity.CENTER));
                contactImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 1:
                contactImage.setLayoutParams(new FrameLayout.LayoutParams(this.getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, Gravity.CENTER));
                contactImage.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 2:
                contactImage.getLayoutParams().height = 0;
                contactImage.getLayoutParams().width = 0;
                contactImage.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
        }

        acceptButton = thisScreen.findViewById(R.id.ic_ok);
        rejectButton = thisScreen.findViewById(R.id.ic_reject);
        acceptButton.setImageURI(Uri.parse(prefs.getString("ac_icon", "")));
        rejectButton.setImageURI(Uri.parse(prefs.getString("rj_icon", "")));

        Animation myAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        acceptButton.startAnimation(myAnimation);

        photoView = thisScreen.findViewById(R.id.contactPhoto);
        try {
            // loadContactPhoto throws when the number matches no contact; the catch then keeps the
            // layout's default photo.
            if (loadContactPhoto(this.getApplicationContext(), phoneNumber) != null) {
                photoView.setImageBitmap(loadContactPhoto(this.getApplicationContext(), phoneNumber));
            }
        } catch (Exception e) {
        }
        nameView = thisScreen.findViewById(R.id.name);
        // Initial name from the app's own database; onResume replaces it with the CallUtils
        // lookup.
        nameView.setText(contactHelper.getNameByNumber(phoneNumber));

        numberView = thisScreen.findViewById(R.id.number);
        numberView.setText(phoneNumber);

        extraLabel = (TextView) thisScreen.findViewById(R.id.extra_label);
    }

    /**
     * Empty override: the back key is swallowed, so this screen cannot be left with it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_ok:
                // On API 21 through 25, answers by sending a headset-hook key to the active media
                // session owned by the telecom package. getActiveSessions throws a
                // SecurityException unless CallingService is an enabled notification listener, and
                // that exception is only logged. Both exits of this branch return before finish(),
                // so on these versions the screen stays open after accept.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        && Build.VERSION.SDK_INT <= 25) {
                    // Answer through the telecom media session's headset button.
                    try {
                        MediaSessionManager manager = (MediaSessionManager) getApplicationContext()
                                .getSystemService(Context.MEDIA_SESSION_SERVICE);
                        List<MediaController> controllers = manager.getActiveSessions(new ComponentName(
                                getApplicationContext(), CallingService.class));
                        for (MediaController controller : controllers) {
                            if ("com.android.server.telecom".equals(controller.getPackageName())) {
                                controller.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP,
                                        KeyEvent.KEYCODE_HEADSETHOOK));
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CallUtils.answerCall(this);
                } else {
                    // Below API 21, a down key and then an up key for the headset hook are sent as
                    // ordered broadcasts. Only receivers holding CALL_PRIVILEGED get them, and the
                    // pair mimics a full button press.
                    Intent headSetUnPluggedintent = new Intent(
                            Intent.ACTION_MEDIA_BUTTON);
                    KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_HEADSETHOOK);
                    headSetUnPluggedintent.putExtra(
                            Intent.EXTRA_KEY_EVENT, downEvent);
                    sendOrderedBroadcast(headSetUnPluggedintent,
                            Manifest.permission.CALL_PRIVILEGED);

                    headSetUnPluggedintent = new Intent(
                            Intent.ACTION_MEDIA_BUTTON);
                    KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP,
                            KeyEvent.KEYCODE_HEADSETHOOK);
                    headSetUnPluggedintent.putExtra(
                            Intent.EXTRA_KEY_EVENT, upEvent);
                    sendOrderedBroadcast(headSetUnPluggedintent,
                            Manifest.permission.CALL_PRIVILEGED);
                }
                // Reached only from the API 26+ and pre-21 paths, closing the screen after
                // answering.
                finish();
                break;
            case R.id.ic_reject:
                // Rejecting does not call finish() here.
                CallUtils.endCall(this);
                break;
        }
    }

    /**
     * Looks up the contact id for number through PhoneLookup, then reads the photo blob from that
     * contact's photo directory and decodes it. Returns null when there is no photo cursor, no row
     * or a null blob. When no contact matches, id stays null and Long.parseLong throws
     * NumberFormatException, so callers must catch it.
     */
    public Bitmap loadContactPhoto(Context context, String number) {
        String id = null;

        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID}, null, null, null);

        if (cursor != null) {
            // If several contacts match, the loop keeps the id of the last row.
            while (cursor.moveToNext()) {
                id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
            }
            cursor.close();
        }

        Uri person = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(id));
        Uri photoUri = Uri.withAppendedPath(person, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
        Cursor photoCursor = context.getContentResolver().query(photoUri,
                new String[]{ContactsContract.Contacts.Photo.PHOTO}, null, null, null);

        if (photoCursor == null) {
            return null;
        }

        // The finally block closes the photo cursor on every path, including the early return of a
        // decoded bitmap.
        try {
            if (photoCursor.moveToFirst()) {
                byte[] data = photoCursor.getBlob(0);
                if (data != null) {
                    return BitmapFactory.decodeStream(new ByteArrayInputStream(data));
                }
            }
        } finally {
            photoCursor.close();
        }

        return null;
    }
}
