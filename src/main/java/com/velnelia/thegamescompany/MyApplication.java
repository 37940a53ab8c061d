package com.velnelia.thegamescompany;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.velnelia.thegamescompany.Ads.AppOpenManager;

import java.util.Date;

import actions.ActivityAction;
import app.action.NavigationAction;
import appopen.AppOpenAdManager;
import appopen.AppOpenLoadCallback;
import appopen.PlaceholderAdCallback;
import com.google.android.gms.ads.AdRequest;

/**
 * The application: keeps the current activity and, unless the stored "isPremium" flag is true,
 * starts the app-open ad manager (a first load at startup) and the AppOpenManager that shows a
 * loaded ad when the app comes to the foreground. runAfterAd shows the splash's app-open ad.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static MyApplication instance;
    public static Context appContext;
    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        AudienceNetworkAds.initialize(this);
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, new PlaceholderAdCallback(1));

        SharedPreferences adspref = getSharedPreferences("GameCompany_pref", 0);
        // A missing key reads as false, so a fresh install is treated as non-premium.
        boolean isPremium = adspref.getBoolean("isPremium", false);
        AppOpenManager appOpenManager = new AppOpenManager();
        if (!isPremium) {
            // Registered before the process owner, so it knows the activity when ON_START comes.
            registerActivityLifecycleCallbacks(appOpenManager);
        }
        ProcessLifecycleOwner.init(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        if (!isPremium) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);

            // The first load, with the unit id the last ads.json stored ("" on a first launch).
            appOpenAdManager = new AppOpenAdManager(this);
            appOpenAdManager.isLoading = true;
            AppOpenAd.load(this, appOpenAdManager.adUnitId, new AdRequest(new ActivityAction(16)),
                    new app.ads.AppOpenLoadCallback(1, appOpenAdManager));
        }
    }

    private boolean isAdFresh() {
        return appOpenAdManager.appOpenAd != null
                && new Date().getTime() - appOpenAdManager.loadTime < 14400000L;
    }

    /**
     * Shows an app-open ad before the splash moves on: a fresh one at once, otherwise one loaded
     * now with the unit id ads.json stored. AppOpenLoadCallback opens the Dashboard when the load
     * fails, AppOpenShowCallback when the ad is dismissed.
     */
    public void runAfterAd(NavigationAction navigationAction) {
        if (appOpenAdManager == null) {
            appOpenAdManager = new AppOpenAdManager(this);
        }
        AppOpenLoadCallback callback = new AppOpenLoadCallback(appOpenAdManager, navigationAction);
        if (isAdFresh()) {
            callback.onAdLoaded(appOpenAdManager.appOpenAd);
            return;
        }
        appOpenAdManager.adUnitId = getSharedPreferences("GameCompany_pref", 0).getString("AppOpenManagerAdUnitId", "");
        AppOpenAd.load(this, appOpenAdManager.adUnitId, new AdRequest(new ActivityAction(16)), callback);
    }

    /**
     * Called through MyApplication_LifecycleAdapter on ON_STOP; it only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Log.e("MyApplication", "onAppBackgrounded");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.e("MyApplication", "onMoveToForeground");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
