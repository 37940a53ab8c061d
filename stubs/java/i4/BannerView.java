/* Stand-in for AdMob's banner view (BaseAdView). With an empty ad unit id the load fails through the
 * listener; otherwise the view shows a placeholder "Ad" as tall as its size. The result comes on the
 * main looper, like the real SDK's, so a listener set right after loadAd still hears it. */
package i4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class BannerView extends TextView {
    private BannerSize adSize;
    private String adUnitId;
    private AdEventListener adListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdLoadRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.onAdFailedToLoad(AdLoadError.emptyUnitId());
                return;
            }
            setText("Ad");
            setGravity(Gravity.CENTER);
            setHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
            adListener.onAdLoaded();
        });
    }
}
