/*
 * Robolectric tests of the launch flow: the splash is started from the manifest launcher against
 * the test content server, whose adOverrides map changes fields of the ads configuration it
 * serves. The tests check the version text, the ad unit ids and counters the splash stores in
 * prefs, whether an app-open ad is loaded before the Dashboard opens, the premium and AdMob
 * switches, failures that must not crash, and the forced-update dialog.
 */
package com.velnelia.thegamescompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.widget.AppCompatTextView;

import com.velnelia.thegamescompany.Activities.DashboardActivity;
import com.velnelia.thegamescompany.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("GameCompany_pref", 0);
    }

    static Activity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.velnelia.thegamescompany");
        // The launcher that the manifest declares must be SplashActivity, or every test here would
        // start the wrong screen.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    // Waits for the splash to open the Dashboard
    static void awaitDashboard(Activity splash) {
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    static boolean appOpenAdLoaded() {
        // Reads the loaded flag from the app-open ad manager of the running application.
        return MyApplication.getInstance().appOpenAdManager.isLoaded;
    }

    @Test
    public void launcherFromManifestShowsVersionThenOpensDashboard() {
        server.adOverrides.put("ads_counter", "7");
        server.adOverrides.put("rating_count", "4");
        server.adOverrides.put("is_qureka", "1");
        Activity splash = launch();
        assertEquals("Version 6.1", ((AppCompatTextView) splash.findViewById(R.id.txtVersion)).getText().toString());
        assertEquals(2, prefs().getInt("RatingTotalCount", 0));
        awaitDashboard(splash);
        // Each pair is a pref key and the value expected after launch, and the key is passed as
        // the assertion message so a failure names it.
        String[][] ids = {{"InterstitialAdUnitId", "local-interstitial-1"}, {"InterstitialAdUnitId2", "local-interstitial-2"},
                {"AppOpenManagerAdUnitId", "local-app-open"}, {"BannerAdUnitId", "local-banner"},
                {"RewardUnitId", "local-rewarded"}, {"NativeAdUnitId", "local-native-1"},
                {"NativeAdUnitId2", "local-native-2"}, {"BannerAdUnitIdFB", "local-fb-banner"},
                {"InterstitialAdUnitIdFB", "local-fb-interstitial"}, {"RewardUnitIdFB", "local-fb-rewarded"},
                {"is_qureka", "1"}};
        for (String[] id : ids) {
            assertEquals(id[0], id[1], prefs().getString(id[0], null));
        }
        assertEquals(1, prefs().getInt("is_Admob", 0));
        assertEquals(4, prefs().getInt("RatingCount", 0));
        assertEquals(5, prefs().getInt("AdsTotalCount", 0));
        assertFalse(prefs().getBoolean("isPremium", true));
        // Opened through the app-open ad, once it was dismissed
        assertTrue(appOpenAdLoaded());
        // The ad was loaded, and it was used up when shown and dismissed, so the manager holds
        // none while isLoaded stays true.
        assertNull(MyApplication.getInstance().appOpenAdManager.appOpenAd);
    }

    @Test
    public void appOpenAdFailingStillOpensDashboard() {
        // An empty value for this field makes the app-open ad fail, and the Dashboard still opens.
        server.adOverrides.put("OPEN", "");
        awaitDashboard(launch());
        assertFalse(appOpenAdLoaded());
    }

    @Test
    public void premiumOrNotAdMobOpensDashboardWithoutAd() {
        // The two settings run one after the other with the overrides cleared each time, and only
        // ads_visibility "0" marks the app premium, while both skip the ad.
        for (String[] setting : new String[][] {{"ads_visibility", "0"}, {"is_Admob", "0"}}) {
            server.adOverrides.clear();
            server.adOverrides.put(setting[0], setting[1]);
            awaitDashboard(launch());
            assertFalse(setting[0], appOpenAdLoaded());
            assertEquals(setting[0].equals("ads_visibility"), prefs().getBoolean("isPremium", false));
        }
    }

    @Test
    public void badOrUnreachableAdsJsonIsLoggedNotCrashed() {
        server.adOverrides.put("ads_counter", null);            // the count fails to parse: kept what came before
        awaitDashboard(launch());
        assertEquals(5, prefs().getInt("RatingCount", 0));
        assertFalse(prefs().contains("AdsTotalCount"));
        // The server address is saved and restored in finally, so later tests reach the test
        // server again.
        String address = System.getProperty("thegames.server");
        System.setProperty("thegames.server", "http://127.0.0.1:1/");
        try {
            Activity splash = launch();
            // With the server unreachable, the failure is logged under the "onFailure" tag and no
            // next activity is started.
            await(() -> !ShadowLog.getLogsForTag("onFailure").isEmpty());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            System.setProperty("thegames.server", address);
        }
    }

    @Test
    public void newerForcedVersionAsksForUpdateFromStore() {
        server.adOverrides.put("android_version", "7.0");
        // A newer version alone does not prompt, so the Dashboard opens as usual.
        awaitDashboard(launch());                               // not forced: no prompt
        assertNull(ShadowDialog.getLatestDialog());
        server.adOverrides.put("force_update", "Yes");
        Activity splash = launch();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The forced prompt cannot be cancelled, so Update is the only way on.
        assertFalse(shadowOf(update).isCancelable());
        update.findViewById(R.id.btn_update).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(splash.getString(R.string.app_link) + "com.velnelia.thegamescompany", store.getDataString());
        // Update starts only the store view and not the Dashboard.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
