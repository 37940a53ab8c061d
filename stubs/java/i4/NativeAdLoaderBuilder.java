/* Stand-in for AdMob's AdLoader.Builder for native ads. The loader it builds fails through the ad
 * listener when the ad unit id is empty; otherwise it hands a placeholder native ad (headline "Ad",
 * no other assets) to the native ad callback. The result comes on the main looper, like the real
 * SDK's. */
package i4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.NativeAdAssets;
import com.google.android.gms.internal.ads.LoadedNativeAd;

import p4.AdLoaderDelegate;
import w4.NativeAdLoadedListener;

public class NativeAdLoaderBuilder {
    public final AdLoaderDelegate delegate = new AdLoaderDelegate();
    private final String adUnitId;
    private NativeAdLoadedListener nativeAdCallback;
    private AdEventListener adListener;

    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public NativeAdLoaderBuilder addNativeAdCallback(NativeAdLoadedListener callback) {
        this.nativeAdCallback = callback;
        return this;
    }

    public NativeAdLoaderBuilder setAdListener(AdEventListener listener) {
        this.adListener = listener;
        return this;
    }

    public Loader build() {
        return new Loader();
    }

    /** The AdLoader: loads one native ad with the builder's settings. */
    public final class Loader {
        public void load(AdLoadRequest request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (TextUtils.isEmpty(adUnitId)) {
                    adListener.onAdFailedToLoad(AdLoadError.emptyUnitId());
                    return;
                }
                nativeAdCallback.onNativeAdLoaded(new LoadedNativeAd(new NativeAdAssets("Ad", null, null, null, null, null, -1, null), null));
            });
        }
    }
}
