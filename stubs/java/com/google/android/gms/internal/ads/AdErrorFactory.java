/* Stand-in for the ad SDK's error factory: an ad error from a code and a message. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;

public final class AdErrorFactory {
    public static AdError createError(int code, String message, String domain) {
        return new AdError(code, message);
    }
}
