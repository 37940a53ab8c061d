/* Stand-in for AdMob's VideoOptions and its builder (one class here, as the code has it): the
 * builder is made with a kind, the options are built from the builder. */
package com.google.android.gms.ads;

public class VideoOptions {
    public final int kind;
    public final VideoOptions builder;

    public VideoOptions(int kind) {
        this.kind = kind;
        this.builder = null;
    }

    public VideoOptions(VideoOptions builder) {
        this.kind = builder.kind;
        this.builder = builder;
    }
}
