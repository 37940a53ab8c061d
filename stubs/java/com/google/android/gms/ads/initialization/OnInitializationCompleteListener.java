/* Stand-in for AdMob's initialization listener: the app's listener (PlaceholderAdCallback) takes no
 * call, so it has no method. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
}
