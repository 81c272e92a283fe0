/*
 * Immutable pair of drawable resource IDs. getImageResource and getAcceptIcon both give the accept
 * icon, and getIconResource and getRejectIcon both give the reject icon, the latter two boxed as
 * Integer.
 */
package model;

/**
 * One icon theme: its accept and reject icons, which its row in the theme list shows side by side.
 */
public class ThemeItem {
    private final int acceptIcon;
    private final int rejectIcon;

    public ThemeItem(int acceptIcon, int rejectIcon) {
        this.acceptIcon = acceptIcon;
        this.rejectIcon = rejectIcon;
    }

    public int getImageResource() {
        return acceptIcon;
    }

    public int getIconResource() {
        return rejectIcon;
    }

    public Integer getAcceptIcon() {
        return acceptIcon;
    }

    public Integer getRejectIcon() {
        return rejectIcon;
    }
}
