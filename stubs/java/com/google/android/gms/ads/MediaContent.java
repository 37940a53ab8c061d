/* Stand-in for AdMob's MediaContent: the main image a MediaView shows. */
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public class MediaContent {
    public final Drawable mainImage;

    public MediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }
}
