/* Stand-in for AdMob's native ad options. The stand-in loader shows a placeholder, so of the options
 * only the video options are kept. */
package com.google.android.gms.internal.ads;

public final class NativeAdOptionsParcel {
    public final VideoOptionsParcel videoOptions;

    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
                                 int adChoicesPlacement, VideoOptionsParcel videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
                                 int swipeGestureDirection, boolean tapsAllowed) {
        this.videoOptions = videoOptions;
    }
}
