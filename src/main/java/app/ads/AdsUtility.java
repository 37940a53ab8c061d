/*
 * Loads and shows ads from either AdMob or the Facebook Audience Network SDK, choosing the network
 * on each call from the is_Admob preference (1 means AdMob, any other value means Facebook). Every
 * method reads the GameCompany_pref preferences, where an isPremium flag stops native, banner and
 * interstitial ads from being shown. State needed across calls lives in static fields: the last
 * host activity, the pending completion callbacks and the interstitial objects. showInterstitial
 * only displays an interstitial already held in interstitialLoader or interstitialAd, and it
 * rations them with the AdsCount and AdsTotalCount counters.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.NativeAdAssets;
import com.google.android.gms.internal.ads.NativeAdImage;
import com.google.android.gms.internal.ads.LoadedNativeAd;
import com.velnelia.thegamescompany.MyApplication;
import com.velnelia.thegamescompany.R;

import com.google.android.gms.internal.ads.AdLoaderDelegate;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.internal.ads.VideoOptionsParcel;

import com.google.android.gms.internal.ads.AdLog;

import com.google.android.gms.ads.VideoOptions;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;
import listeners.LayoutNativeAdListener;
import com.google.android.gms.ads.nativead.NativeAd;
import actions.ActivityAction;

public abstract class AdsUtility {
    /**
     * Host activity last passed to loadNativeAd, loadBannerAd or showInterstitial; loadAdMobNative
     * and both Facebook banner loaders use it as their context, so it must be set before they run.
     */
    public static Activity activity;
    /**
     * Completion listener of the current interstitial attempt; showInterstitial sets it before
     * trying to show an ad.
     */
    public static AdCompletionListener adCallback;
    /**
     * AdMob interstitial tried first by the AdMob branch of showInterstitial; while it is null,
     * the Facebook interstitial is tried instead.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader;
    /**
     * Facebook interstitial, replaced on each loadFacebookInterstitial call; it is shown only
     * after isAdLoaded reports true.
     */
    public static InterstitialAd interstitialAd;
    public static NativeAd nativeAdManager;
    /**
     * Callback handed to loadBannerAd; it runs at once for premium users, otherwise it is only
     * stored here.
     */
    public static DelayedAction adFinishedCallback;

    /**
     * Picks the interstitial network from is_Admob; a missing key defaults to 1, so AdMob is used
     * until another value is saved.
     */
    public static void loadInterstitial() {
        // Preferences are read through the application instance, so no activity is needed here.
        SharedPreferences shared = MyApplication.getInstance().getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        int is_admob = shared.getInt("is_Admob", 1);

        if (is_admob == 1) { // admob
            loadAdMobInterstitial();
        } else {
            loadFacebookInterstitial();
        }
    }

    public static void loadFacebookInterstitial() {
        MyApplication application = MyApplication.getInstance();
        SharedPreferences shared = MyApplication.getInstance().getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        // The fallback literal is used only when no Facebook interstitial placement has been
        // saved.
        String placementId = shared.getString("InterstitialAdUnitIdFB", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
        // Each call replaces the previous Facebook interstitial object, so showInterstitial sees
        // the latest one.
        interstitialAd = new InterstitialAd(application, placementId);
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(new FacebookInterstitialListener()).build();
        interstitialAd.loadAd(loadAdConfig);
    }

    public static void loadAdMobInterstitial() {
        ActivityAction requestBuilder = new ActivityAction(16);
        AdRequest request = new AdRequest(requestBuilder);

        // Uses the application context, so this load does not depend on the stored activity field.
        Context context = MyApplication.appContext;
        SharedPreferences shared = context.getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        String iad_id = shared.getString("InterstitialAdUnitId", "");
        // Loads asynchronously with the saved AdMob interstitial unit id; the result goes to
        // InterstitialLoadCallback together with the request.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, iad_id, request, new InterstitialLoadCallback(1, request));
    }

    /**
     * Loads a native ad into frame_layout for non-premium users; premium users get nothing and no
     * callback runs, unlike loadBannerAd.
     */
    public static void loadNativeAd(Activity context, LinearLayout frame_layout) {
        SharedPreferences shared = context.getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        boolean isPremium = shared.getBoolean("isPremium", false);

        if (!isPremium) {
            // Stored before the network choice because the Facebook branch reads the activity from
            // this field.
            activity = context;
            SharedPreferences shared1 = context.getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = shared1.edit();
            int is_admob = shared1.getInt("is_Admob", 1);

            if (is_admob == 1) { // admob
                Context adContext = activity;
                SharedPreferences shared2 = adContext.getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = shared2.edit();
                String id = shared2.getString("NativeAdUnitId", "");
                AdLoader.Builder nativeLoader = new AdLoader.Builder(adContext, id);

                // The loaded ad is handed to LayoutNativeAdListener, which is given the target
                // layout.
                nativeLoader.forNativeAd(new LayoutNativeAdListener(6, frame_layout));

                // The video settings are built from a builder object, then wrapped in the parcel
                // that the loader delegate expects.
                VideoOptions videoSettingsBuilder = new VideoOptions(1);
                VideoOptions videoSettings = new VideoOptions(videoSettingsBuilder);
                // If the delegate rejects the options with a RemoteException, the error is only
                // logged and the ad is still requested without them.
                try {
                    AdLoaderDelegate delegate = nativeLoader.delegate;
                    VideoOptionsParcel videoOptions = new VideoOptionsParcel(videoSettings);
                    // Native ad options carrying the video settings above.
                    delegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, videoOptions, false, 0, 0, false));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to specify native ad options", e);
                }

                ActivityAction requestBuilder = new ActivityAction(16);
                AdRequest request = new AdRequest(requestBuilder);
                // Load failures go to AdLoadFailedListener for the same layout.
                nativeLoader.withAdListener(new AdLoadFailedListener(frame_layout, 2));
                nativeLoader.build().loadAd(request);

            } else {
                // The Facebook network has no native path here; a BANNER_HEIGHT_50 banner is
                // placed in the layout instead.
                loadFacebookBanner(frame_layout);
            }

        }
    }


    /**
     * Fills frame_layout with an AdMob native ad or a Facebook rectangle banner. callback is
     * stored first and run immediately for premium users, so it must not be null for them; for
     * other users this method never runs it.
     */
    public static void loadBannerAd(Activity context, LinearLayout frame_layout, DelayedAction callback) {
        adFinishedCallback = callback;

        SharedPreferences shared = context.getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        boolean isPremium = shared.getBoolean("isPremium", false);

        if (!isPremium) {
            // Both loaders below read this field rather than taking the activity as a parameter.
            activity = context;
            SharedPreferences shared1 = context.getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = shared1.edit();
            int is_admob = shared1.getInt("is_Admob", 1);

            if (is_admob == 1) { // admob
                loadAdMobNative(frame_layout);

            } else {
                loadFacebookRectangleBanner(frame_layout);
            }

        } else {
            adFinishedCallback.onAction();
        }
    }

    /**
     * Requests an AdMob native ad that NativeAdHolder renders into frame_layout; the activity
     * field must already hold a live activity because it is the loader's context.
     */
    public static void loadAdMobNative(LinearLayout frame_layout) {
        Context context = activity;
        SharedPreferences shared = context.getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        String id = shared.getString("NativeAdUnitId", "");
        AdLoader.Builder nativeLoader = new AdLoader.Builder(context, id);

        nativeLoader.forNativeAd(new NativeAdHolder(frame_layout));

        VideoOptions videoSettingsBuilder = new VideoOptions(1);
        VideoOptions videoSettings = new VideoOptions(videoSettingsBuilder);
        // A RemoteException while setting the options is logged and the request still goes out.
        try {
            AdLoaderDelegate delegate = nativeLoader.delegate;
            VideoOptionsParcel videoOptions = new VideoOptionsParcel(videoSettings);
            // Native ad options carrying the video settings above.
            delegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, videoOptions, false, 0, 0, false));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }

        ActivityAction requestBuilder = new ActivityAction(16);
        AdRequest request = new AdRequest(requestBuilder);
        // Failures are reported to AdLoadFailedListener with a second argument of 0, where
        // loadNativeAd passes 2.
        nativeLoader.withAdListener(new AdLoadFailedListener(frame_layout, 0));
        nativeLoader.build().loadAd(request);
    }


    /**
     * Shows an interstitial on a fraction of calls, and every path that shows nothing calls
     * callback directly. With AdsTotalCount 2 the counter goes 0, 1, 2, 3 over four calls: the
     * first three skip and increment, the fourth finds 3 > 2, shows an ad and resets the counter
     * to 0, so an ad appears every AdsTotalCount + 2 calls.
     */
    public static void showInterstitial(Activity mActivity, AdCompletionListener callback) {

        SharedPreferences shared = mActivity.getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();

        boolean isPremium = shared.getBoolean("isPremium", false);

        // Premium users go straight to the callback without touching the counter.
        if (isPremium) {
            callback.onAdFinished();
        } else {

            SharedPreferences shared_cnt = mActivity.getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_cnt = shared_cnt.edit();
            // Both counters default to 0 when never written, so the first call skips and the
            // second call tries to show an ad.
            int ad = shared_cnt.getInt("AdsCount", 0);
            int ad_t = shared_cnt.getInt("AdsTotalCount", 0);

            // Here the counter exceeds AdsTotalCount, so setAdsCount resets it to 0 before the
            // show attempt.
            if (ad > ad_t) {
                setAdsCount(mActivity);
                activity = mActivity;
                // Stored before branching, so it is set even on the paths that call callback
                // directly.
                adCallback = callback;

                SharedPreferences shared1 = mActivity.getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = shared1.edit();
                int is_admob = shared1.getInt("is_Admob", 1);

                if (is_admob == 1) { // admob
                    // AdMob is tried first; callback is handed to FullScreenAdCallback here rather
                    // than being called.
                    if (interstitialLoader != null) {
                        interstitialLoader.setFullScreenContentCallback(new FullScreenAdCallback(callback, 0));
                        interstitialLoader.show(mActivity);

                    } else {

                        // Falls back to a loaded Facebook interstitial; callback is not invoked on
                        // this path and stays only in adCallback.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            // Nothing is ready: a new interstitial is requested for a later call
                            // and the caller continues at once.
                            loadInterstitial();
                            callback.onAdFinished();
                        }
                    }
                } else {
                    // The Facebook branch prefers the Facebook ad, then AdMob; unlike the AdMob
                    // branch, it requests no new ad when neither is ready.
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else if (interstitialLoader != null) {
                        interstitialLoader.setFullScreenContentCallback(new FullScreenAdCallback(callback, 1));
                        interstitialLoader.show(mActivity);

                    } else {
                        callback.onAdFinished();
                    }
                }
            } else {
                // Below the threshold: the counter is incremented and no ad is shown.
                setAdsCount(mActivity);
                callback.onAdFinished();
            }
        }

    }


    /**
     * Adds a RECTANGLE_HEIGHT_250 Facebook banner to ad_container and loads it; the context comes
     * from the activity field, so that must be set first.
     */
    public static void loadFacebookRectangleBanner(LinearLayout ad_container) {
        Activity context = activity;
        SharedPreferences shared = MyApplication.getInstance().getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        String placementId = shared.getString("BannerAdUnitIdFB", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
        AdView adView = new AdView(context, placementId, AdSize.RECTANGLE_HEIGHT_250);
        // The view is attached to the container before the load starts.
        ad_container.addView(adView);

        // Listener for the banner's load result.
        BannerAdListener adListener = new BannerAdListener(ad_container, 1);

        // Initiate a request to load an ad.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }


    /**
     * Advances the interstitial counter: a value at or below AdsTotalCount is incremented and a
     * larger one wraps to 0. With AdsTotalCount 0, the value 0 becomes 1 and then 1 becomes 0, so
     * every other call shows an ad. apply writes to disk asynchronously, but later reads in this
     * process already see the new value.
     */
    public static void setAdsCount(Context context) {
        SharedPreferences shared = context.getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();

        int ad = shared.getInt("AdsCount", 0);

        Log.e("AdsUtility", "setAdsCount:" + ad);

        if (ad <= shared.getInt("AdsTotalCount", 0)) {
            editor.putInt("AdsCount", ad + 1);
        } else {
            editor.putInt("AdsCount", 0);
        }

        editor.apply();
    }


    /**
     * Same as loadFacebookRectangleBanner but with a BANNER_HEIGHT_50 size and listener mode 0;
     * loadNativeAd uses it for the Facebook network.
     */
    public static void loadFacebookBanner(LinearLayout ad_container) {
        Activity context = activity;
        SharedPreferences shared = MyApplication.getInstance().getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        String placementId = shared.getString("BannerAdUnitIdFB", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
        AdView adView = new AdView(context, placementId, AdSize.BANNER_HEIGHT_50);
        ad_container.addView(adView);

        // Listener for the banner's load result.
        BannerAdListener adListener = new BannerAdListener(ad_container, 0);

        // Initiate a request to load an ad.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }


    /**
     * Binds a loaded AdMob native ad into adView. All asset views are registered by resource id
     * first, then each asset is read from the ad's assets. A missing asset, or a getter that
     * throws RemoteException and so leaves the value null, hides its view. Most views use
     * INVISIBLE, which keeps their space, while the icon uses GONE. The layout must contain every
     * listed id with the matching view type, or the casts and setters below fail.
     */
    public static void populateNativeAdView(LoadedNativeAd nativeAd, NativeAdView adView) {
        NativeAdAssets nativeAdInternal;
        nativeAdInternal = nativeAd.assets;
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        String headline = null;
        try {
            headline = nativeAdInternal.getHeadline();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        ((TextView) adView.getHeadlineView()).setText(headline);
        MediaView mediaView = adView.getMediaView();
        MediaContent mediaContent = null;
        try {
            if (nativeAdInternal.getMedia() != null) {
                mediaContent = new MediaContent(nativeAdInternal.getMedia());
            }

        } catch (RemoteException e) {
            AdLog.error("", e);
        }

        // set the media content on the MediaView
        mediaView.setMediaContent(mediaContent);
        // Set other ad assets.

        String txt = null;
        try {
            txt = nativeAdInternal.getBody();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }

        if (txt == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);

            // The body is read a second time for the text; the first read only decides visibility.
            String body = null;
            try {
                body = nativeAdInternal.getBody();
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
            ((TextView) adView.getBodyView()).setText(body);
        }
        String action = null;
        try {

            action = nativeAdInternal.getCallToAction();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        if (action == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            // The button always shows a fixed OPEN label; the ad's call-to-action text only
            // decides whether the button is visible.
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText("OPEN");
        }

        NativeAdImage nativeIcon;
        nativeIcon = nativeAd.icon;
        // The icon uses GONE, so the layout reclaims its space when the ad has no icon.
        if (nativeIcon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeIcon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        String price = null;
        try {
            price = nativeAdInternal.getPrice();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        if (price == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);

            // As with the body, the price getter is called again for the text.
            String priceText = null;
            try {
                priceText = nativeAdInternal.getPrice();
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
            ((TextView) adView.getPriceView()).setText(priceText);

        }
        String store = null;
        try {
            store = nativeAdInternal.getStore();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        if (store == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);

            String storeText = null;
            try {
                storeText = nativeAdInternal.getStore();
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
            ((TextView) adView.getStoreView()).setText(storeText);

        }
        Double starRating = null;
        try {
            starRating = nativeAdInternal.getStarRating();
            // A rating of -1 is treated as no rating, which hides the stars.
            if (starRating == -1) {
                starRating = null;
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        if (starRating == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {

            RatingBar ratingBar = (RatingBar) adView.getStarRatingView();
            Double value = null;
            try {
                value = nativeAdInternal.getStarRating();
                if (value == -1) {
                    value = null;
                }
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
            ratingBar.setRating(value.floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        String advertiser = null;
        try {
            advertiser = nativeAdInternal.getAdvertiser();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        if (advertiser == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {

            String advertiserName = null;
            try {
                advertiserName = nativeAdInternal.getAdvertiser();
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
            ((TextView) adView.getAdvertiserView()).setText(advertiserName);
            adView.getAdvertiserView().setVisibility(View.VISIBLE);

        }

        // Hands the populated view over to the ad SDK.
        adView.setNativeAd(nativeAd);
    }
}
