/* Stand-in for the asset source of AdMob's native ad: each getter gives one asset, null (or -1 for
 * the star rating) when the ad has none. */
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public final class ph {
    private final String headline, body, callToAction, price, store, advertiser;
    private final Drawable media;
    private final double starRating;

    public ph(String headline, String body, String callToAction, Drawable media, String price, String store,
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

    public String q() throws RemoteException { return headline; }
    public String t() throws RemoteException { return body; }
    public String n() throws RemoteException { return callToAction; }
    public Drawable i() throws RemoteException { return media; }
    public String x() throws RemoteException { return price; }
    public String D() throws RemoteException { return store; }
    public double a() throws RemoteException { return starRating; }
    public String l() throws RemoteException { return advertiser; }
}
