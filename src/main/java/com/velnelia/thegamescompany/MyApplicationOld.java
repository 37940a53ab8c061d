/*
 * Application class that sets up ad SDKs and app-wide state at process start. onCreate stores a
 * static instance and context, starts Audience Network and Mobile Ads, and registers itself for
 * activity callbacks and process lifecycle events. When the "isPremium" preference is false, it
 * creates an AppOpenAdManager and requests an app-open ad unless a request is running or a cached
 * ad is less than four hours old. Process start and stop events arrive through the generated
 * lifecycle adapter and only log.
 */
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

import java.util.Date;

import appopen.PlaceholderAdCallback;
import appopen.AppOpenAdManager;

import app.ads.AppOpenLoadCallback;

import actions.ActivityAction;

import com.google.android.gms.ads.AdRequest;

public class MyApplicationOld extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * instance is assigned in onCreate and used by the other callbacks to read preferences; it is
     * null before then.
     */
    public static MyApplicationOld instance;  public AppOpenAdManager appOpenAdManager;
    public static Context appContext;
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Called through MyApplicationOld_LifecycleAdapter when the whole process moves to the
     * background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Log.e("MyApplication", "onAppBackgrounded");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The preference is read on every activity start, so a change to "isPremium" is seen on
        // the next start.
        SharedPreferences adspref = instance.getSharedPreferences("GameCompany_pref", 0);
        SharedPreferences.Editor adprefEditor = adspref.edit();
        Boolean isPremium = adspref.getBoolean("isPremium", false);
        if (isPremium.equals(false)) {
            if (appOpenAdManager != null) {
                boolean isShowingAd = appOpenAdManager.isShowingAd;
            }
        }

    }

    @Override
    public final void onActivityResumed(Activity activity) {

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

    }


    @Override
    public final void onCreate() {
        super.onCreate();
        // instance has to be set first, because the preference reads below go through it.
        instance = this;
        appContext = getApplicationContext();
        ProcessLifecycleOwner.init(this);
        AudienceNetworkAds.initialize(this);
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, new PlaceholderAdCallback(1));
        SharedPreferences.Editor sharedPreferences = MyApplicationOld.instance.getSharedPreferences("GameCompany_pref", 0).edit();


        SharedPreferences adspref2 = instance.getSharedPreferences("GameCompany_pref", 0);
        SharedPreferences.Editor adprefEditor2 = adspref2.edit();
        // A missing "isPremium" key counts as false, so new installs take the ad branch.
        Boolean isPremium = adspref2.getBoolean("isPremium", false);
        if (isPremium.equals(false)) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            appOpenAdManager = new AppOpenAdManager(this);

            if (!appOpenAdManager.isLoading) {
                MyApplicationOld myApplication = MyApplicationOld.instance;
                // Load only when no request is running and no cached ad younger than four hours exists
                if (!appOpenAdManager.isLoading && !(appOpenAdManager.appOpenAd != null
                        && new Date().getTime() - appOpenAdManager.loadTime < 14400000L)) {
                    // The flag is set before AppOpenAd.load, so any check made while the request
                    // is pending skips a second request.
                    appOpenAdManager.isLoading = true;
                    AdRequest request = new AdRequest(new ActivityAction(16));
                    AppOpenAd.load(myApplication, appOpenAdManager.adUnitId, request, new AppOpenLoadCallback(1, appOpenAdManager));


                }
            }
        }

        // LifecycleRegistry ignores a second addObserver for the same observer, so the observer
        // ends up registered once for premium and non-premium users alike.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);


    }


    @Override
    public final void onTerminate() {
        super.onTerminate();
    }

    /**
     * Called through the generated adapter when the process returns to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.e("MyApplication", "onMoveToForeground");

    }
}
