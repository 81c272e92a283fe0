package com.google.android.gms.ads;

/**
 * Stand-in for a native ad's video options: it carries nothing.
 */
public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public VideoOptions a() {
            return new VideoOptions();
        }

        public VideoOptions build() {
            return a();
        }
    }
}
