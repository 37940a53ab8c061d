/* Stand-in for com.bumptech.glide.Glide under its own name: with(context) hands on to b_2.d. */
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    public static o_2 with(Context context) {
        return b_2.d(context);
    }
}
