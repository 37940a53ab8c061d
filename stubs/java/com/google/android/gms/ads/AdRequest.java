/* Stand-in for AdMob's AdRequest, built from its builder (the app's ActivityAction kind 16). The
 * stand-in loads read nothing from it. */
package com.google.android.gms.ads;

import actions.ActivityAction;

public class AdRequest {
    public final ActivityAction builder;

    public AdRequest(ActivityAction builder) {
        this.builder = builder;
    }
}
