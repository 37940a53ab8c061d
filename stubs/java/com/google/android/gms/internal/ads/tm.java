/* Stand-in for the icon image of AdMob's native ad. */
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class tm {
    public final Drawable b;

    public tm(Drawable b) {
        this.b = b;
    }
}
