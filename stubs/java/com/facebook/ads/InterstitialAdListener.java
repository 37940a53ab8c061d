/* Stand-in for Facebook Audience Network's InterstitialAdListener: load result, then shown and dismissed. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
