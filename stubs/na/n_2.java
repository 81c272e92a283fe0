package na;

import com.bumptech.glide.util.Util;

/**
 * Stand-in: Glide's SHA-256 hex formatting under its short name.
 */
public final class n_2 {
    private n_2() {
    }

    public static String a(byte[] sha256Bytes) {
        return Util.sha256BytesToHex(sha256Bytes);
    }
}
