/*
 * Robolectric tests of the incoming-call preview and the settings screen. setUp gives the default
 * ringtone a known length so ShadowMediaPlayer can play it, then runs MainActivity so a preview
 * has files to show. The preview tests check the icons, the looping ringtone and its release, and
 * how the saved scale mode sizes the caller image. The settings tests check the pickers' request
 * codes, then run a round trip through both pickers that ends with the chosen images written under
 * CallThemes.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import mobi.almenex.photocallerscreen.tool.AppContent.Activities.BackgroundListActivity;
import mobi.almenex.photocallerscreen.tool.AppContent.Activities.In_Preview_Activity;
import mobi.almenex.photocallerscreen.tool.AppContent.Activities.MainActivity;
import mobi.almenex.photocallerscreen.tool.AppContent.Activities.RingtoneListActivity;
import mobi.almenex.photocallerscreen.tool.AppContent.Activities.SettingsActivity;
import mobi.almenex.photocallerscreen.tool.AppContent.Activities.ThemeListActivity;
import mobi.almenex.photocallerscreen.tool.R;

/**
 * Native graphics give decoded bitmaps real pixels, which the drawable checks and the comparisons
 * of written files with resource images rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewAndSettingsTest {
    /**
     * The preferences file the activities share; the scale-mode test writes s_scaletyle into it
     * before each activity is created.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("D_PhotoCallerScreen", Context.MODE_PRIVATE);
        // ShadowMediaPlayer refuses a data source it has no MediaInfo for. This gives the default
        // ringtone URI a 1000 ms duration and no preparation delay, so the preview's player can
        // prepare and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                String.valueOf(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Home writes the saved theme and background files that the preview shows.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void previewShowsSavedChoicesAndLoopsTheRingtoneWhileOpen() {
        ActivityController<In_Preview_Activity> controller = Robolectric.buildActivity(In_Preview_Activity.class).setup();
        In_Preview_Activity preview = controller.get();
        assertNotNull(((ImageView) preview.findViewById(R.id.backgroundView)).getDrawable());
        ImageView accept = preview.findViewById(R.id.ic_ok);
        assertNotNull(accept.getDrawable());
        assertNotNull(accept.getAnimation());
        assertNotNull(((ImageView) preview.findViewById(R.id.ic_reject)).getDrawable());

        // The player is read from the activity's private field mp by reflection, so renaming that
        // field breaks this test.
        MediaPlayer player = ReflectionHelpers.getField(preview, "mp");
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // Teardown runs in lifecycle order, and the shadow reaches END only after release(), so
        // one of these callbacks must release the player.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void previewSizesTheCallerImageBySavedScaleModeAndClosesOnAnIcon() {
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // Row index is the saved s_scaletyle value. 0 gives CENTER_CROP at screen width, 1 gives
        // FIT_XY at screen width, and 2 gives FIT_XY with layout width 0.
        Object[][] modes = {{ImageView.ScaleType.CENTER_CROP, width}, {ImageView.ScaleType.FIT_XY, width},
                {ImageView.ScaleType.FIT_XY, 0}};
        for (int mode = 0; mode < 3; mode++) {
            // commit() stores the value before returning, so the activity built next reads it at
            // creation; each mode needs a fresh activity for that read.
            prefs.edit().putInt("s_scaletyle", mode).commit();
            In_Preview_Activity preview = Robolectric.buildActivity(In_Preview_Activity.class).setup().get();
            ImageView image = preview.findViewById(R.id.contact_image);
            assertEquals(modes[mode][0], image.getScaleType());
            assertEquals(modes[mode][1], ((FrameLayout.LayoutParams) image.getLayoutParams()).width);
            // Mode 0 closes through the accept icon and the other modes through reject, so both
            // icons are shown to finish the preview.
            preview.findViewById(mode == 0 ? R.id.ic_ok : R.id.ic_reject).performClick();
            assertTrue(preview.isFinishing());
        }
    }

    @Test
    public void settingsOpensThePickers() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.txt_add_icon).performClick();
        // Takes the oldest launch made for a result, with its request code: 105 for the icon
        // picker here and 106 for the background picker next.
        ShadowActivity.IntentForResult icons = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(ThemeListActivity.class.getName(), icons.intent.getComponent().getClassName());
        assertEquals(105, icons.requestCode);
        settings.findViewById(R.id.txt_change_background).performClick();
        ShadowActivity.IntentForResult backgrounds = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(BackgroundListActivity.class.getName(), backgrounds.intent.getComponent().getClassName());
        assertEquals(106, backgrounds.requestCode);
        // Launches made for a result also sit in the plain started-activity queue. Clearing it
        // makes the next read return the ringtone launch rather than the icon picker.
        shadowOf(settings).clearNextStartedActivities();
        settings.findViewById(R.id.txt_add_ringtone).performClick();
        assertEquals(RingtoneListActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsWritesTheFilesOfTheChoicesMadeInTheLists() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.txt_add_icon).performClick();
        Intent icons = shadowOf(settings).getNextStartedActivityForResult().intent;
        ThemeListActivity themes = Robolectric.buildActivity(ThemeListActivity.class, icons).setup().get();
        // The theme at adapter position 2 is picked, so the files are later expected to match
        // ac_icon_3 and rj_icon_3; the background at position 1 gives bg_2.
        ThemeListTest.rows(themes, R.id.recycler_view_theme).findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.theme_container).performClick();
        themes.findViewById(R.id.imgv_menu_ok).performClick();
        // receiveResult hands settings the picker's result code for the same intent it launched,
        // with null data, as if the picker had returned to request 105.
        shadowOf(settings).receiveResult(icons, shadowOf(themes).getResultCode(), null);

        settings.findViewById(R.id.txt_change_background).performClick();
        Intent backgrounds = shadowOf(settings).getNextStartedActivityForResult().intent;
        BackgroundListActivity grid = Robolectric.buildActivity(BackgroundListActivity.class, backgrounds).setup().get();
        ThemeListTest.rows(grid, R.id.bgRecyclerView).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.background_card).performClick();
        grid.findViewById(R.id.bgDone).performClick();
        shadowOf(settings).receiveResult(backgrounds, shadowOf(grid).getResultCode(), null);

        // The two results must leave these files in CallThemes on external storage, each matched
        // against the resource image of the chosen row.
        File folder = new File(Environment.getExternalStorageDirectory(), "CallThemes");
        HomeScreenTest.assertSameImage(settings, R.drawable.ac_icon_3, new File(folder, "ac_icon.png"));
        HomeScreenTest.assertSameImage(settings, R.drawable.rj_icon_3, new File(folder, "rj_icon.png"));
        HomeScreenTest.assertSameImage(settings, R.drawable.bg_2, new File(folder, "background_image.png"));
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
    }
}
