/*
 * Robolectric tests of the home screen. On start it restores the saved theme, background and image
 * positions from prefs into BackgroundState. It writes the chosen accept icon, reject icon and
 * background as PNG files in a CallThemes folder on external storage and stores their file URIs in
 * prefs. It also keeps the incoming-call switch in prefs and opens the preview and settings
 * screens.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Switch;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import mobi.almenex.photocallerscreen.tool.AppContent.Activities.In_Preview_Activity;
import mobi.almenex.photocallerscreen.tool.AppContent.Activities.MainActivity;
import mobi.almenex.photocallerscreen.tool.AppContent.Activities.SettingsActivity;
import mobi.almenex.photocallerscreen.tool.R;
import state.BackgroundState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Opens the same preferences file the home screen reads and writes.
        prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("D_PhotoCallerScreen", Context.MODE_PRIVATE);
    }

    @Test
    public void startWritesTheSavedThemeAndBackgroundAndStoresTheirUris() {
        // Icon position 1 and background position 2 index the shared lists, so the files must hold
        // ac_icon_2, rj_icon_2 and bg_3: the second theme and the third background.
        prefs.edit().putInt("s_icon_position", 1).putInt("s_bg_position", 2)
                .putString("s_image_uri", "/sdcard/me.png").commit();

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Each written file is checked twice, once as the file URI string stored in prefs and once
        // pixel for pixel against its resource.
        File folder = new File(Environment.getExternalStorageDirectory(), "CallThemes");
        assertEquals(Uri.fromFile(new File(folder, "ac_icon.png")).toString(), prefs.getString("ac_icon", null));
        assertEquals(Uri.fromFile(new File(folder, "rj_icon.png")).toString(), prefs.getString("rj_icon", null));
        assertEquals(Uri.fromFile(new File(folder, "background_image.png")).toString(),
                prefs.getString("background_image", null));
        assertSameImage(home, R.drawable.ac_icon_2, new File(folder, "ac_icon.png"));
        assertSameImage(home, R.drawable.rj_icon_2, new File(folder, "rj_icon.png"));
        assertSameImage(home, R.drawable.bg_3, new File(folder, "background_image.png"));
        assertEquals(1, BackgroundState.selectedIconPosition);
        assertEquals(2, BackgroundState.selectedPosition);
        assertEquals("/sdcard/me.png", BackgroundState.committedUri);
        // The ad stand-in loads nothing, so the ad card hides.
        assertEquals(View.GONE, home.findViewById(R.id.card_view).getVisibility());
    }

    @Test
    public void switchShowsAndStoresIncomingOn() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Switch incoming = home.findViewById(R.id.incomingSettingSwitch);
        // With no saved value the switch starts on.
        assertTrue(incoming.isChecked());

        // A click turns it off and stores false. The read uses true as its default, so a false
        // result proves the key was actually written.
        incoming.performClick();
        assertFalse(prefs.getBoolean("is_incoming_on", true));

        // A fresh home screen must read the stored false back and show the switch off.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(((Switch) again.findViewById(R.id.incomingSettingSwitch)).isChecked());
    }

    @Test
    public void buttonsOpenPreviewAndSettings() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The preview button starts In_Preview_Activity and the settings button starts
        // SettingsActivity. Each intent is taken from the shadow's queue in order.
        home.findViewById(R.id.in_preview_btn).performClick();
        assertEquals(In_Preview_Activity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.settings_btn).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Decodes both the resource and the written file and compares them with sameAs. A file that
     * fails to decode fails with its path in the message rather than a null pointer.
     */
    static void assertSameImage(Context context, int drawable, File file) {
        Bitmap expected = BitmapFactory.decodeResource(context.getResources(), drawable);
        Bitmap written = BitmapFactory.decodeFile(file.getPath());
        assertNotNull(file + " holds no image", written);
        assertTrue(file + " differs from the resource", expected.sameAs(written));
    }
}
