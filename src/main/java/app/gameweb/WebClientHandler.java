package app.gameweb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.ads.ScreenUnits;
import com.google.android.gms.internal.ads.SignalException;
import com.velnelia.thegamescompany.Activities.PlayActivity;
import com.velnelia.thegamescompany.Activities.WebviewActivity;

import com.google.android.gms.internal.ads.AdErrorFactory;

import com.google.android.gms.internal.ads.AdLog;

import app.toast.ToastMaker;

public final class WebClientHandler extends WebViewClient {

    // 0: ad web view, 1: PlayActivity, 2: WebviewActivity
    public int mode;
    /**
     * Cast to AdWebController in mode 0 and to PlayActivity in mode 1; other modes never read it.
     */
    public final Object owner;

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Mode 0 reports a failed load twice: first as an error object with code 1, then through
        // the older callback with code 0. Each call is guarded separately, so a RemoteException in
        // one does not stop the other. Other modes keep the default behaviour.
        switch (mode) {
            case 0:
                AdWebController adWebController = (AdWebController) owner;
                if (adWebController.adListener != null) {
                    try {
                        adWebController.adListener.onAdFailedToLoadWithError(AdErrorFactory.createError(1, null, null));
                    } catch (RemoteException e) {
                        AdLog.warn("#007 Could not call remote method.", e);
                    }
                }
                if (adWebController.adListener != null) {
                    try {
                        adWebController.adListener.onAdFailedToLoad(0);
                        return;
                    } catch (RemoteException e) {
                        AdLog.warn("#007 Could not call remote method.", e);
                        return;
                    }
                } else {
                    return;
                }
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (mode) {
            case 0:
                AdWebController adWebController = (AdWebController) owner;
                // URLs under the ad page's base URL return false and load normally in the WebView;
                // every other URL is handled here and returns true.
                if (url.startsWith(adWebController.getBaseUrl())) {
                    return false;
                }
                // The page reports no ad: the listener gets code 3 on both callbacks, and a height
                // of 0 collapses the ad view.
                if (url.startsWith("gmsg://noAdLoaded")) {
                    if (adWebController.adListener != null) {
                        try {
                            adWebController.adListener.onAdFailedToLoadWithError(AdErrorFactory.createError(3, null, null));
                        } catch (RemoteException e) {
                            AdLog.warn("#007 Could not call remote method.", e);
                        }
                    }
                    if (adWebController.adListener != null) {
                        try {
                            adWebController.adListener.onAdFailedToLoad(3);
                        } catch (RemoteException e) {
                            AdLog.warn("#007 Could not call remote method.", e);
                        }
                    }
                    adWebController.setAdHeight(0);
                } else if (url.startsWith("gmsg://scriptLoadFailed")) {
                    if (adWebController.adListener != null) {
                        try {
                            adWebController.adListener.onAdFailedToLoadWithError(AdErrorFactory.createError(1, null, null));
                        } catch (RemoteException e) {
                            AdLog.warn("#007 Could not call remote method.", e);
                        }
                    }
                    if (adWebController.adListener != null) {
                        try {
                            adWebController.adListener.onAdFailedToLoad(0);
                        } catch (RemoteException e) {
                            AdLog.warn("#007 Could not call remote method.", e);
                        }
                    }
                    adWebController.setAdHeight(0);
                } else if (url.startsWith("gmsg://adResized")) {
                    if (adWebController.adListener != null) {
                        try {
                            adWebController.adListener.onAdLoaded();
                        } catch (RemoteException e) {
                            AdLog.warn("#007 Could not call remote method.", e);
                        }
                    }
                    Context context = adWebController.context;
                    int i = 0;
                    String queryParameter = Uri.parse(url).getQueryParameter("height");
                    if (!TextUtils.isEmpty(queryParameter)) {
                        try {
                            i = ScreenUnits.dpToPixels(context, Integer.parseInt(queryParameter));
                        } catch (NumberFormatException unused) {
                            // height stays 0
                        }
                    }
                    adWebController.setAdHeight(i);
                } else if (url.startsWith("gmsg://")) {
                    return true;
                } else {
                    // Any non-gmsg link counts as a click, and the listener hears of the click and
                    // of leaving the app. Both calls share one try, so if the first throws, the
                    // second is skipped.
                    if (adWebController.adListener != null) {
                        try {
                            adWebController.adListener.onAdClicked();
                            ((AdWebController) owner).adListener.onAdLeftApplication();
                        } catch (RemoteException e) {
                            AdLog.warn("#007 Could not call remote method.", e);
                        }
                    }
                    if (adWebController.signalProcessor != null) {
                        Uri parse = Uri.parse(url);
                        try {
                            parse = adWebController.signalProcessor.addClickSignals(parse, adWebController.context, null, null);
                        } catch (SignalException e) {
                            AdLog.error("Unable to process ad data", e);
                        }
                        url = parse.toString();
                    }
                    // The link opens outside the WebView through a VIEW intent, after click
                    // signals are added when a processor exists.
                    Context context2 = adWebController.context;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    context2.startActivity(intent);
                }
                return true;
            case 1:
                Log.i("URL LOADING", "" + url);
                if (!url.startsWith("market://")) webView.loadUrl(url);
                if (url != null && url.startsWith("market://")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    webView.getContext().startActivity(intent2);
                } else if (!url.startsWith("http") && !url.startsWith("https")) {
                    String host = Uri.parse(url).getHost();
                    if (host == null || host.length() == 0 || host.endsWith("html5rocks.com")) {
                        return false;
                    }
                    PlayActivity activity = (PlayActivity) owner;
                    activity.webView.stopLoading();
                    activity.webView.goBack();
                    ToastMaker.make(activity.getApplicationContext(), "Unknown Link, unable to handle", 3).show();
                }
                return true;
            default:
                // Every link is loaded in place, and returning true stops the WebView from loading
                // it a second time.
                webView.loadUrl(url);
                return true;
        }
    }

    /**
     * WebviewActivity maps to mode 2 and PlayActivity to mode 1; the ad controller uses the
     * general constructor with mode 0.
     */
    public WebClientHandler(WebviewActivity webviewActivity) {
        this(2, (Object) webviewActivity);
    }

    public WebClientHandler(PlayActivity playActivity) {
        this(1, (Object) playActivity);
    }

    /**
     * The mode must match the owner's class, since modes 0 and 1 cast owner without checking.
     */
    public WebClientHandler(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }
}
