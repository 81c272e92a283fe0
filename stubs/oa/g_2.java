package oa;

import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Stand-in: Glide's state verifier under its short name.
 */
public final class g_2 {
    final StateVerifier verifier = StateVerifier.newInstance();

    private g_2() {
    }

    public static g_2 a() {
        return new g_2();
    }
}
