/* Stand-in for AdMob's AdRequest, built from its builder (the app's ActivityAction kind 16). The
 * stand-in loads read nothing from it. */
package i4;

import actions.ActivityAction;

public class AdLoadRequest {
    public final ActivityAction builder;

    public AdLoadRequest(ActivityAction builder) {
        this.builder = builder;
    }
}
