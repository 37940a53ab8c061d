/* Stand-in for the ad SDK's screen-unit helper: k(context, dp) gives the size in pixels. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

public final class jr {
    public static int k(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
