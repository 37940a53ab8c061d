/* Stand-in for AdMob's MobileAds: the stand-in ads need no setup, and the app's listener has
 * nothing to be told. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
