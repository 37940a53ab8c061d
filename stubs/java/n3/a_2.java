/* Stand-in for Glide's AndroidResourceSignature (shortened): night mode plus the app version key. */
package n3;

public final class a_2 implements w2.h_2 {

    public final int nightMode;
    public final w2.h_2 applicationVersion;

    public a_2(int nightMode, w2.h_2 applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }
}
