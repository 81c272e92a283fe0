package com.google.android.gms.ads;

/**
 * Stand-in for a native ad's video options: it carries nothing.
 */
public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
