/* Stand-in for AdMob's AdError (the code names it AdPrefsEditor): a code and a message. */
package adcore;

public class AdPrefsEditor {
    public final int code;
    public final String message;

    public AdPrefsEditor(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
