/*
 * Saves the home screen switch state under is_incoming_on, the key IncomingReceiver checks before
 * it opens the caller screen.
 */
package mobi.almenex.photocallerscreen.tool.AppContent.Activities;

import android.widget.CompoundButton;

class MainCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final MainActivity activity;

    MainCheckedChangeListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) { //Is_incoming_on
        // commit writes synchronously, so the new value is stored before this method returns.
        activity.prefs.edit().putBoolean("is_incoming_on", isChecked).commit();
    }
}
