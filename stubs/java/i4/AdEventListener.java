/* Stand-in for AdMob's AdListener: the events of a banner or native ad load. */
package i4;

public abstract class AdEventListener {
    public void onAdClosed() {}
    public void onAdFailedToLoad(AdLoadError error) {}
    public void onAdImpression() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
    public void onAdClicked() {}
}
