/*
 * Serves one of two roles, chosen by the constructor. Given a LinearLayout, it renders each loaded
 * AdMob native ad into that layout. Built with no arguments, it holds a LinkedHashSet of routes
 * that removeRoute edits under the object lock. The native path keeps one live ad in
 * AdsUtility.nativeAdManager, destroying the previous one before replacing it, then fires
 * AdsUtility.adFinishedCallback. It also logs the outcome of the FCM registration token fetch
 * task.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.LoadedNativeAd;
import com.velnelia.thegamescompany.R;

import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.Route;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NativeAdHolder implements OnNativeAdLoadedListener, OnCompleteListener {
    // Either the LinearLayout that shows the native ad or a set of routes, depending on the constructor.
    public final Object container;

    public NativeAdHolder(Object container) {
        this.container = container;
    }

    /**
     * Only works on an instance from the no-argument constructor, since on a layout-backed
     * instance the cast to Set fails. Synchronized because LinkedHashSet is not thread-safe.
     */
    public final synchronized void removeRoute(Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        ((Set) this.container).remove(route);
    }

    @Override
    public final void onComplete(Task task) {
        String tag = "MyApplication";
        if (!task.isSuccessful()) {
            Log.e(tag, "Fetching FCM registration token failed", task.getException());
            return;
        }
        Log.e(tag, "token received");
    }

    @Override
    public final void onNativeAdLoaded(LoadedNativeAd nativeAd) {
        NativeAd previousAd = AdsUtility.nativeAdManager;
        // Destroying the old ad before overwriting the field releases it. On the first load the
        // field is null, and this step is skipped.
        if (previousAd != null) {
            previousAd.destroy();
        }

        AdsUtility.nativeAdManager = nativeAd;
        Activity activity = AdsUtility.activity;
        int layoutId = R.layout.admob_big_native;
        // Inflating with a null parent gives an unattached view, which is filled and then added to
        // the layout.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layoutId, null);
        AdsUtility.populateNativeAdView(nativeAd, adView);
        // Requires an instance built with a LinearLayout, since a route-set instance fails this
        // cast.
        LinearLayout layout = (LinearLayout) this.container;
        // Clearing first leaves exactly one child in the layout, replacing any earlier ad or
        // banner view.
        layout.removeAllViews();
        layout.addView(adView);
        DelayedAction finishedCallback = AdsUtility.adFinishedCallback;
        finishedCallback.onAction();
    }

    public NativeAdHolder() {
        this.container = new LinkedHashSet<>();
    }
}
