/* Stand-in for the ad SDK's click-signal processor: adds the signals ("ms") to ad URLs. */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

public class SignalProcessor {
    public final Signals signals = new Signals();

    public static Uri appendSignals(Uri uri, String signals) {
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }

    /** The URL of a click, with the signals of the app it happened in. */
    public Uri addClickSignals(Uri uri, Context context, View view, Activity activity) throws SignalException {
        return appendSignals(uri, signals.collect(context));
    }

    /** Gathers the signals: here, the app's package name. */
    public static class Signals {
        public String collect(Context context) throws SignalException {
            return context.getPackageName();
        }
    }
}
