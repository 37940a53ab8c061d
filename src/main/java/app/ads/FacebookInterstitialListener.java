/*
 * Facebook interstitial listener. On error, it falls back to an AdMob interstitial when is_Admob
 * is 0. After dismissal, it requests the next interstitial and then reports completion to
 * AdsUtility.adCallback. A successful load is only logged, and displays, clicks and impressions
 * are ignored.
 */
package app.ads;

import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.velnelia.thegamescompany.MyApplication;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.e("AdsUtility", "FBInterstitialAd onAdLoaded");
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e("TAG", "com.facebook.ads.AdError.");
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("GameCompany_pref", 0);
        sharedPreferences.edit();
        // An unset is_Admob reads as 1, so by default a Facebook error leaves no interstitial
        // loading.
        if (sharedPreferences.getInt("is_Admob", 1) == 0) {
            AdsUtility.loadAdMobInterstitial();
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Reloading first means a fresh interstitial has already been requested when the
        // completion callback runs.
        AdsUtility.loadInterstitial();
        AdsUtility.adCallback.onAdFinished();
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
