/* Stand-in for AdMob's loaded native ad: its assets (a) and its icon (c, null when it has none). */
package com.google.android.gms.internal.ads;

import nativead.NativeAdHandle;

public final class um extends NativeAdHandle {
    public final ph a;
    public final tm c;

    public um(ph assets, tm icon) {
        this.a = assets;
        this.c = icon;
    }

    @Override
    public void destroy() {
        // The stand-in ad holds nothing to release.
    }
}
