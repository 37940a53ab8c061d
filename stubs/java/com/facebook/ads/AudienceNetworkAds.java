/* Stand-in for Facebook Audience Network's AudienceNetworkAds: the stand-in ads need no setup. */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
