/*
 * Robolectric tests of the theme picker, which keeps its choice in the static fields of
 * BackgroundState and in the preferences file. A tap only moves the highlight. Ok saves the
 * position to both places and returns RESULT_OK, while back leaves them as they were and returns
 * RESULT_CANCELED. The rows helper is shared with the other test classes.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.almenex.photocallerscreen.tool.AppContent.Activities.ThemeListActivity;
import mobi.almenex.photocallerscreen.tool.R;
import state.BackgroundState;

@RunWith(RobolectricTestRunner.class)
public class ThemeListTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("D_PhotoCallerScreen", Context.MODE_PRIVATE);
        // BackgroundState is static and outlives each test, so the saved position is reset to 0
        // first.
        BackgroundState.selectedIconPosition = 0;
    }

    /**
     * Measuring and laying out at a fixed 480 by 2000 makes the RecyclerView bind the rows that
     * fit. Rows beyond that height get no holder, and findViewHolderForAdapterPosition gives null
     * for them.
     */
    static RecyclerView rows(Activity activity, int id) {
        RecyclerView rows = activity.findViewById(id);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        return rows;
    }

    private static int overlay(RecyclerView rows, int i) {
        return rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.selected_overlay).getVisibility();
    }

    @Test
    public void tappedThemeIsHighlightedAndOkSavesIt() {
        ThemeListActivity list = Robolectric.buildActivity(ThemeListActivity.class).setup().get();
        RecyclerView rows = rows(list, R.id.recycler_view_theme);
        assertEquals(BackgroundState.iconThemes.size(), rows.getAdapter().getItemCount());

        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.theme_container).performClick();
        // Laying out again rebinds the rows, so the overlays read below reflect the tap.
        rows(list, R.id.recycler_view_theme);
        assertEquals(View.GONE, overlay(rows, 0));
        assertEquals(View.GONE, overlay(rows, 1));
        assertEquals(View.VISIBLE, overlay(rows, 2));

        list.findViewById(R.id.imgv_menu_ok).performClick();
        assertEquals(2, BackgroundState.selectedIconPosition);
        assertEquals(2, prefs.getInt("s_icon_position", -1));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
    }

    @Test
    public void backAfterTappingKeepsTheSavedTheme() {
        BackgroundState.selectedIconPosition = 1;
        ThemeListActivity list = Robolectric.buildActivity(ThemeListActivity.class).setup().get();
        rows(list, R.id.recycler_view_theme).findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.theme_container).performClick();
        list.findViewById(R.id.imgv_menu_back).performClick();
        assertEquals(1, BackgroundState.selectedIconPosition);
        assertFalse(prefs.contains("s_icon_position"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());

        Robolectric.buildActivity(ThemeListActivity.class).setup();
        // A fresh list starts its pending choice from the saved position 1, not from the abandoned
        // tap on 2.
        assertEquals(1, BackgroundState.pendingIconPosition);
    }
}
