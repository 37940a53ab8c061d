/* Stand-in for AdMob's FullScreenContentCallback under the names the interstitial code uses: told
 * when the ad is shown, dismissed, or fails to show. */
package d;

import adcore.AdPrefsEditor;

public abstract class AdContentCallback {
    public AdContentCallback(int kind) {
    }

    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow(AdPrefsEditor error);

    public abstract void onAdShown();
}
