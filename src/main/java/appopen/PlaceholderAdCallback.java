/*
 * An initialization listener that ignores its int argument and keeps no state.
 */
package appopen;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class PlaceholderAdCallback implements OnInitializationCompleteListener {
    public PlaceholderAdCallback(int i) {}
}
