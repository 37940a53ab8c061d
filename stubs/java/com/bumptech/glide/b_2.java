/* Stand-in for Glide's entry class (com.bumptech.glide.Glide, shortened): a(context) is the one
   loader, z its request-manager retriever, d(context) = Glide.with(context). */
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {

    private static b_2 glide;

    public final Requests z = new Requests();

    public static synchronized b_2 a(Context context) {
        if (glide == null) {
            glide = new b_2();
        }
        return glide;
    }

    public static o_2 d(Context context) {
        return a(context).z.b(context);
    }

    /** Stand-in for Glide's RequestManagerRetriever: b(context) gives the requests of a context. */
    public final class Requests {
        public o_2 b(Context context) {
            return new o_2(b_2.this, context);
        }
    }
}
