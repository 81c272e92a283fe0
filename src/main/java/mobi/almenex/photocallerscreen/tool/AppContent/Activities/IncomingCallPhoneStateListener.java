/*
 * Follows call state changes for the incoming call screen. While the phone rings, it adds window
 * flags so the activity appears over the lock screen and turns the screen on. When the line goes
 * idle, it finishes the activity. Off-hook leaves the screen open. Every state is then passed on
 * to the superclass.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

class IncomingCallPhoneStateListener extends android.telephony.PhoneStateListener
{
    final IncomingCallActivity activity;

    IncomingCallPhoneStateListener(IncomingCallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            // Ringing: show over the lock screen, turn the screen on and keep it on
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            //Not in call: close the screen
            try {
                int sdkVersion = Build.VERSION.SDK_INT;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Idle follows a ringing call that was missed, declined or ended, so each of these
            // closes the screen.
            activity.finish();
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            //A call is dialing, active or on hold
            try {
                int sdkVersion = Build.VERSION.SDK_INT;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs after whichever branch matched, including states none of the branches handle.
        super.onCallStateChanged(state, incomingNumber);
    }
}
