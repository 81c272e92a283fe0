package com.google.android.gms.ads;

/**
 * Stand-in for a native ad's video controller. No ad loads here, so none is ever made.
 */
public abstract class VideoController extends m_2 {
    public abstract static class VideoLifecycleCallbacks extends m_2.a_2 {
    }

    /** Whether the ad has video. */
    public abstract boolean a();

    /** Sets the lifecycle callbacks. */
    public abstract void a(m_2.a_2 callbacks);

    public abstract void setVideoLifecycleCallbacks(m_2.a_2 callbacks);
}
