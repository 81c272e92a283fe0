/*
 * Listens for phone state broadcasts. When a call starts ringing and is_incoming_on has not been
 * turned off, it stores the caller's number and schedules the caller screen. Nokia devices wait
 * 2000 ms through NokiaCallStarter; all others wait 500 ms through DefaultCallStarter.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.receivers;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;

public class IncomingReceiver extends BroadcastReceiver {
    /**
     * This is shared with the starter runnables, which read it only when they run.
     */
    String incomingNumber;

    @Override
    @SuppressLint("WrongConstant")
    public void onReceive(Context context, Intent intent) {
        // The home screen's switch (is_incoming_on, on by default) turns the caller screen off.
        if (intent.getStringExtra("state").equals(TelephonyManager.EXTRA_STATE_RINGING)
                && context.getSharedPreferences("D_PhotoCallerScreen", Context.MODE_PRIVATE).getBoolean("is_incoming_on", true)) {
            this.incomingNumber = intent.getStringExtra("incoming_number");
            if ("Nokia".equals(Build.BRAND)) {
                // The Handler binds to the thread onReceive runs on, so the starter runs there
                // after the delay.
                new Handler().postDelayed(new NokiaCallStarter(this, context), 2000);
            } else {
                new Handler().postDelayed(new DefaultCallStarter(this, context), 500);
            }
        }
    }
}
