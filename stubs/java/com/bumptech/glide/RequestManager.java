/* Stand-in for Glide's RequestManager: load(url) starts an image request. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Unlike Glide's, this stub follows no lifecycle and never pauses requests.
 */
public final class RequestManager {

    public final Glide glide;
    public final Context context;

    RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(glide, this, Drawable.class, context).model(url);
    }
}
