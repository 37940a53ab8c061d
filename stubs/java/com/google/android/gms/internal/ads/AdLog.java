/* Stand-in for the ad SDK's logger. */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    /** The name AdLoadFailedListener uses for warn. */
    public static void logFailure(String message, Throwable error) {
        warn(message, error);
    }
}
