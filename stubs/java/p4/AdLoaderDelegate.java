/* Stand-in for the ad loader's remote side: keeps the native ad options set on it. */
package p4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

public class AdLoaderDelegate {
    public NativeAdOptionsParcel nativeAdOptions;

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        this.nativeAdOptions = options;
    }
}
