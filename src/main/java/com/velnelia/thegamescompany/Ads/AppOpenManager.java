/*
 * Caches one app open ad and shows it when the app comes to the foreground. The activity lifecycle
 * callbacks track the current activity; onStart shows a valid cached ad on it when none is
 * showing, and otherwise calls loadAd. Load and show results go to AppOpenLoadCallback and
 * AppOpenShowCallback, both given this manager.
 */
package com.velnelia.thegamescompany.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.velnelia.thegamescompany.MyApplication;

import com.google.android.gms.ads.AdRequest;

import java.util.Date;

import actions.ActivityAction;

import app.ads.AppOpenLoadCallback;
import app.ads.AppOpenShowCallback;

/**
 * Utility class for App Open Ad. Loads and shows app open ad.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static boolean isShowingAd = false;
    public AppOpenLoadCallback loadCallback;
    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    /**
     * Read by isAdAvailable as epoch milliseconds of the cached ad's load.
     */
    public long loadTime;

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        boolean isAdValid = isAdAvailable();
        if(!isShowingAd && isAdValid) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenShowCallback showCallback = new AppOpenShowCallback(0, this);
            appOpenAd.content.callback = showCallback;
            // currentActivity is whichever activity last started or resumed; it is null after a
            // destroy until another one starts.
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    public final void loadAd() {
        // Only request a new ad when no fresh one is cached.
        if(!isAdAvailable()) {
            loadCallback = new AppOpenLoadCallback(0, this);
            ActivityAction request = new ActivityAction(16);
            Context context = MyApplication.appContext;
            // Falls back to an empty id when the key has not been stored.
            String adUnitId = context.getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE).getString("AppOpenManagerAdUnitId", "");
            AppOpenAd.load(context, adUnitId, new AdRequest(request), loadCallback);
        }
    }

    /**
     * Check if an ad is cached and was loaded less than four hours ago.
     */
    public final boolean isAdAvailable() {
        // The limit is 4 × 3,600,000 = 14,400,000 ms, so an ad loaded that long ago or earlier
        // counts as stale and a new load is allowed.
        return appOpenAd != null && (new Date().getTime() - loadTime) < (3600000 * 4);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clearing on any destroy can drop the reference while another activity is current; the
        // next start or resume sets it again.
        currentActivity = null;
    }
}
