/*
 * Stand-in for the data behind androidx ContentInfoCompat (not in core 1.1.0): a() is the clip,
 * q() the source (2: input method), m() the flags (1: convert to plain text).
 */
package k0;

import android.content.ClipData;

public final class g_2 {
    private final ClipData clip;
    private final int source;
    private final int flags;

    public g_2(ClipData clip, int source, int flags) {
        this.clip = clip;
        this.source = source;
        this.flags = flags;
    }

    public ClipData a() {
        return clip;
    }

    public int q() {
        return source;
    }

    public int m() {
        return flags;
    }
}
