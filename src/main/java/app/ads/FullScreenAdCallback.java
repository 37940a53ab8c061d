/*
 * Full-screen content callback for AdMob interstitials. Showing the ad clears
 * AdsUtility.interstitialLoader. Both dismissal and a failure to show request a new interstitial
 * and then notify the host. The variant is switched on in each method, but every branch does
 * identical work, so its value changes only which branch runs, not the outcome.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int variant;
    /**
     * Receives onAdFinished after a dismissal or a failed show, but not when the ad is merely
     * shown.
     */
    public final AdCompletionListener host;

    public FullScreenAdCallback(AdCompletionListener adsUtility, int i) {
        super(0);
        this.variant = i;
        this.host = adsUtility;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.variant) {
            case 0:
                Log.e("TAG", "The ad was dismissed.");
                AdsUtility.loadInterstitial();
                host.onAdFinished();
                return;
            default:
                Log.e("TAG", "The ad was dismissed.");
                AdsUtility.loadInterstitial();
                host.onAdFinished();
                return;
        }
    }

    /**
     * A show failure is handled exactly like a dismissal, so the host continues either way and a
     * replacement load starts.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.variant) {
            case 0:
                Log.e("TAG", "The ad failed to show.");
                AdsUtility.loadInterstitial();
                host.onAdFinished();
                return;
            default:
                Log.e("TAG", "The ad failed to show.");
                AdsUtility.loadInterstitial();
                host.onAdFinished();
                return;
        }
    }

    /**
     * Clearing the slot once the ad is on screen leaves interstitialLoader null until the reload
     * started at dismissal succeeds.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.variant) {
            case 0:
                Log.e("TAG", "The ad was shown.");
                AdsUtility.interstitialLoader = null;
                return;
            default:
                Log.e("TAG", "The ad was shown.");
                AdsUtility.interstitialLoader = null;
                return;
        }
    }
}
