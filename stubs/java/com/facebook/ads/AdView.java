/* Stand-in for Facebook Audience Network's banner AdView. With an empty placement id the load fails
 * through the listener; otherwise the view shows a placeholder "Ad" as tall as its AdSize. The
 * result comes on the main looper, like the real SDK's. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    public void loadAd(AdViewLoadConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                config.listener.onError(this, new AdError(1001, "No fill: empty placement id"));
                return;
            }
            setText("Ad");
            setGravity(Gravity.CENTER);
            setHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
            config.listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        setText(null);
    }

    /** The load settings; it is its own builder. */
    public static class AdViewLoadConfig {
        AdListener listener;

        public AdViewLoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
