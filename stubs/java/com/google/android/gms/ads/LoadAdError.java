/* Stand-in for AdMob's LoadAdError: why an ad failed to load. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error every stand-in load reports for an empty ad unit id. */
    public static LoadAdError emptyUnitId() {
        return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: empty ad unit id");
    }
}
