/*
 * Robolectric tests for the app-open ad manager: loading an ad at start, loading and showing none
 * when premium, and showing an ad each time the app returns to the foreground. StoredUnitApp seeds
 * the ad unit id and premium flag in attachBaseContext, which runs before the application's
 * onCreate, so start-up already finds them. PremiumApp changes only the premium() hook.
 */
package com.velnelia.thegamescompany.Ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.velnelia.thegamescompany.Activities.FavActivity;
import com.velnelia.thegamescompany.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest extends AppTest {

    /** A later launch: the prefs already hold what the last ads.json stored. */
    public static class StoredUnitApp extends MyApplication {
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            // The values are committed here so they exist before any application start-up code
            // reads prefs.
            getSharedPreferences("GameCompany_pref", 0).edit().putString("AppOpenManagerAdUnitId", "local-app-open")
                    .putBoolean("isPremium", premium()).commit();
        }

        boolean premium() {
            return false;
        }
    }

    public static class PremiumApp extends StoredUnitApp {
        @Override
        boolean premium() {
            return true;
        }
    }

    @Test
    @Config(application = StoredUnitApp.class)
    public void appStartLoadsAnAppOpenAd() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        await(() -> app.appOpenAdManager.appOpenAd != null);
        // Once the ad has arrived, the loading flag is clear again.
        assertFalse(app.appOpenAdManager.isLoading);
    }

    @Test
    @Config(application = PremiumApp.class)
    public void premiumAppLoadsAndShowsNone() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // When premium, no manager is created at all.
        assertNull(app.appOpenAdManager);
        ActivityController<FavActivity> screen = Robolectric.buildActivity(FavActivity.class).setup();
        // Stopping and then idling sends the app to the background, and restart followed by a
        // single task reaches the point where an ad would start to show.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        screen.restart();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(AppOpenManager.isShowingAd);
    }

    @Test
    public void foregroundShowsLoadedAdThenLoadsTheNext() {
        // The default application is used here, so the unit id is written directly before the
        // activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("GameCompany_pref", 0).edit()
                .putString("AppOpenManagerAdUnitId", "local-app-open").commit();
        ActivityController<FavActivity> screen = Robolectric.buildActivity(FavActivity.class).setup();
        // Each time the app comes back, the ad loaded before shows; dismissed, it makes way for the next.
        for (int i = 0; i < 2; i++) {
            screen.pause().stop();
            shadowOf(Looper.getMainLooper()).idle();
            screen.restart();
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertTrue(AppOpenManager.isShowingAd);
            // Resuming and idling lets the shown ad be dismissed, and the second pass proves that
            // a next ad was loaded in its place.
            screen.resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(AppOpenManager.isShowingAd);
        }
    }
}
