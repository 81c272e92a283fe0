/*
 * Telephony helpers for an incoming-call screen: finding a caller's name in the phone contacts,
 * ending the ringing call and answering it. From API 28, ending goes through TelecomManager; below
 * that it makes a reflective call into the hidden telephony interface. Answering acts only from
 * API 26. Both call actions catch every exception and just print it, so callers get no failure
 * signal.
 */
package telephony;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class CallUtils {
    public static String INCOMING_NUMBER_EXTRA = "incoming_number";

    public static String queryContactName(String str, Context context) {
        String str2 = "display_name";
        ContentResolver contentResolver = context.getContentResolver();
        // The number is URI-encoded before it is appended, so characters such as + or # stay
        // inside the path segment that PhoneLookup matches against stored numbers.
        Uri withAppendedPath = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(str));
        String[] strArr2 = new String[]{str2};
        Cursor query = contentResolver.query(withAppendedPath, strArr2, null, null, null);
        if (query == null) {
            return null;
        }
        String str3 = null;
        if (query.moveToFirst()) {
            str3 = query.getString(query.getColumnIndex(str2));
        }
        if (!(query == null || query.isClosed())) {
            query.close();
        }
        // Returns null only when the provider gives no cursor. No match or a null name yields
        // Unknown, and otherwise the first row's display name is returned.
        return str3 == null ? "Unknown" : str3;
    }

    /**
     * Any failure is only printed. The activity finishes only if the endCall invocation returned
     * normally, whether or not a call was ended.
     */
    @SuppressLint({"MissingPermission"})
    public static void endCall(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 on the hidden interface is out of reach, so the telecom service ends
                // the ringing call
                ((TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE)).endCall();
            } else {
                // Ends the call through the hidden telephony interface obtained by reflection
                TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService("phone");
                // The method is looked up on the manager's runtime class, and setAccessible lifts
                // the access check on getITelephony. The returned object's own endCall is then
                // invoked the same way.
                Method declaredMethod = Class.forName(telephonyManager.getClass().getName()).getDeclaredMethod("getITelephony");
                declaredMethod.setAccessible(true);
                Object invoke = declaredMethod.invoke(telephonyManager);
                Class.forName(invoke.getClass().getName()).getDeclaredMethod("endCall").invoke(invoke);
            }
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"MissingPermission"})
    public static void answerCall(Context context) {
        try {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService("telecom");
            // Below API 26 nothing happens and no error is raised.
            if (Build.VERSION.SDK_INT >= 26) {
                telecomManager.acceptRingingCall();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
