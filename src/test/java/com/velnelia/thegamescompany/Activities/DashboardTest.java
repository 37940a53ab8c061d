/*
 * Exercises the dashboard: home rows filled from the test server, recent and favourite rows built
 * from stored JSON, See All links, the navigation drawer, sound at start and the offline path.
 * Taps are checked through the intent each one starts and through the category the activity
 * writes, read back with a fresh GamesPrefs over the same application. Drawer steps call settle()
 * between taps because the slide only advances as the window is drawn.
 */
package com.velnelia.thegamescompany.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.bind;
import static testsupport.Screens.started;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;

import com.google.gson.Gson;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

import app.adapters.*;
import app.loading.LoadingHelper;
import holders.GamesPrefs;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTest {

    /**
     * After homeResponse arrives, 300 ms of main looper time pass so work posted after the
     * response runs before rows are read.
     */
    static DashboardActivity loaded() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        await(() -> dashboard.homeResponse != null);
        idle(300);
        return dashboard;
    }

    /**
     * Runs main looper tasks due within the given milliseconds.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A new GamesPrefs on the application reads the same stored values the activity writes, so
     * tests check them without reaching into the activity.
     */
    static GamesPrefs prefs() {
        return new GamesPrefs(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeFillsTheRowsAndTapsOpenAGameOrACategory() {
        DashboardActivity dashboard = loaded();
        assertNull(LoadingHelper.dialog);
        assertEquals(View.VISIBLE, dashboard.navView.getVisibility());
        assertEquals(6, dashboard.recommendedRecycler.getAdapter().getItemCount());
        assertEquals("Ninja Rooftop Run", ((PopularGameHolder) bind(dashboard.recommendedRecycler, 0)).nameText.getText().toString());
        assertEquals("Robot Rampage", ((TrendingGameHolder) bind(dashboard.trendingRecycler, 0)).nameText.getText().toString());
        // Position 1 of the top popular row; its click must pass id, name and category to
        // PlayActivity as extras.
        GameCardHolder popular = bind(dashboard.topPopularRecycler, 1);
        assertEquals("Pirate Cove Quest", popular.nameView.getText().toString());
        popular.itemView.performClick();
        Intent play = started(dashboard);
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("107", play.getStringExtra("id"));
        assertEquals("Pirate Cove Quest", play.getStringExtra("name"));
        assertEquals("Adventure", play.getStringExtra("category"));

        // The category row holds the same 8 categories; position 4 is Racing, whose image click
        // stores it as the chosen category before GameListActivity opens.
        assertEquals(8, dashboard.categoryRecycler.getAdapter().getItemCount());
        ((CategoryHolder) bind(dashboard.categoryRecycler, 4)).categoryImage.performClick();
        assertEquals(GameListActivity.class.getName(), started(dashboard).getComponent().getClassName());
        assertEquals("Racing", prefs().getCategory());
    }

    static String games(String... ids) {
        List<GamesItem> games = new java.util.ArrayList<>();
        for (String id : ids) games.add(new GamesItem("Game " + id, "", "https://games.example/" + id, id, "", "Action"));
        return new Gson().toJson(games);
    }

    @Test
    public void recentAndFavouriteRowsShowThreeOrMoreGamesNewestFirstWithoutDuplicates() {
        // Recents 1, 2, 1, 3 are stored oldest first; newest first that is 3, 1, 2, 1, and
        // dropping the later copy of 1 gives the asserted 3, 1, 2. Favourites 4, 5, 4 reduce to
        // two games, and that row is asserted hidden.
        prefs().preferences.edit().putString("RECENTS", games("1", "2", "1", "3")).commit();
        prefs().setFavorites(games("4", "5", "4"));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals(View.VISIBLE, dashboard.llRecentlyPlayGames.getVisibility());
        List<?> recents = ((MultiTypeAdapter) dashboard.rvRecent.getAdapter()).items;
        assertEquals(List.of("3", "1", "2"), recents.stream().map(g -> ((GamesItem) g).getGameID()).collect(java.util.stream.Collectors.toList()));
        assertEquals(View.GONE, dashboard.llFavoriteGames.getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.banner_containers).getVisibility());

        ((GameImageHolder) bind(dashboard.rvRecent, 0)).imageView.performClick();
        // The first recent is game 3, and its image click passes that game's URL as the url extra.
        assertEquals("https://games.example/3", started(dashboard).getStringExtra("url"));
    }

    @Test
    public void seeAllOpensTheWholeListUnderItsTitleOrTheCategories() {
        DashboardActivity dashboard = loaded();
        // Each pair is a See All view's resource id name and the title extra the game list must
        // receive.
        String[][] seeAll = {{"txtSeeAllTopPopularGame", "Top Popular Games"}, {"txtSeeAllTrendingGames", "Trending Games"},
                {"txtSeeAllRecommendedGames", "Recommended Games"}};
        for (String[] link : seeAll) {
            // The category is reset to Racing before every click so each link is shown to clear it
            // on its own.
            prefs().preferences.edit().putString("CATEGORY", "Racing").commit();
            // getIdentifier resolves the id name in the app's package at run time.
            dashboard.findViewById(dashboard.getResources().getIdentifier(link[0], "id", dashboard.getPackageName())).performClick();
            Intent list = started(dashboard);
            assertEquals(GameListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(link[1], list.getStringExtra("title"));
            assertEquals("", prefs().getCategory());
        }
        // The category See All opens the category screen instead of a game list.
        dashboard.txtSeeAllCategory.performClick();
        assertEquals(CatActivity.class.getName(), started(dashboard).getComponent().getClassName());
    }

    // DrawerLayout slides on draw: let time pass and draw until it settles
    static void settle(DashboardActivity dashboard) {
        for (int i = 0; i < 3; i++) {
            idle(1000);
            dashboard.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void drawerTogglesAndItsItemsOpenTheirScreensAndCloseIt() {
        DashboardActivity dashboard = loaded();
        // The bar is the first child of the drawer layout's first child; its child 0 toggles the
        // drawer and child 2 opens search.
        ViewGroup bar = (ViewGroup) ((ViewGroup) dashboard.drawerLayout.getChildAt(0)).getChildAt(0);
        bar.getChildAt(0).performClick();
        settle(dashboard);
        assertTrue(dashboard.drawerLayout.isDrawerOpen(GravityCompat.START));
        bar.getChildAt(0).performClick();
        settle(dashboard);
        assertFalse(dashboard.drawerLayout.isDrawerVisible(GravityCompat.START));

        bar.getChildAt(2).performClick();
        Intent search = started(dashboard);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Search must receive a serializable "data" extra.
        assertNotNull(search.getSerializableExtra("data"));

        ViewGroup drawer = dashboard.findViewById(R.id.navigation_layout);
        // Expected start of what each drawer item opens, for children 1 to 7 of the navigation
        // layout in order: two screens, a chooser, this app's store page, a send intent, a
        // document link and the developer page.
        String[] opened = {FavActivity.class.getName(), RecentActivity.class.getName(), Intent.ACTION_CHOOSER,
                "https://play.google.com/store/apps/details?id=com.velnelia.thegamescompany", Intent.ACTION_SEND, "https://docs.google.com/", "https://play.google.com/store/apps/dev"};
        for (int i = 0; i < opened.length; i++) {
            // The drawer is reopened before each item because the item closes it, which the loop
            // checks after the tap.
            bar.getChildAt(0).performClick();
            settle(dashboard);
            drawer.getChildAt(i + 1).performClick();
            Intent intent = started(dashboard);
            // Picks whichever form the intent carries, the target class, else the data URI, else
            // the action, so screens, links and bare actions match against one list.
            String what = intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getData() != null ? intent.getDataString() : intent.getAction();
            assertTrue(what, what.startsWith(opened[i]));
            settle(dashboard);
            assertFalse(dashboard.drawerLayout.isDrawerVisible(GravityCompat.START));
        }
    }

    @Test
    public void openingKeepsTheMediaVolumeUnlessSoundIsOff() {
        // With volume set to 5 first, a default start leaves it at 5; once sound is off in
        // GamesPrefs, a new dashboard sets the music stream to 0.
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        Robolectric.buildActivity(DashboardActivity.class).setup();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        prefs().setSound(false);
        Robolectric.buildActivity(DashboardActivity.class).setup();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void noNetworkToastsAndAsksNothing() {
        // A null active network makes the device look offline before the activity starts.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        // LoadingHelper.dialog is static and may still reference a dialog from another activity,
        // so only a dialog owned by this dashboard fails the check.
        assertTrue(LoadingHelper.dialog == null || LoadingHelper.dialog.getOwnerActivity() != dashboard);
    }
}
