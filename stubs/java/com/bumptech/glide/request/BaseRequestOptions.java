/* Stand-in for Glide's BaseRequestOptions: the options the code sets on a request. theme(theme) is
   the theme resource images are drawn with; signature(key) the request's signature (this loader
   keeps no cache, so it only records it); h() an option this loader has no use for. */
package com.bumptech.glide.request;

import android.content.res.Resources;

import com.bumptech.glide.load.Key;

public class BaseRequestOptions {

    protected Resources.Theme theme;
    protected Key signature;

    public BaseRequestOptions h() {
        return this;
    }

    public BaseRequestOptions theme(Resources.Theme theme) {
        this.theme = theme;
        return this;
    }

    public BaseRequestOptions signature(Key signature) {
        this.signature = signature;
        return this;
    }
}
