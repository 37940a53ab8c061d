/*
 * Receives the result of an app open ad load. On failure, it sends the splash activity held by the
 * navigation action on to the dashboard. On success, it stores the ad and its load time in the
 * shared manager, attaches a show callback built from this loader, marks the manager loaded and
 * shows the ad at once.
 */
package appopen;

import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.velnelia.thegamescompany.Activities.SplashActivity;
import com.velnelia.thegamescompany.MyApplication;

import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

import app.action.AdsAndListCallback;
import app.action.NavigationAction;

import app.ads.AppOpenShowCallback;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback
{
    public final NavigationAction splashHolder;
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager, NavigationAction splashHolder)
    {
        this.manager = manager;
        this.splashHolder = splashHolder;
    }

    /**
     * Called when an app open ad has failed to load.
     *
     * @param loadAdError the error.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.message);
        // The holder's target must be an AdsAndListCallback whose activity is a SplashActivity, or
        // these casts throw; the load is not retried here.
        SplashActivity.openDashboard((SplashActivity) ((AdsAndListCallback) this.splashHolder.target).activity);
    }

    /**
     * Called when an app open ad has loaded.
     *
     * @param object the loaded app open ad.
     */
    @Override
    public void onAdLoaded(Object object)
    {
        AppOpenAd ad = (AppOpenAd) object;
        manager.appOpenAd = ad;
        // The load time is wall-clock milliseconds since the epoch, kept in the manager beside the
        // ad.
        manager.loadTime = (new Date()).getTime();

        Log.e("AppOpenAdManager", "onAdLoaded.");

        // The show callback is attached before show() so it is already in place when the show
        // starts.
        manager.appOpenAd.content.callback = new AppOpenShowCallback(1, this);

        manager.isLoaded = true;
        // The ad is shown over the activity tracked by the application, which must be a
        // MyApplication here.
        manager.appOpenAd.show(((MyApplication) manager.application).currentActivity);
    }
}
