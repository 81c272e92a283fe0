package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener under its short name: a() closed, a(int) failed to load,
 * c() left the app, d() loaded, e() opened. No ad ever loads here, so only a(int) is called.
 */
public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
