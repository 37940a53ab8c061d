/* Stand-in for AdMob's loaded native ad: its assets and its icon (null when it has none). */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class LoadedNativeAd extends NativeAd {
    public final NativeAdAssets assets;
    public final NativeAdImage icon;

    public LoadedNativeAd(NativeAdAssets assets, NativeAdImage icon) {
        this.assets = assets;
        this.icon = icon;
    }

    @Override
    public void destroy() {
        // The stand-in ad holds nothing to release.
    }
}
