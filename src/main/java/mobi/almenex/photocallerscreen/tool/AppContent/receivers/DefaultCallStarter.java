/*
 * Runnable that opens the incoming call screen: it builds an intent for IncomingCallActivity that
 * carries the number the receiver stored, then starts it in a new, cleared task.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.receivers;

import android.content.Context;
import android.content.Intent;

import mobi.almenex.photocallerscreen.tool.AppContent.Activities.IncomingCallActivity;
import telephony.CallUtils;

class DefaultCallStarter implements Runnable {
    final Context context;
    final IncomingReceiver receiver;

    DefaultCallStarter(IncomingReceiver incomingReceiver, Context context) {
        this.receiver = incomingReceiver;
        this.context = context;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.context, IncomingCallActivity.class);
        intent.putExtras(intent);
        // The receiver's field is read when this runs, not when it was posted, so it holds
        // whatever onReceive last stored before the delay ended.
        intent.putExtra(CallUtils.INCOMING_NUMBER_EXTRA, this.receiver.incomingNumber);
        // NEW_TASK is needed to start an activity from a context that may not be an activity;
        // CLEAR_TASK, which only works together with it, drops any earlier screen in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.context.startActivity(intent);
    }
}
