/* Stand-in for AdMob's request builder under the name AdsUtility uses: the app's ActivityAction,
 * kind 16, which is the ad request builder. */
package request;

import actions.ActivityAction;

public class AdRequestBuilder extends ActivityAction {
    public AdRequestBuilder(int kind) {
        super(kind);
    }
}
