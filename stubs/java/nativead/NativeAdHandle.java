/* Stand-in for AdMob's NativeAd: a loaded native ad, destroyed when no longer shown. */
package nativead;

public abstract class NativeAdHandle {
    public abstract void destroy();
}
