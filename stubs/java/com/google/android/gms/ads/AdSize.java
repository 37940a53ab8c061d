/* Stand-in for AdMob's AdSize: the banner height in dp. */
package com.google.android.gms.ads;

public enum AdSize {
    BANNER(50);

    public final int height;

    AdSize(int height) {
        this.height = height;
    }
}
