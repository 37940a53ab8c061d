/* Stand-in for the ad SDK's click-signal processor: adds the signals ("ms") to ad URLs. */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

public class d8_2 {
    public final Signals b = new Signals();

    public static Uri c(Uri uri, String signals) {
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }

    /** The URL of a click, with the signals of the app it happened in. */
    public Uri a(Uri uri, Context context, View view, Activity activity) throws zzaqr {
        return c(uri, b.e(context));
    }

    /** Gathers the signals: here, the app's package name. */
    public static class Signals {
        public String e(Context context) throws zzaqr {
            return context.getPackageName();
        }
    }
}
