package android.support.v4.media;

/**
 * The app's own string helper (kept under its shortened name): w(a, b, c) starts a StringBuilder
 * holding the three, for the caller to append to.
 */
public final class b_2 {

    public static StringBuilder w(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
