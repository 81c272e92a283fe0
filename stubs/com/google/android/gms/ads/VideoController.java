package com.google.android.gms.ads;

/**
 * Stand-in for a native ad's video controller. No ad loads here, so none is ever made.
 */
public abstract class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }

    public abstract boolean hasVideoContent();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);
}
