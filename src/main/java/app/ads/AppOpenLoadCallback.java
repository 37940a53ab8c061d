/*
 * Load callback for app-open ads that serves two managers chosen by mode: 0 targets
 * AppOpenManager, and any other value targets AppOpenAdManager. On success, the loaded ad and its
 * load time in milliseconds are stored on the target. The second manager also has its isLoading
 * flag cleared, on success and on failure.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import appopen.AppOpenAdManager;
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.velnelia.thegamescompany.Ads.AppOpenManager;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAdLoadCallback {
    /**
     * Manager that receives the result; its runtime type must match mode, or the casts throw
     * ClassCastException.
     */
    public final Object target;
    public final int mode;

    public AppOpenLoadCallback(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // Both branches make the same call; handleAdLoaded does the split by mode.
        switch (mode) {
            case 0:
                handleAdLoaded((AppOpenAd) ad);
                break;
            default:
                handleAdLoaded((AppOpenAd) ad);
        }
    }

    public final void handleAdLoaded(AppOpenAd ad) {
        switch (mode) {
            case 0:
                AppOpenManager manager = (AppOpenManager) target;
                // Called when an app open ad has loaded.
                manager.appOpenAd = ad;
                manager.loadTime = (new Date()).getTime();
                break;
            default:
                AppOpenAdManager manager1 = (AppOpenAdManager) target;
                manager1.appOpenAd = ad;
                manager1.isLoading = false;
                manager1.loadTime = (new Date()).getTime();

                Log.d("AppOpenAdManager", "onAdLoaded.");
        }

    }

    /**
     * Mode 0 ignores failures; other modes clear isLoading and log the error message.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                // Called when an app open ad has failed to load.
                break;
            default:
                AppOpenAdManager manager = (AppOpenAdManager) target;
                manager.isLoading = false;
                Log.d("AppOpenAdManager", "onAdFailedToLoad: " + (String) loadAdError.message);

        }

    }
}
