/*
 * Stand-in for androidx ContentInfoCompat (not in core 1.1.0): mCompat holds the clip, its source
 * (SOURCE_INPUT_METHOD: from the keyboard) and its flags (FLAG_CONVERT_TO_PLAIN_TEXT).
 */
package androidx.core.view;

import android.content.ClipData;

public final class ContentInfoCompat {
    public static final int SOURCE_INPUT_METHOD = 2;
    public static final int FLAG_CONVERT_TO_PLAIN_TEXT = 1;

    public final Compat mCompat;

    public ContentInfoCompat(Compat compat) {
        this.mCompat = compat;
    }

    /** The content itself: the clip, its source and its flags. */
    public static final class Compat {
        private final ClipData clip;
        private final int source;
        private final int flags;

        public Compat(ClipData clip, int source, int flags) {
            this.clip = clip;
            this.source = source;
            this.flags = flags;
        }

        public ClipData getClip() {
            return clip;
        }

        public int getSource() {
            return source;
        }

        public int getFlags() {
            return flags;
        }
    }
}
