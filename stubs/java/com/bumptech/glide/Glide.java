/* Stand-in for Glide's entry class (com.bumptech.glide.Glide): get(context) is the one loader,
   requestManagerRetriever gives the requests of a context, with(context) is the usual shortcut. */
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    private static Glide glide;

    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        return get(context).requestManagerRetriever.get(context);
    }

    /** Stand-in for Glide's RequestManagerRetriever: get(context) gives the requests of a context. */
    public final class RequestManagerRetriever {
        public RequestManager get(Context context) {
            return new RequestManager(Glide.this, context);
        }
    }
}
