/* Stand-in for the interstitial AdMob hands to the load callback: the loaded InterstitialAd. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class LoadedInterstitial extends InterstitialAd {
}
