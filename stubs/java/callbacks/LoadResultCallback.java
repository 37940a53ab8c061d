/* Stand-in for AdMob's AppOpenAdLoadCallback: the load callback of an app-open ad (AppOpenAd). */
package callbacks;

import k4.AdLoadCallback;

public abstract class LoadResultCallback extends AdLoadCallback {
}
