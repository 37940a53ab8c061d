/* Stand-in for Glide's ObjectKey: a key made of one object (here the app version). */
package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(Object object) {
        this.object = object;
    }
}
