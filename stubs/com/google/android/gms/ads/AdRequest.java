package com.google.android.gms.ads;

/**
 * Stand-in for an ad request: it carries nothing, since no ad is fetched.
 */
public final class AdRequest {
    /** The code a request ends with here: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
