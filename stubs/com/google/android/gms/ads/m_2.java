package com.google.android.gms.ads;

/**
 * Stand-in for the video controller under its short name; a_2 is its lifecycle callback, a() the
 * end of the video.
 */
public class m_2 {
    public abstract static class a_2 {
        public void a() {
        }
    }
}
