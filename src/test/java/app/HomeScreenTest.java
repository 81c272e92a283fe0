package app;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.almenex.photocallerscreen.tool.AppContent.Activities.MainActivity;
import mobi.almenex.photocallerscreen.tool.R;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void launches() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Switch s = a.findViewById(R.id.incomingSettingSwitch);
        assertTrue(s.isChecked());
    }
}
