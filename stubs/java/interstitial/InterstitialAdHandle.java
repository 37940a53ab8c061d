/* Stand-in for AdMob's InterstitialAd. load(...) fails through the callback when the ad unit id is
 * empty; otherwise it hands a placeholder interstitial (s4.LoadedInterstitial) to the callback.
 * show(activity) reports it shown, then dismissed, to the callback set with setShowCallback.
 * Results come on the main looper, like the real SDK's. */
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import d.AdContentCallback;
import i4.AdLoadError;
import i4.AdLoadRequest;
import k4.AdLoadCallback;
import s4.LoadedInterstitial;

public abstract class InterstitialAdHandle {
    private AdContentCallback showCallback;

    public static void load(Context context, String adUnitId, AdLoadRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onAdFailedToLoad(AdLoadError.emptyUnitId());
            } else {
                callback.onAdLoaded(new LoadedInterstitial());
            }
        });
    }

    public void setShowCallback(AdContentCallback callback) {
        this.showCallback = callback;
    }

    public void show(Activity activity) {
        AdContentCallback callback = showCallback;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(callback::onAdShown);
        handler.post(callback::onAdDismissed);
    }
}
