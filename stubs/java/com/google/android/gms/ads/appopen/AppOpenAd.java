/* Stand-in for AdMob's app-open ad (AppOpenAd). load(...) loads one: with an empty unit id the load
 * fails through the callback, otherwise a placeholder ad loads. content.callback is its full-screen
 * content callback; show(activity) shows it, reporting it shown, then dismissed. Results come on
 * the main looper, like the real SDK's. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {
    public final Content content = new Content();

    public static void load(Context context, String unitId, AdRequest request, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                callback.onAdFailedToLoad(LoadAdError.emptyUnitId());
            } else {
                callback.onAdLoaded(new AppOpenAd());
            }
        });
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = content.callback;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(callback::onAdShowedFullScreenContent);
        handler.post(callback::onAdDismissedFullScreenContent);
    }

    /** Holds the full-screen content callback the app sets before showing. */
    public static final class Content {
        public FullScreenContentCallback callback;
    }

    /** The load callback of an app-open ad. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}
