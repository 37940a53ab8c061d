/*
 * Checks the favourites and recent-games grids, which read a JSON list of games from the
 * "GameCompany_pref" preferences. Each test stores a list and starts the screen, renders every
 * cell to read names, and taps the delete view of the first cell. The list the screen writes back
 * is decoded after each removal, so removals are checked both on screen and in storage.
 */
package com.velnelia.thegamescompany.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class FavRecentActivityTest extends AppTest {

    /** Stores the games (oldest first) under key, opens the screen and returns the names it shows. */
    static Activity open(Class<? extends Activity> screen, String key, String... ids) {
        List<GamesItem> games = new ArrayList<>();
        for (String id : ids) {
            // Thumbnails are built from the test server's base URL; the play URL, description and
            // category are fixed per id.
            games.add(new GamesItem("Game " + id, server.baseUrl() + "thumb/" + id + ".png", "https://games.example/play/" + id, id, "About " + id, "Action"));
        }
        // Mode 0 is Context.MODE_PRIVATE; the list is committed before the activity is built so it
        // is there when the screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("GameCompany_pref", 0).edit()
                .putString(key, new Gson().toJson(games)).commit();
        return Robolectric.buildActivity(screen).setup().get();
    }

    static List<String> shown(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A fresh view per position from the adapter gives the names without laying the grid
            // out.
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.textView)).getText().toString());
        }
        return names;
    }

    static void removeFirst(GridView grid) {
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgDelete).performClick();
    }

    static List<String> storedIds(String json) {
        List<String> ids = new ArrayList<>();
        for (GamesItem game : new Gson().fromJson(json, GamesItem[].class)) {
            ids.add(game.getGameID());
        }
        return ids;
    }

    @Test
    public void favouritesShowNewestFirstOnceAndTheCrossRemoves() {
        // Stored 101, 102, 103, 101 read newest first is 101, 103, 102, 101; dropping the later
        // 101 leaves the three names asserted.
        FavActivity fav = (FavActivity) open(FavActivity.class, "favourites", "101", "102", "103", "101");
        assertEquals(List.of("Game 101", "Game 103", "Game 102"), shown(fav.gridView));
        removeFirst(fav.gridView);
        // Removing game 101 drops both stored copies, leaving 102 and 103 in stored order, oldest
        // first.
        assertEquals(List.of("102", "103"), storedIds(fav.mGamesPrefs.getFavorites()));
        assertEquals(List.of("Game 103", "Game 102"), shown(fav.gridView));
        removeFirst(fav.gridView);
        removeFirst(fav.gridView);
        // After the last removal the stored list is empty, the grid is hidden and the empty view
        // is shown.
        assertEquals(List.of(), storedIds(fav.mGamesPrefs.getFavorites()));
        assertEquals(View.VISIBLE, fav.llEmpty.getVisibility());
        assertEquals(View.GONE, fav.gridView.getVisibility());
    }

    @Test
    public void recentsDoTheSameOverRecentsAndATapPlaysTheGame() {
        RecentActivity recent = (RecentActivity) open(RecentActivity.class, "RECENTS", "104", "105", "104");
        // 104, 105, 104 collapse the same way to 104 then 105; position 1 is game 105, whose tap
        // passes id, play URL and category to PlayActivity.
        assertEquals(List.of("Game 104", "Game 105"), shown(recent.gamesList));
        recent.gamesList.getAdapter().getView(1, null, recent.gamesList).performClick();
        Intent play = shadowOf(recent).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("105", play.getStringExtra("id"));
        assertEquals("https://games.example/play/105", play.getStringExtra("url"));
        assertEquals("Action", play.getStringExtra("category"));

        // Removing 104 leaves only 105 stored.
        removeFirst(recent.gamesList);
        assertEquals(List.of("105"), storedIds(recent.prefs.getRecents()));
        removeFirst(recent.gamesList);
        assertEquals(View.VISIBLE, recent.emptyView.getVisibility());
        assertEquals(View.GONE, recent.gamesList.getVisibility());
    }

    @Test
    public void nothingStoredShowsTheEmptyView() {
        // Without storing a list first, the screen starts in its empty state.
        RecentActivity recent = Robolectric.buildActivity(RecentActivity.class).setup().get();
        assertEquals(View.VISIBLE, recent.emptyView.getVisibility());
        assertEquals(View.GONE, recent.gamesList.getVisibility());
    }
}
