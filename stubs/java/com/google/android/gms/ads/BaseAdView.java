/* Stand-in for AdMob's banner view (BaseAdView). With an empty ad unit id the load fails through the
 * listener; otherwise the view shows a placeholder "Ad" as tall as its size. The result comes on the
 * main looper, like the real SDK's, so a listener set right after loadAd still hears it. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class BaseAdView extends TextView {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.onAdFailedToLoad(LoadAdError.emptyUnitId());
                return;
            }
            setText("Ad");
            setGravity(Gravity.CENTER);
            setHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
            adListener.onAdLoaded();
        });
    }
}
