/* Stand-in for AdMob's native AdLoader.Builder under the names AdsUtility uses; hands on to
 * i4.NativeAdLoaderBuilder, which does the loading. */
package admob;

import android.content.Context;

import p4.AdLoaderDelegate;
import i4.AdEventListener;
import i4.AdLoadRequest;
import i4.NativeAdLoaderBuilder;
import w4.NativeAdLoadedListener;

public class NativeLoaderBuilder {
    public final AdLoaderDelegate delegate = new AdLoaderDelegate();
    private final NativeAdLoaderBuilder builder;

    public NativeLoaderBuilder(Context context, String adUnitId) {
        this.builder = new NativeAdLoaderBuilder(context, adUnitId);
    }

    public NativeLoaderBuilder forNativeAd(NativeAdLoadedListener callback) {
        builder.addNativeAdCallback(callback);
        return this;
    }

    public NativeLoaderBuilder withAdListener(AdEventListener listener) {
        builder.setAdListener(listener);
        return this;
    }

    /** The builder serves as its own loader. */
    public NativeLoaderBuilder build() {
        return this;
    }

    public void loadAd(AdLoadRequest request) {
        builder.build().load(request);
    }
}
