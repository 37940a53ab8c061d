/* Stand-in for the ad loader's remote side: keeps the native ad options set on it. */
package p4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ag;

public class AdLoaderDelegate {
    public ag nativeAdOptions;

    public void setNativeAdOptions(ag options) throws RemoteException {
        this.nativeAdOptions = options;
    }
}
