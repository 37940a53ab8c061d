/* Stand-in for AdMob's NativeAd: a loaded native ad, destroyed when no longer shown. */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.LoadedNativeAd;

public abstract class NativeAd {
    public abstract void destroy();

    /** Told of each loaded native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(LoadedNativeAd nativeAd);
    }
}
