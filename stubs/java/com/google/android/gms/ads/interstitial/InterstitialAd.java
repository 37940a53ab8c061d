/* Stand-in for AdMob's InterstitialAd. load(...) fails through the callback when the ad unit id is
 * empty; otherwise it hands a placeholder interstitial (LoadedInterstitial) to the callback.
 * show(activity) reports it shown, then dismissed, to the callback set with setFullScreenContentCallback.
 * Results come on the main looper, like the real SDK's. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.internal.ads.LoadedInterstitial;

public abstract class InterstitialAd {
    private FullScreenContentCallback showCallback;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onAdFailedToLoad(LoadAdError.emptyUnitId());
            } else {
                callback.onAdLoaded(new LoadedInterstitial());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.showCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = showCallback;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(callback::onAdShowedFullScreenContent);
        handler.post(callback::onAdDismissedFullScreenContent);
    }
}
