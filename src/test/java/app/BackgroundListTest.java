/*
 * Robolectric tests of the background picker and its preview, run with native graphics so that
 * pixels can be read back. Each test builds an activity, clicks its views, then checks the
 * BackgroundState fields, the "D_PhotoCallerScreen" preferences and the activities that were
 * started. A tap on the list only stages a choice: Done commits it to state and prefs, close
 * discards it, and the preview reads the staged values.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;


import mobi.almenex.photocallerscreen.tool.AppContent.Activities.BackgroundListActivity;
import mobi.almenex.photocallerscreen.tool.AppContent.Activities.CropImageActivity;
import mobi.almenex.photocallerscreen.tool.AppContent.Activities.InBgPreviewActivity;
import mobi.almenex.photocallerscreen.tool.R;
import state.BackgroundState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundListTest {
    /**
     * A gallery content URI handed back by the pick result. The test only passes it through and
     * compares it; it never opens it.
     */
    private static final Uri PICKED = Uri.parse("content://media/external/images/media/42");
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Opens the same preferences file the screens write, so the test can read back what they
        // saved.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("D_PhotoCallerScreen", Context.MODE_PRIVATE);
        // BackgroundState keeps its values in static fields that outlive a single test, so the
        // saved position and image are reset before each one.
        BackgroundState.selectedPosition = 0;
        BackgroundState.committedUri = "";
    }

    @Test
    public void gridShowsBackgroundsAndDoneSavesTheTappedOne() {
        // Starting with background 2 saved and an image committed means the grid must highlight
        // cell 2, and Done must carry the image across unchanged.
        BackgroundState.selectedPosition = 2;
        BackgroundState.committedUri = "/sdcard/me.png";
        BackgroundListActivity list = Robolectric.buildActivity(BackgroundListActivity.class).setup().get();
        RecyclerView grid = ThemeListTest.rows(list, R.id.bgRecyclerView);
        // The grid has three columns and one cell per entry of resourceIds, so adding a drawable
        // to that list adds a cell.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(BackgroundState.resourceIds.size(), grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.selected_overlay).getVisibility());

        // Tapping cell 1 only stages it. Done then commits 1 to selectedPosition and
        // s_bg_position, writes committedUri to s_image_uri and returns RESULT_OK.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.background_card).performClick();
        list.findViewById(R.id.bgDone).performClick();

        assertEquals(1, BackgroundState.selectedPosition);
        assertEquals(1, prefs.getInt("s_bg_position", -1));
        assertEquals("/sdcard/me.png", prefs.getString("s_image_uri", null));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }

    @Test
    public void closeSavesNothingAndPreviewOpensThePreview() {
        BackgroundListActivity list = Robolectric.buildActivity(BackgroundListActivity.class).setup().get();
        // The preview button starts InBgPreviewActivity, which the shadow records as the next
        // started intent.
        list.findViewById(R.id.bgPreview).performClick();
        assertEquals(InBgPreviewActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        ThemeListTest.rows(list, R.id.bgRecyclerView).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.background_card).performClick();
        // After cell 1 is staged, close must finish the activity, leave selectedPosition at 0 from
        // setUp and write no s_bg_position key.
        list.findViewById(R.id.closeBackground).performClick();
        assertTrue(list.isFinishing());
        assertEquals(0, BackgroundState.selectedPosition);
        assertFalse(prefs.contains("s_bg_position"));
    }

    @Test
    public void galleryPictureIsStagedAndOpensTheCrop() {
        BackgroundListActivity list = Robolectric.buildActivity(BackgroundListActivity.class).setup().get();
        list.findViewById(R.id.addFromGallery).performClick();
        // The pick is started for a result. The test keeps its intent so it can feed results back,
        // then clears the queue so later checks see only what a result starts.
        ShadowActivity.IntentForResult ask = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, ask.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ask.intent.getData());
        assertEquals(111, ask.requestCode);
        shadowOf(list).clearNextStartedActivities();

        // A cancelled pick must leave pendingUri empty and start no crop screen.
        shadowOf(list).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertEquals("", BackgroundState.pendingUri);
        assertNull(shadowOf(list).getNextStartedActivity());

        // A successful pick stages the URI as a string and opens the crop screen straight away.
        shadowOf(list).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().setData(PICKED));
        assertEquals(PICKED.toString(), BackgroundState.pendingUri);
        assertEquals(CropImageActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previewShowsStagedBackgroundAndScaleLabelCyclesAndSaves() {
        // The staged background, the staged image and saved scale mode 2 are all set before the
        // preview reads them while it is created.
        BackgroundState.pendingPosition = 1;
        BackgroundState.pendingUri = "/sdcard/me.png";
        prefs.edit().putInt("s_scaletyle", 2).commit();
        InBgPreviewActivity preview = Robolectric.buildActivity(InBgPreviewActivity.class).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.bgIcon)).getDrawable()).getBitmap();
        // The background view must hold a bitmap whose top-left pixel is exactly this color.
        assertEquals(Color.parseColor("#4A1E5F"), shown.getPixel(0, 0));

        TextView label = preview.findViewById(R.id.previewScaleType);
        assertEquals("None", label.getText().toString());
        ImageView image = preview.findViewById(R.id.imgIcon);
        int width = preview.getResources().getDisplayMetrics().widthPixels;
        // Expected scale type, image width and label for each saved mode: 0 is center crop at
        // screen width, 1 is stretched to screen width, and 2 keeps FIT_XY but collapses the image
        // to width 0.
        Object[][] modes = {
                {ImageView.ScaleType.CENTER_CROP, width, "Full Image"},
                {ImageView.ScaleType.FIT_XY, width, "Full Streched Image"},
                {ImageView.ScaleType.FIT_XY, 0, "None"}};
        // Three clicks save 1, then 2, then 0. After each click the pref, the image's scale type,
        // its width and the label must all agree.
        for (int saved : new int[]{1, 2, 0}) {
            label.performClick();
            assertEquals(saved, prefs.getInt("s_scaletyle", -1));
            assertEquals(modes[saved][0], image.getScaleType());
            assertEquals(modes[saved][1], ((FrameLayout.LayoutParams) image.getLayoutParams()).width);
            assertEquals(modes[saved][2], label.getText().toString());
        }

        // The reject icon closes the preview.
        preview.findViewById(R.id.rjIcon).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void previewHidesTheScaleLabelWithoutAStagedImage() {
        // Both the empty string and the literal text "null" count as no staged image, so the scale
        // label is gone and the accept icon still closes the screen.
        for (String none : new String[]{"", "null"}) {
            BackgroundState.pendingUri = none;
            InBgPreviewActivity preview = Robolectric.buildActivity(InBgPreviewActivity.class).setup().get();
            assertEquals(View.GONE, preview.findViewById(R.id.previewScaleType).getVisibility());
            preview.findViewById(R.id.acIcon).performClick();
            assertTrue(preview.isFinishing());
        }
    }
}
