/*
 * Facebook banner listener that hands control to AdMob or to the shared completion callback,
 * chosen by variant. On error, variant 0 builds an AdMob banner in the container when is_Admob is
 * 0, with a variant-4 AdLoadFailedListener attached. Other variants load an AdMob native ad when
 * is_Admob is 0 and otherwise fire AdsUtility.adFinishedCallback. A successful load fires that
 * callback only for non-zero variants.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.velnelia.thegamescompany.MyApplication;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

import actions.ActivityAction;

public final class BannerAdListener implements AdListener {
    public final LinearLayout container;
    public final int variant;

    public BannerAdListener(LinearLayout linearLayout, int i) {
        this.variant = i;
        this.container = linearLayout;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    /**
     * Variant 0 stays silent on success, so only the other variants report completion through the
     * shared callback.
     */
    @Override
    public final void onAdLoaded(Ad ad) {
        switch (this.variant) {
            case 0:
                return;
            default:
                AdsUtility.adFinishedCallback.onAction();
                return;
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        switch (this.variant) {
            case 0:
                Log.e("TAG", "com.facebook.ads.AdError adError");
                Activity activity = AdsUtility.activity;
                SharedPreferences sharedPreferences = activity.getSharedPreferences("GameCompany_pref", 0);
                sharedPreferences.edit();
                // An unset is_Admob reads as 1, so by default a Facebook failure on variant 0 ends
                // with no replacement ad and no callback.
                if (sharedPreferences.getInt("is_Admob", 1) == 0) {
                    BaseAdView bannerView = new AdView(activity);
                    bannerView.setAdSize(AdSize.BANNER);
                    // The unit id is read through the application context rather than the
                    // activity, but both calls name the same preference file.
                    Context context = MyApplication.appContext;
                    SharedPreferences unitPrefs = context.getSharedPreferences("GameCompany_pref", 0);
                    unitPrefs.edit();
                    bannerView.setAdUnitId(unitPrefs.getString("BannerAdUnitId", ""));
                    LinearLayout linearLayout = this.container;
                    // The view is added to the container before loading, so it stays in the layout
                    // even if the request later fails.
                    linearLayout.addView(bannerView);
                    ActivityAction actionHolder = new ActivityAction(16);
                    AdRequest adRequest = new AdRequest(actionHolder);
                    bannerView.loadAd(adRequest);
                    // Variant 4 falls into the default branch of AdLoadFailedListener. If this
                    // AdMob banner fails, that branch retries a Facebook banner only when is_Admob
                    // is 1.
                    AdLoadFailedListener adListener = new AdLoadFailedListener(linearLayout, 4);
                    bannerView.setAdListener(adListener);
                    return;
                }
                return;
            default:
                Log.e("TAG", "com.facebook.ads.AdError adError");
                Activity hostActivity = AdsUtility.activity;
                SharedPreferences fallbackPrefs = hostActivity.getSharedPreferences("GameCompany_pref", 0);
                fallbackPrefs.edit();
                // is_Admob 0 selects the AdMob native fallback. Any other value, including the
                // default 1, ends the flow through the finished callback.
                if (fallbackPrefs.getInt("is_Admob", 1) == 0) {
                    AdsUtility.loadAdMobNative(this.container);
                    return;
                } else {
                    AdsUtility.adFinishedCallback.onAction();
                    return;
                }
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
