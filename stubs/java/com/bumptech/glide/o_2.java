/* Stand-in for Glide's RequestManager (shortened): j(url) / load(url) start an image request. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class o_2 {

    public final b_2 v;
    public final Context w;

    o_2(b_2 glide, Context context) {
        this.v = glide;
        this.w = context;
    }

    public m_2 j(String url) {
        return new m_2(v, this, Drawable.class, w).model(url);
    }

    public m_2 load(String url) {
        return j(url);
    }
}
