/* Stand-in for androidx ContentInfoCompat (not in core 1.1.0): a holds the clip, source and flags. */
package k0;

public final class ContentInfoCompat {
    public final g_2 a;

    public ContentInfoCompat(g_2 a) {
        this.a = a;
    }
}
