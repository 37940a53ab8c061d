/* Stand-in for AdMob's FullScreenContentCallback under the names the app-open code uses: told when
 * the ad is shown, dismissed, or fails to show. */
package fullscreen;

import adcore.AdPrefsEditor;

public abstract class ContentCallback {
    public ContentCallback(int kind) {
    }

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdPrefsEditor error);

    public abstract void onAdShowedFullScreenContent();
}
