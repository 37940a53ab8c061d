package listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.LoadedNativeAd;
import com.velnelia.thegamescompany.R;

import app.ads.AdsUtility;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;

/**
 * Kind 6: shows a loaded native ad in its LinearLayout, as NativeAdHolder does, but without the
 * finish callback: the loadNativeAd flow that uses it sets none.
 */
public final class LayoutNativeAdListener implements OnNativeAdLoadedListener {
    public final int kind;
    public final LinearLayout layout;

    public LayoutNativeAdListener(int kind, LinearLayout layout) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onNativeAdLoaded(LoadedNativeAd nativeAd) {
        NativeAd previousAd = AdsUtility.nativeAdManager;
        // Only one native ad is held at a time.
        if (previousAd != null) {
            previousAd.destroy();
        }
        AdsUtility.nativeAdManager = nativeAd;
        NativeAdView adView = (NativeAdView) AdsUtility.activity.getLayoutInflater().inflate(R.layout.admob_big_native, null);
        AdsUtility.populateNativeAdView(nativeAd, adView);
        layout.removeAllViews();
        layout.addView(adView);
    }
}
