/* Stand-in for AdMob's OnNativeAdLoadedListener: told of each loaded native ad. */
package w4;

import com.google.android.gms.internal.ads.LoadedNativeAd;

public interface NativeAdLoadedListener {
    void onNativeAdLoaded(LoadedNativeAd nativeAd);
}
