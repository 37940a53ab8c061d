/*
 * Tests the game list screen, which loads games for the category held in GamesPrefs and takes its
 * heading from the "title" extra. Each test stores a category, starts the screen and waits for the
 * adapter. The tests then read cells, feed scroll events to the grid's listener, run a
 * GameLoadTask by hand and cut the network.
 */
package com.velnelia.thegamescompany.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.started;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnelia.thegamescompany.R;

import app.gameweb.GameLoadTask;
import holders.GamesPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class GameListTest extends AppTest {

    /**
     * The category is committed before the activity is built so the first load uses it; with an
     * empty category the first page holds 35 games.
     */
    static GameListActivity loaded(String category) {
        new GamesPrefs(RuntimeEnvironment.getApplication()).preferences.edit().putString("CATEGORY", category).commit();
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameListActivity.class).putExtra("title", "Trending Games")).setup().get();
        await(() -> list.adapter != null);
        return list;
    }

    /**
     * A null active network is how these tests make the connectivity check fail.
     */
    static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void showsTheCategorysFirstPageAndATapOpensPlay() {
        GameListActivity list = loaded("Racing");
        assertEquals("Trending Games", ((TextView) list.findViewById(R.id.txtTitle)).getText().toString());
        // Racing has 4 games; the cell at position 2 is Turbo Kart, id 122.
        assertEquals(4, list.gridView.getAdapter().getCount());
        android.view.View cell = list.adapter.getView(2, null, list.gridView);
        TextView name = cell.findViewById(R.id.textView);
        assertEquals("Turbo Kart", name.getText().toString());
        ImageView thumb = cell.findViewById(R.id.imageView);
        await(() -> thumb.getDrawable() instanceof BitmapDrawable);   // the server's thumbnail, decoded
        ((android.view.View) name.getParent()).performClick();
        Intent play = started(list);
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("122", play.getStringExtra("id"));
        // The url extra is the game's play URL exactly as served.
        assertEquals("https://games.example/play/turbo-kart/", play.getStringExtra("url"));
    }

    @Test
    public void theNextPageIsAskedWhenAScrolledListNearsItsEnd() {
        GameListActivity list = loaded("");
        assertEquals(35, list.games.size());
        // The grid's private scroll listener is read by reflection so scroll positions can be fed
        // without a real layout.
        AbsListView.OnScrollListener paging = ReflectionHelpers.getField(list.gridView, "mOnScrollListener");
        paging.onScrollStateChanged(list.gridView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // With the first visible item at 5 and 10 of 35 visible, the screen marks itself loading;
        // after a second event at 6, categoryTitle holds the request for page 2 with 50 per page,
        // while games still holds 35.
        paging.onScroll(list.gridView, 5, 10, 35);
        assertTrue(list.isLoading);
        paging.onScroll(list.gridView, 6, 10, 35);
        await(() -> list.categoryTitle.endsWith("/api/game/list/2/50"));
        assertEquals(35, list.games.size());

        // a page loaded in the background joins the shown list only on the main thread
        list.loadedPage = 1;
        GameLoadTask task = new GameLoadTask(list);
        task.doInBackground(new Object[0]);
        assertEquals(35, list.games.size());
        task.onPostExecute(null);
        assertEquals(70, list.gridView.getAdapter().getCount());
    }

    @Test
    public void noNetworkToastsOnOpenAndOnATap() {
        GameListActivity list = loaded("Racing");
        offline();
        // Offline, a tap shows a toast without the trailing period and starts nothing; opening a
        // new list offline shows the message with a period and leaves no loading dialog.
        list.adapter.getView(0, null, list.gridView).performClick();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        Robolectric.buildActivity(GameListActivity.class).setup().get();
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertNull(app.loading.LoadingHelper.dialog);
    }
}
