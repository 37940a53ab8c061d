/*
 * Reacts to a failed AdMob load by picking the next ad source from the variant, so that variants
 * chain into a fallback sequence. Variant 0 requests a native ad from the second native unit and
 * attaches a variant-1 listener. Variant 1 then loads a Facebook rectangle banner when is_Admob is
 * 1, and otherwise fires the shared finished callback. Variant 2 runs the same native retry with a
 * variant-3 listener, and variant 3 or any other value falls back to a Facebook banner when
 * is_Admob is 1. Every other ad event is ignored.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;

import callbacks.CategoryAction;

import actions.ActivityAction;

import com.google.android.gms.internal.ads.AdLoaderDelegate;
import com.google.android.gms.internal.ads.VideoOptionsParcel;

import com.google.android.gms.internal.ads.AdLog;

import app.runnables.IndexedTask;

import com.google.android.gms.ads.VideoOptions;

public final class AdLoadFailedListener extends AdListener {
    /**
     * Target view handed to every fallback loader, so each step of the chain fills the same
     * container.
     */
    public final LinearLayout layout;
    /**
     * Selects the failure branch. 0 and 2 start a native retry, 1 and 3 end those chains, and any
     * other value behaves like 3.
     */
    public final int variant;

    public AdLoadFailedListener(LinearLayout linearLayout, int i) {
        this.variant = i;
        this.layout = linearLayout;
    }

    @Override
    public final void onAdClosed() {}

    /**
     * Settings are read fresh from the GameCompany_pref store of AdsUtility.activity on every
     * failure, so changes to is_Admob or the unit ids apply to the next failure. The adError
     * argument itself is never inspected.
     */
    @Override
    public final void onAdFailedToLoad(final LoadAdError adError) {
        String tag = "AdsUtility";
        switch (variant) {
            case 0: {
                Log.e(tag, "onAdFailedToLoad1");
                Context context = AdsUtility.activity;
                SharedPreferences preferences = context.getSharedPreferences("GameCompany_pref", 0);
                preferences.edit();
                // A missing NativeAdUnitId2 yields an empty unit id, which is passed to the
                // builder unchanged.
                String adUnitId = preferences.getString("NativeAdUnitId2", "");
                AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
                builder.forNativeAd(new CategoryAction(27, layout));
                VideoOptions baseOptions = new VideoOptions(1);
                VideoOptions options = new VideoOptions(baseOptions);
                // Options are set through the builder's delegate, which can throw RemoteException.
                // That failure is only logged, and the load still goes ahead.
                try {
                    AdLoaderDelegate delegate = builder.delegate;
                    VideoOptionsParcel wrappedOptions = new VideoOptionsParcel(options);
                    delegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, wrappedOptions, false, 0, 0, false));
                } catch (RemoteException e) {
                    AdLog.logFailure("Failed to specify native ad options", e);
                }
                ActivityAction requestConfig = new ActivityAction(16);
                AdRequest request = new AdRequest(requestConfig);
                // The retry's listener is variant 1, so a second failure ends in the Facebook
                // banner or the finished callback rather than another native retry. This keeps the
                // chain to one AdMob retry.
                builder.withAdListener(new AdLoadFailedListener(layout, 1));
                builder.build().loadAd(request);
                return;
            }
            case 1: {
                Log.e(tag, "onAdFailedToLoad");
                SharedPreferences preferences = AdsUtility.activity.getSharedPreferences("GameCompany_pref", 0);
                preferences.edit();
                // An unset is_Admob reads as 1, so the Facebook fallback is the default. With any
                // other value, the chain ends by signalling AdsUtility.adFinishedCallback.
                if (preferences.getInt("is_Admob", 1) == 1) {
                    AdsUtility.loadFacebookRectangleBanner(layout);
                } else {
                    AdsUtility.adFinishedCallback.onAction();
                }
                return;
            }
            case 2: {
                Log.e(tag, "onAdFailedToLoad");
                Context context = AdsUtility.activity;
                SharedPreferences preferences = context.getSharedPreferences("GameCompany_pref", 0);
                preferences.edit();
                String adUnitId = preferences.getString("NativeAdUnitId2", "");
                AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
                // Same retry as variant 0, except that the loaded native ad goes to IndexedTask(7,
                // layout) instead.
                builder.forNativeAd(new IndexedTask(7, layout));
                VideoOptions baseOptions = new VideoOptions(1);
                VideoOptions options = new VideoOptions(baseOptions);
                try {
                    AdLoaderDelegate delegate = builder.delegate;
                    VideoOptionsParcel wrappedOptions = new VideoOptionsParcel(options);
                    delegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, wrappedOptions, false, 0, 0, false));
                } catch (RemoteException e) {
                    AdLog.logFailure("Failed to specify native ad options", e);
                }
                ActivityAction requestConfig = new ActivityAction(16);
                AdRequest request = new AdRequest(requestConfig);
                // Variant 3 ends this chain with a single Facebook banner attempt.
                builder.withAdListener(new AdLoadFailedListener(layout, 3));
                builder.build().loadAd(request);
                return;
            }
            case 3: {
                Log.e(tag, "onAdFailedToLoad");
                SharedPreferences preferences = AdsUtility.activity.getSharedPreferences("GameCompany_pref", 0);
                preferences.edit();
                // Unlike variant 1, a value other than 1 does nothing here, so adFinishedCallback
                // is not fired on this path.
                if (preferences.getInt("is_Admob", 1) == 1) {
                    AdsUtility.loadFacebookBanner(layout);
                }
                return;
            }
            // Any variant outside 0 to 3, including the 4 that BannerAdListener passes, acts like
            // variant 3 apart from the log tag.
            default: {
                Log.e("TAG", "onAdFailedToLoad");
                SharedPreferences preferences = AdsUtility.activity.getSharedPreferences("GameCompany_pref", 0);
                preferences.edit();
                if (preferences.getInt("is_Admob", 1) == 1) {
                    AdsUtility.loadFacebookBanner(layout);
                }
                return;
            }
        }
    }

    /**
     * Only the failure event drives behaviour. Impression, load, open, click and close are no-ops.
     */
    @Override
    public final void onAdImpression() {}

    @Override
    public final void onAdLoaded() {}

    @Override
    public final void onAdOpened() {}

    @Override
    public final void onAdClicked() {}
}
