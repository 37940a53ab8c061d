/* Stand-in for AdMob's FullScreenContentCallback: told when the ad is shown, dismissed, or fails to
 * show. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public FullScreenContentCallback(int kind) {
    }

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError error);

    public abstract void onAdShowedFullScreenContent();
}
