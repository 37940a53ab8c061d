/* Stand-in for AdMob's AdLoadCallback: the result of a full-screen ad load, the loaded ad or the error. */
package k4;

import i4.AdLoadError;

public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadError error);
}
