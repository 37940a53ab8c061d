/* Stand-in for the interstitial AdMob hands to the load callback: the loaded InterstitialAd. */
package s4;

import interstitial.InterstitialAdHandle;

public final class LoadedInterstitial extends InterstitialAdHandle {
}
