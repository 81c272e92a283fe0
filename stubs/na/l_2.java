package na;

import com.bumptech.glide.util.Preconditions;

/**
 * Stand-in: Glide's precondition check under its short name.
 */
public final class l_2 {
    private l_2() {
    }

    public static <T> T a(T arg) {
        return Preconditions.checkNotNull(arg);
    }
}
