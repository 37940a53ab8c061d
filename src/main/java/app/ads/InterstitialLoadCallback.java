/*
 * Load callback for AdMob interstitials that stores a loaded ad in AdsUtility.interstitialLoader
 * and, on failure, walks a two-step fallback. When a non-zero variant fails, it clears the slot
 * and retries with InterstitialAdUnitId2 using the same request and a variant-0 callback. When
 * variant 0 fails, it clears the slot and, if is_Admob is 1, hands over to the Facebook
 * interstitial. Successful loads are stored the same way for every variant.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.velnelia.thegamescompany.MyApplication;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdLoadCallback;

import com.google.android.gms.internal.ads.LoadedInterstitial;

/**
 * For any variant but 0, payload must be the AdRequest used for the retry. Variant 0 never
 * reads it.
 */
public final class InterstitialLoadCallback extends AdLoadCallback {
    /**
     * On the variant-0 callback created by a retry, this holds the failing callback itself rather
     * than a request.
     */
    public final Object payload;
    public final int variant;

    public InterstitialLoadCallback(int i, Object obj) {
        this.variant = i;
        this.payload = obj;
    }

    // Variant 1 retries with the second ad unit; variant 0 falls back to Facebook when enabled.
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.variant) {
            case 0:
                String message = (String) loadAdError.message;
                Log.e("AdsUtility", message);
                Log.e("TAG", "loadAdError2.");
                // Each failure nulls the slot, so interstitialLoader stays empty until some later
                // load succeeds.
                AdsUtility.interstitialLoader = null;
                SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("GameCompany_pref", 0);
                sharedPreferences.edit();
                // An unset is_Admob reads as 1, so the Facebook fallback runs by default. With 0,
                // the chain stops with no interstitial loaded.
                if (sharedPreferences.getInt("is_Admob", 1) == 1) {
                    AdsUtility.loadFacebookInterstitial();
                }
                return;
            default:
                String failureMessage = (String) loadAdError.message;
                Log.e("AdsUtility", failureMessage);
                Log.e("TAG", "loadAdError.");
                AdsUtility.interstitialLoader = null;
                Context appContext = MyApplication.appContext;
                SharedPreferences fallbackPrefs = appContext.getSharedPreferences("GameCompany_pref", 0);
                fallbackPrefs.edit();
                // The cast relies on payload being an AdRequest, and anything else throws
                // ClassCastException here. An empty InterstitialAdUnitId2 is passed through as the
                // unit id. The variant-0 callback caps the chain at two AdMob attempts.
                LoadedInterstitial.load(appContext, fallbackPrefs.getString("InterstitialAdUnitId2", ""), (AdRequest) this.payload, new InterstitialLoadCallback(0, this));
                return;
        }
    }

    /**
     * The result is cast to LoadedInterstitial. Every branch of the nested switch logs and stores
     * the ad, so a successful first load or retry fills the slot alike.
     */
    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.variant) {
            case 0:
                LoadedInterstitial interstitialAd = (LoadedInterstitial) obj;
                switch (this.variant) {
                    case 0:
                        Log.e("AdsUtility", "onAdLoaded");
                        AdsUtility.interstitialLoader = interstitialAd;
                        return;
                    default:
                        Log.e("AdsUtility", "onAdLoaded");
                        AdsUtility.interstitialLoader = interstitialAd;
                        return;
                }
            default:
                LoadedInterstitial loadedAd = (LoadedInterstitial) obj;
                switch (this.variant) {
                    case 0:
                        Log.e("AdsUtility", "onAdLoaded");
                        AdsUtility.interstitialLoader = loadedAd;
                        return;
                    default:
                        Log.e("AdsUtility", "onAdLoaded");
                        AdsUtility.interstitialLoader = loadedAd;
                        return;
                }
        }
    }
}
