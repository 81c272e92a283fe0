/*
 * Process-wide mutable selection state in unsynchronized static fields, so every screen reads and
 * writes the same values. Positions index resourceIds and iconThemes and are not bounds-checked
 * here. A position of 1, for example, means bg_2 or the second theme.
 */
package state;

import java.util.ArrayList;
import java.util.Arrays;

import mobi.almenex.photocallerscreen.tool.R;
import model.ThemeItem;

/**
 * The one selection state that every screen shares. The saved choices are the ones the home
 * screen restores from prefs; the pending ones are staged on a list screen until it commits them.
 */
public class BackgroundState {
    /** The row highlighted when a list is first built. */
    public static int defaultSelection = 0;

    /** Saved and staged icon theme, as positions in iconThemes. */
    public static int selectedIconPosition = 0;
    public static int pendingIconPosition = 0;

    /** Saved and staged background, as positions in resourceIds. */
    public static int selectedPosition = 0;
    public static int pendingPosition = 0;

    /** Saved and staged caller image: a content URI or a file path, "" for none. */
    public static String committedUri = "";
    public static String pendingUri = "";

    /** Scale mode of the caller image: 0 full, 1 stretched, 2 none. */
    public static int scaleMode = 0;

    /** The background drawables, in grid order. */
    public static final ArrayList<Integer> resourceIds = new ArrayList<>(Arrays.asList(
            R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3));

    /** The icon themes, in list order: each gives its accept and reject icon. */
    public static final ArrayList<ThemeItem> iconThemes = new ArrayList<>(Arrays.asList(
            new ThemeItem(R.drawable.ac_icon_1, R.drawable.rj_icon_1),
            new ThemeItem(R.drawable.ac_icon_2, R.drawable.rj_icon_2),
            new ThemeItem(R.drawable.ac_icon_3, R.drawable.rj_icon_3)));

    /**
     * Returns the shared list itself, not a copy, so a caller that changes it changes the state
     * every screen sees.
     */
    public static ArrayList<Integer> getBackgroundIds() {
        return resourceIds;
    }

    /**
     * Returns the shared list itself, so its order is the theme list order and changes to it are
     * visible everywhere.
     */
    public static ArrayList<ThemeItem> loadIconThemes() {
        return iconThemes;
    }
}
