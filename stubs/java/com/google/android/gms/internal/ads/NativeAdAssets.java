/* Stand-in for the asset source of AdMob's native ad: each getter gives one asset, null (or -1 for
 * the star rating) when the ad has none. */
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

/**
 * Each getter returns the value fixed in the constructor and never throws its declared
 * RemoteException, so callers' RemoteException handling is never exercised with this stub.
 */
public final class NativeAdAssets {
    private final String headline, body, callToAction, price, store, advertiser;
    private final Drawable media;
    private final double starRating;

    public NativeAdAssets(String headline, String body, String callToAction, Drawable media, String price, String store,
                          double starRating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.media = media;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
    }

    public String getHeadline() throws RemoteException { return headline; }
    public String getBody() throws RemoteException { return body; }
    public String getCallToAction() throws RemoteException { return callToAction; }
    public Drawable getMedia() throws RemoteException { return media; }
    public String getPrice() throws RemoteException { return price; }
    public String getStore() throws RemoteException { return store; }
    public double getStarRating() throws RemoteException { return starRating; }
    public String getAdvertiser() throws RemoteException { return advertiser; }
}
