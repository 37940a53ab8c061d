/* Stand-in for AdMob's AdLoadCallback: the result of a full-screen ad load, the loaded ad or the error. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
