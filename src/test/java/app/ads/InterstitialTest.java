/*
 * Robolectric tests for the interstitial flow in AdsUtility. It loads from two AdMob unit ids with
 * a Facebook fallback, and shows only when a counter kept in shared preferences comes round. Each
 * test starts with no ad held and the count at 2, so the next show is due. The finished counter
 * records completion callbacks. They run at once when no ad shows, or only after the main looper
 * processes the dismissal of a shown ad.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import com.velnelia.thegamescompany.Activities.CatActivity;
import com.velnelia.thegamescompany.Activities.DashboardActivity;
import com.velnelia.thegamescompany.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest extends AppTest {
    private Activity screen;
    private SharedPreferences prefs;
    private int finished;
    /**
     * Counts completion callbacks; comparing it before and after idling the looper tells a skipped
     * ad from a shown one.
     */
    private final AdCompletionListener next = () -> finished++;

    @Before
    public void noAdsYet() {
        // AdsUtility keeps both held ads in static fields, so they are cleared here to keep one
        // test's ads from leaking into the next.
        AdsUtility.interstitialLoader = null;
        AdsUtility.interstitialAd = null;
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = screen.getSharedPreferences("GameCompany_pref", 0);
        // ads.json's ads_counter 3: an ad every third time
        prefs.edit().putInt("AdsTotalCount", 1).putInt("AdsCount", 2)
                .putString("InterstitialAdUnitId", "local-interstitial-1")
                .putString("InterstitialAdUnitIdFB", "local-fb-interstitial").commit();
    }

    private void load() {
        AdsUtility.loadInterstitial();
        // Idling delivers the load callbacks, so the held ad is set by the time this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show() {
        AdsUtility.showInterstitial(screen, next);
    }

    @Test
    public void seeAllCategoriesOpensAfterTheInterstitialIsDismissed() {
        load();
        InterstitialAd first = AdsUtility.interstitialLoader;
        assertNotNull(first);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The click shows the interstitial first, so no activity starts until the looper runs the
        // dismissal, which then opens CatActivity.
        dashboard.findViewById(R.id.txtSeeAllCategory).performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CatActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // Dismissal starts a reload, so a different AdMob ad is held afterwards.
        assertNotNull(AdsUtility.interstitialLoader);
        assertNotSame(first, AdsUtility.interstitialLoader);
    }

    @Test
    public void premiumAndTheCountDecideWhetherAnAdShows() {
        load();
        // Premium skips the ad without touching the count: finished rises at once and AdsCount
        // stays 2.
        prefs.edit().putBoolean("isPremium", true).commit();
        show();
        assertEquals(1, finished);
        assertEquals(2, prefs.getInt("AdsCount", -1));
        // At count 1 a show only advances the count to 2 and finishes at once. The next show, at
        // 2, displays the ad and resets the count to 0, and finished rises only once the looper
        // runs the dismissal.
        prefs.edit().putBoolean("isPremium", false).putInt("AdsCount", 1).commit();
        show();
        assertEquals(2, finished);
        assertEquals(2, prefs.getInt("AdsCount", -1));
        show();
        assertEquals(2, finished);
        assertEquals(0, prefs.getInt("AdsCount", -1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, finished);
    }

    @Test
    public void withNoAdMobAdFacebookShowsOrTheScreenGoesOn() {
        // Blank AdMob units leave nothing to load there, so loading falls over to the Facebook
        // unit.
        prefs.edit().putString("InterstitialAdUnitId", "").putString("InterstitialAdUnitId2", "").commit();
        load();
        assertNull(AdsUtility.interstitialLoader);
        assertTrue(AdsUtility.interstitialAd.isAdLoaded());
        show();
        assertEquals(0, finished);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished);
        // Shown once; the reload after it was dismissed brings the next.
        assertTrue(AdsUtility.interstitialAd.isAdLoaded());
        // With no Facebook unit and no held ad, a due show finishes at once instead of waiting.
        prefs.edit().putString("InterstitialAdUnitIdFB", "").putInt("AdsCount", 2).commit();
        AdsUtility.interstitialAd = null;
        show();
        assertEquals(2, finished);
    }

    @Test
    public void isAdmobZeroTriesFacebookFirst() {
        load();
        // is_Admob 0 makes show try Facebook first, so the AdMob ad stays held and unused, as
        // assertSame checks.
        prefs.edit().putInt("is_Admob", 0).commit();
        load();
        InterstitialAd admob = AdsUtility.interstitialLoader;
        show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished);
        assertSame(admob, AdsUtility.interstitialLoader);
        // Without a Facebook unit, show falls back to the AdMob ad, and the reload after its
        // dismissal replaces it.
        prefs.edit().putInt("AdsCount", 2).putString("InterstitialAdUnitIdFB", "").commit();
        load();
        admob = AdsUtility.interstitialLoader;
        show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, finished);
        assertNotSame(admob, AdsUtility.interstitialLoader);
        // With neither ad ready, the due show completes immediately.
        AdsUtility.interstitialLoader = null;
        prefs.edit().putInt("AdsCount", 2).commit();
        show();
        assertEquals(3, finished);
    }

    @Test
    public void failedLoadsTrySecondUnitThenFacebookAndBack() {
        // Only the second AdMob unit is set: the failed first unit retries with it, and Facebook
        // is never created.
        prefs.edit().putString("InterstitialAdUnitId", "").putString("InterstitialAdUnitId2", "local-interstitial-2").commit();
        load();
        assertNotNull(AdsUtility.interstitialLoader);
        assertNull(AdsUtility.interstitialAd);
        // Facebook first with a blank Facebook unit: its ad is created but does not load, and
        // loading goes back to AdMob.
        prefs.edit().putInt("is_Admob", 0).putString("InterstitialAdUnitIdFB", "").commit();
        AdsUtility.interstitialLoader = null;
        load();
        assertFalse(AdsUtility.interstitialAd.isAdLoaded());
        assertNotNull(AdsUtility.interstitialLoader);
    }
}
