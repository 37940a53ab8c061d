/* Stand-in for AdMob's AdSize: the banner height in dp. */
package i4;

public enum BannerSize {
    STANDARD(50);

    public final int height;

    BannerSize(int height) {
        this.height = height;
    }
}
