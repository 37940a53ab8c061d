/*
 * Robolectric tests for loadBannerAd, loadNativeAd and populateNativeAdView. Each scenario blanks
 * unit ids in shared preferences to force the next fallback. It then checks which view ends up
 * last in a fresh container: an AdMob NativeAdView, a Facebook AdView, an AdMob banner, or nothing
 * for premium users. Loads complete on the main looper, so load idles it before reading the
 * container. finished counts only banner completions.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdAssets;
import com.google.android.gms.internal.ads.NativeAdImage;
import com.google.android.gms.internal.ads.LoadedNativeAd;
import com.velnelia.thegamescompany.Activities.PlayActivity;
import com.velnelia.thegamescompany.R;

import com.google.android.gms.ads.BaseAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest extends AppTest {
    private Activity screen;
    private SharedPreferences prefs;
    private int finished;

    @Before
    public void unitIds() {
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = screen.getSharedPreferences("GameCompany_pref", 0);
        prefs.edit().putString("NativeAdUnitId", "local-native-1").putString("NativeAdUnitId2", "local-native-2")
                .putString("BannerAdUnitIdFB", "local-fb-banner").putString("BannerAdUnitId", "local-banner").commit();
    }

    /** Runs loadBannerAd (or loadNativeAd) into a new container; gives the view it ends with. */
    private View load(boolean banner) {
        LinearLayout container = new LinearLayout(screen);
        if (banner) {
            AdsUtility.loadBannerAd(screen, container, () -> finished++);
        } else {
            AdsUtility.loadNativeAd(screen, container);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The last child is read because a fallback may add its view after earlier ones; with no
        // children getChildAt(-1) gives null, which the premium checks rely on.
        return container.getChildAt(container.getChildCount() - 1);
    }

    /**
     * Takes alternating key and value strings, so it needs an even number of arguments.
     */
    private void ids(String... keyValues) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < keyValues.length; i += 2) {
            editor.putString(keyValues[i], keyValues[i + 1]);
        }
        editor.commit();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void playScreenShowsTheNativeAdThenItsPlayStep() {
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        LinearLayout container = play.findViewById(R.id.nativeContainer);
        // Waits until the play screen's native ad has been added, then checks the headline and
        // that the loading animation is gone.
        await(() -> container.getChildCount() > 0);
        assertEquals("Ad", text(container.getChildAt(0), R.id.ad_headline));
        assertEquals(View.GONE, play.loadingAnimation.getVisibility());
    }

    @Test
    public void failedBannerLoadFallsBackAndStillFinishes() {
        // With the first native unit blank, the second still yields an AdMob native view.
        ids("NativeAdUnitId", "");
        assertEquals("Ad", text(load(true), R.id.ad_headline));
        ids("NativeAdUnitId2", "");
        // With both native units blank, the banner falls back to a Facebook AdView.
        AdView facebook = (AdView) load(true);
        assertEquals("Ad", facebook.getText().toString());
        ids("BannerAdUnitIdFB", "");
        // A blank Facebook unit leaves an AdView with empty text, yet each of the three failed
        // chains still completed.
        assertEquals("", ((AdView) load(true)).getText().toString());
        assertEquals(3, finished);
        // is_Admob 0 puts Facebook first; its unit is blank, so loading falls back to the restored
        // native unit.
        prefs.edit().putInt("is_Admob", 0).commit();
        ids("NativeAdUnitId", "local-native-1");
        assertTrue(load(true) instanceof NativeAdView);
        assertEquals(4, finished);
        // Premium adds nothing to the container but still calls the completion callback.
        prefs.edit().putBoolean("isPremium", true).commit();
        assertEquals(null, load(true));
        assertEquals(5, finished);
    }

    @Test
    public void failedNativeLoadFallsBack() {
        // The native path falls through the same chain: first unit, second unit, then a Facebook
        // banner view.
        assertTrue(load(false) instanceof NativeAdView);
        ids("NativeAdUnitId", "");
        assertTrue(load(false) instanceof NativeAdView);
        ids("NativeAdUnitId2", "");
        assertEquals("Ad", ((AdView) load(false)).getText().toString());
        prefs.edit().putInt("is_Admob", 0).commit();
        ids("BannerAdUnitIdFB", "");
        // With Facebook first but blank and both native units blank, the result is an AdMob banner
        // from BannerAdUnitId.
        assertEquals("Ad", ((BaseAdView) load(false)).getText().toString());
        prefs.edit().putBoolean("isPremium", true).commit();
        assertEquals(null, load(false));
        // loadNativeAd takes no callback, so finished stays 0 throughout.
        assertEquals(0, finished);
    }

    @Test
    public void populateNativeAdViewFillsOrHidesEachAsset() {
        NativeAdView full = (NativeAdView) screen.getLayoutInflater().inflate(R.layout.admob_big_native, null);
        ColorDrawable icon = new ColorDrawable();
        // Every asset is present here, so every optional view is filled and left visible.
        AdsUtility.populateNativeAdView(new LoadedNativeAd(new NativeAdAssets("Head", "Body", "Install", null, "Free", "Play", 4.5, "Maker"), new NativeAdImage(icon)), full);
        assertEquals("Head", text(full, R.id.ad_headline));
        assertEquals("Body", text(full, R.id.ad_body));
        // The button shows OPEN, not the ad's own Install text.
        assertEquals("OPEN", ((Button) full.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(icon, ((ImageView) full.findViewById(R.id.ad_app_icon)).getDrawable());
        assertEquals("Free", text(full, R.id.ad_price));
        assertEquals("Play", text(full, R.id.ad_store));
        assertEquals(4.5f, ((RatingBar) full.findViewById(R.id.ad_stars)).getRating(), 0);
        assertEquals("Maker", text(full, R.id.ad_advertiser));
        int[] shown = {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_app_icon, R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser};
        for (int id : shown) {
            assertEquals(View.VISIBLE, full.findViewById(id).getVisibility());
        }
        NativeAdView bare = (NativeAdView) screen.getLayoutInflater().inflate(R.layout.admob_big_native, null);
        // With only a headline and a rating of -1, the icon becomes GONE while the other optional
        // views become INVISIBLE and keep their space.
        AdsUtility.populateNativeAdView(new LoadedNativeAd(new NativeAdAssets("Head", null, null, null, null, null, -1, null), null), bare);
        assertEquals(View.GONE, bare.findViewById(R.id.ad_app_icon).getVisibility());
        for (int id : shown) {
            if (id != R.id.ad_app_icon) {
                assertEquals(View.INVISIBLE, bare.findViewById(id).getVisibility());
            }
        }
    }
}
