/* Stand-in for AdMob's AdView: the banner view the app creates. */
package i4;

import android.content.Context;

public class BannerAdView extends BannerView {
    public BannerAdView(Context context) {
        super(context);
    }
}
