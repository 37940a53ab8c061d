/*
 * Full-screen callback for app-open ads, split by mode like the load callback: mode 0 drives
 * AppOpenManager, and any other mode reaches AppOpenAdManager through an
 * appopen.AppOpenLoadCallback. In mode 0, showing sets the static isShowingAd flag, while
 * dismissal clears it, drops the ad and loads the next one. Other modes clear the ad and the
 * instance flag on dismissal or on a failed show, then open the dashboard from the splash screen.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import appopen.AppOpenAdManager;
import appopen.AppOpenLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.action.NavigationAction;
import app.action.AdsAndListCallback;

import com.velnelia.thegamescompany.Activities.SplashActivity;
import com.velnelia.thegamescompany.Ads.AppOpenManager;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    /**
     * In non-zero modes this must be an appopen.AppOpenLoadCallback whose splash holder's target
     * is an AdsAndListCallback holding a SplashActivity.
     */
    public final Object target;
    public final int mode;

    public AppOpenShowCallback(int mode, Object target) {
        super(0);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (mode) {
            case 0:
                // Drop the shown ad and load the next one.
                AppOpenManager manager = (AppOpenManager) target;
                manager.appOpenAd = null;
                // isShowingAd is static on AppOpenManager, so this clears it for every instance.
                AppOpenManager.isShowingAd = false;

                manager.loadAd();
                break;
            default:
                AppOpenLoadCallback request = (AppOpenLoadCallback) target;
                AppOpenAdManager manager1 = request.manager;
                manager1.appOpenAd = null;
                manager1.isShowingAd = false;

                Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");

                NavigationAction listener = request.splashHolder;
                SplashActivity.openDashboard((SplashActivity) ((AdsAndListCallback) listener.target).activity);
        }

    }

    /**
     * Mode 0 leaves the ad and isShowingAd untouched; other modes treat a failed show like a
     * dismissal, so the splash screen still moves on.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (mode) {
            case 0:
                // Called when fullscreen content failed to show.
                break;
            default:
                AppOpenLoadCallback request = (AppOpenLoadCallback) target;
                AppOpenAdManager manager1 = request.manager;
                manager1.appOpenAd = null;
                manager1.isShowingAd = false;

                Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + (String) adError.message);
                NavigationAction listener = request.splashHolder;
                SplashActivity.openDashboard((SplashActivity) ((AdsAndListCallback) listener.target).activity);

        }

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (mode) {
            case 0:
                // Called when fullscreen content is shown.
                AppOpenManager.isShowingAd = true;
                break;
            // Non-zero modes only log here; their isShowingAd flag is not set on this path.
            default:
                Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");


        }

    }
}
