/*
 * Runnable that the receiver posts for Nokia devices after its longer delay. It builds the same
 * intent as DefaultCallStarter, with the stored number and the new, cleared task flags, and starts
 * IncomingCallActivity.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.receivers;

import android.content.Context;
import android.content.Intent;

import mobi.almenex.photocallerscreen.tool.AppContent.Activities.IncomingCallActivity;
import telephony.CallUtils;

class NokiaCallStarter implements Runnable {
    final Context context;
    final IncomingReceiver receiver;

    NokiaCallStarter(IncomingReceiver incomingReceiver, Context context) {
        this.receiver = incomingReceiver;
        this.context = context;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.context, IncomingCallActivity.class);
        intent.putExtras(intent);
        // The number is read when this runs, two seconds after the ringing broadcast arrived.
        intent.putExtra(CallUtils.INCOMING_NUMBER_EXTRA, this.receiver.incomingNumber);
        // NEW_TASK lets a non-activity context start the screen; CLEAR_TASK then removes any
        // earlier instance in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.context.startActivity(intent);
    }
}
