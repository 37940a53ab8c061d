/* Stand-in for the ad SDK's error factory: an ad error from a code and a message. */
package aderrors;

import adcore.AdPrefsEditor;

public final class AdResponseFactory {
    public static AdPrefsEditor createError(int code, String message, String domain) {
        return new AdPrefsEditor(code, message);
    }
}
