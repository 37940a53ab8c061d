/* Stand-in for the ad loader's remote side: keeps the native ad options set on it. */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class AdLoaderDelegate {
    public NativeAdOptionsParcel nativeAdOptions;

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        this.nativeAdOptions = options;
    }
}
