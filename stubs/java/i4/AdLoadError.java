/* Stand-in for AdMob's LoadAdError: why an ad failed to load. */
package i4;

import adcore.AdPrefsEditor;

public class AdLoadError extends AdPrefsEditor {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public AdLoadError(int code, String message) {
        super(code, message);
    }

    /** The error every stand-in load reports for an empty ad unit id. */
    public static AdLoadError emptyUnitId() {
        return new AdLoadError(ERROR_CODE_INVALID_REQUEST, "Invalid request: empty ad unit id");
    }
}
