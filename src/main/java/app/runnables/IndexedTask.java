/*
 * Carries a kind and an untyped target and casts the target by kind, so a wrong pairing fails with
 * ClassCastException only when the callback runs. onAdFinished and onNativeAdLoaded are separate
 * entry points, and kinds other than 4, 5 and 6 do nothing in onAdFinished.
 */
package app.runnables;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.LoadedNativeAd;
import com.velnelia.thegamescompany.Activities.GameListActivity;
import com.velnelia.thegamescompany.R;

import app.adapters.CategoryAdapter;
import app.adapters.ClickHandler;
import app.adapters.GameCardAdapter;
import app.adapters.RecommendedAdapter;
import app.ads.AdCompletionListener;
import listeners.LayoutNativeAdListener;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;

/**
 * After the interstitial step: 4 opens GameListActivity for the category ClickHandler stored, 5 opens
 * GameCardAdapter's next screen, 6 starts RecommendedAdapter's intent. Kind 7 shows a loaded native
 * ad in its LinearLayout (the loadNativeAd flow's second ad unit).
 */
public final class IndexedTask implements AdCompletionListener, OnNativeAdLoadedListener {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFinished() {
        switch (kind) {
            case 4:
                // Kind 4 needs a ClickHandler whose own target is a CategoryAdapter; the activity
                // comes from that adapter.
                Activity activity = ((CategoryAdapter) ((ClickHandler) target).target).activity;
                activity.startActivity(new Intent(activity, GameListActivity.class));
                // The slide transition follows startActivity so it applies to this launch.
                activity.overridePendingTransition(R.anim.leftin, R.anim.leftout);
                break;
            case 5:
                ((GameCardAdapter) target).openNextScreen();
                break;
            case 6:
                RecommendedAdapter adapter = (RecommendedAdapter) target;
                // The adapter's intent must already be set, or this start fails.
                adapter.activity.startActivity(adapter.intent);
                break;
        }
    }

    @Override
    public final void onNativeAdLoaded(LoadedNativeAd nativeAd) {
        // Native ads use the target as the LinearLayout to fill and pass the same kind on to
        // LayoutNativeAdListener.
        new LayoutNativeAdListener(kind, (LinearLayout) target).onNativeAdLoaded(nativeAd);
    }
}
