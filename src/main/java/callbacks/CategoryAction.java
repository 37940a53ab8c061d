package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.LoadedNativeAd;
import com.velnelia.thegamescompany.Activities.GameListActivity;
import com.velnelia.thegamescompany.R;

import app.adapters.ClickHandler;
import app.adapters.MultiTypeAdapter;
import app.ads.AdCompletionListener;
import app.ads.NativeAdHolder;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;

/**
 * After the interstitial step: 25 opens the game list of the category ClickHandler stored from the
 * dashboard's MultiTypeAdapter, 26 starts MultiTypeAdapter's play intent (its helper). Kind 27 shows a
 * loaded native ad in its LinearLayout: it is the loadBannerAd flow's second ad unit, so like the
 * first (NativeAdHolder) it then runs the finish callback.
 */
public final class CategoryAction implements AdCompletionListener, OnNativeAdLoadedListener {
    public final int kind;
    public final Object target;

    public CategoryAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFinished() {
        switch (kind) {
            case 25:
                Activity activity = (Activity) ((MultiTypeAdapter) ((ClickHandler) target).target).context;
                activity.startActivity(new Intent(activity, GameListActivity.class));
                activity.overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;
            case 26:
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                ((Activity) adapter.context).startActivity((Intent) adapter.helper);
                break;
        }
    }

    @Override
    public final void onNativeAdLoaded(LoadedNativeAd nativeAd) {
        new NativeAdHolder((LinearLayout) target).onNativeAdLoaded(nativeAd);
    }
}
