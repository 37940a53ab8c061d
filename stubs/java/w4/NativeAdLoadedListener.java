/* Stand-in for AdMob's OnNativeAdLoadedListener: told of each loaded native ad. */
package w4;

import com.google.android.gms.internal.ads.um;

public interface NativeAdLoadedListener {
    void onNativeAdLoaded(um nativeAd);
}
