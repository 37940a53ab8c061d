/* Stand-in for AdMob's MediaContent: the main image a MediaView shows. */
package adclient;

import android.graphics.drawable.Drawable;

public class NativeMediaContent {
    public final Drawable mainImage;

    public NativeMediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }
}
