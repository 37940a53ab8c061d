/* Stand-in for AdMob's AdLoader for native ads, made by its Builder. It fails through the ad
 * listener when the ad unit id is empty; otherwise it hands a placeholder native ad (headline "Ad",
 * no other assets) to the native ad callback. The result comes on the main looper, like the real
 * SDK's. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
import com.google.android.gms.internal.ads.AdLoaderDelegate;
import com.google.android.gms.internal.ads.LoadedNativeAd;
import com.google.android.gms.internal.ads.NativeAdAssets;

public class AdLoader {
    private final String adUnitId;
    private final OnNativeAdLoadedListener nativeAdCallback;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdCallback = builder.nativeAdCallback;
        this.adListener = builder.adListener;
    }

    /** Loads one native ad with the builder's settings. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.onAdFailedToLoad(LoadAdError.emptyUnitId());
                return;
            }
            nativeAdCallback.onNativeAdLoaded(new LoadedNativeAd(new NativeAdAssets("Ad", null, null, null, null, null, -1, null), null));
        });
    }

    public static class Builder {
        public final AdLoaderDelegate delegate = new AdLoaderDelegate();
        private final String adUnitId;
        private OnNativeAdLoadedListener nativeAdCallback;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(OnNativeAdLoadedListener callback) {
            this.nativeAdCallback = callback;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
