/* Stand-in for the ad SDK's screen-unit helper: dpToPixels(context, dp) gives the size in pixels. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

public final class ScreenUnits {
    public static int dpToPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
