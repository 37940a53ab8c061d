/*
 * Covers the main feed screen and the quiz web page. The feed is requested from the test server
 * for the categories stored as a JSON array under CATEGORIES. It grows page by page from scroll
 * events or background tasks, is reloaded by the refresh button or a pull, and a keyboard search
 * replaces it. Other tests check the mute and tap buttons, the drawer and header links, and the
 * is_qureka option, mostly through the intent each click starts.
 */
package com.velnelia.thegamescompany.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.action.GamesLoadTask;
import app.adapters.MainGameAdapter;
import app.gameweb.GameLoadTask;
import app.gameweb.WebClientHandler;
import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /**
     * Writes a single preference before start, so each test chooses its categories or the quiz
     * option, then waits for the grid adapter the first load sets.
     */
    static MainActivity open(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("GameCompany_pref", 0).edit().putString(key, value).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.gridView.getAdapter() != null);
        return main;
    }

    /**
     * Builds a fresh cell view for the position from the adapter rather than from the laid-out
     * grid.
     */
    static View item(MainActivity main, int position) {
        return main.gridView.getAdapter().getView(position, null, main.gridView);
    }

    static String name(MainActivity main, int position) {
        return ((TextView) item(main, position).findViewById(R.id.textView)).getText().toString();
    }

    /**
     * Clicks, then returns the started activity's class name, or the action followed by the data
     * URI when there is no component; a missing URI prints as "null", which the feedback check
     * relies on.
     */
    static String started(MainActivity main, View clicked) {
        clicked.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
    }

    /**
     * Depth-first search in child order for the first TextView whose text equals the string
     * exactly; returns null when nothing matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void loadsTheFeedOfTheStoredCategoriesPageByPage() {
        // Action and Puzzle give 10 games on page one; after a scroll where 4 + 6 reaches all 10
        // items, page 2 is requested with the stored categories joined by a comma in the tag
        // parameter.
        MainActivity main = open("CATEGORIES", "[\"Action\",\"Puzzle\"]");
        assertEquals(10, main.gridView.getAdapter().getCount());
        assertEquals("Ninja Rooftop Run", name(main, 0));
        assertEquals("Number Merge", name(main, 9));
        AbsListView.OnScrollListener paging = ReflectionHelpers.getField(main.gridView, "mOnScrollListener");
        paging.onScrollStateChanged(main.gridView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        paging.onScroll(main.gridView, 4, 6, 10);
        await(() -> main.searchText.endsWith("tag=Action,Puzzle&platform=0&num=50&page=2"));
    }

    @Test
    public void refreshButtonAndPullReloadTheFeed() {
        MainActivity main = open("CATEGORIES", "[\"Racing\"]");
        assertEquals(4, main.games.size());
        // The stored categories change to an empty array before refresh, so the reload gives 35
        // games instead of Racing's 4.
        RuntimeEnvironment.getApplication().getSharedPreferences("GameCompany_pref", 0).edit().putString("CATEGORIES", "[]").commit();
        main.findViewById(R.id.btn_refresh).performClick();
        // The refresh empties the grid at once and the spinner runs until the new feed arrives.
        assertTrue(main.swipeRefresh.isRefreshing());
        assertEquals(0, main.gridView.getCount());
        await(() -> !main.swipeRefresh.isRefreshing());
        assertEquals(35, main.gridView.getAdapter().getCount());

        ListAdapter before = main.gridView.getAdapter();
        // Calls the pull listener taken from SwipeRefreshLayout's private field; games is cleared
        // at once, and once loading ends a new adapter holds 35 games.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(main.swipeRefresh, "mListener").onRefresh();
        assertEquals(0, main.games.size());
        await(() -> !main.swipeRefresh.isRefreshing());
        assertNotSame(before, main.gridView.getAdapter());
        assertEquals(35, main.gridView.getAdapter().getCount());

        // Offline, the button shows a toast, ends without the spinner and leaves the grid empty.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.btn_refresh).performClick();
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.swipeRefresh.isRefreshing());
        assertEquals(0, main.gridView.getCount());
    }

    @Test
    public void aPageLoadedInTheBackgroundJoinsTheShownListOnlyOnTheMainThread() {
        MainActivity main = open("CATEGORIES", "[\"Racing\"]");
        // With loadState 1 and Racing, doInBackground alone leaves 4 games and onPostExecute takes
        // the grid to 8.
        main.loadState = 1;
        GamesLoadTask feed = new GamesLoadTask(main);
        feed.doInBackground(new Void[0]);
        assertEquals(4, main.games.size());
        feed.onPostExecute(null);
        assertEquals(8, main.gridView.getAdapter().getCount());

        // With "ninja" in the box, the search task adds its single match only in onPostExecute,
        // from 8 to 9.
        main.searchEdit.setText("ninja");
        GameLoadTask search = new GameLoadTask(main);
        search.doInBackground(new Object[0]);
        assertEquals(8, main.games.size());
        search.onPostExecute(null);
        assertEquals(9, main.gridView.getAdapter().getCount());
    }

    @Test
    public void keyboardSearchListsMatchesOrSaysNone() {
        MainActivity main = open("CATEGORIES", "[]");
        // The search action empties the grid and the spinner runs until the one Ninja match
        // arrives.
        main.searchEdit.setText("ninja");
        main.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, main.gridView.getCount());
        await(() -> !main.swipeRefresh.isRefreshing());
        assertEquals(1, main.gridView.getAdapter().getCount());
        assertEquals("Ninja Rooftop Run", name(main, 0));

        // emptying the box sets a new adapter over the one list (here: the search's results)
        ListAdapter results = main.gridView.getAdapter();
        main.searchEdit.setText("");
        assertNotSame(results, main.gridView.getAdapter());
        assertEquals(main.games.size(), main.gridView.getAdapter().getCount());

        // A query with no matches ends in a "No results found." toast.
        main.searchEdit.setText("no such game");
        main.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> !main.swipeRefresh.isRefreshing());
        assertEquals("No results found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void muteTogglesAndTapButtonAndGridItemsOpenPlay() {
        MainActivity main = open("CATEGORIES", "[]");
        // Each mute tap flips the icon and the SOUND preference; each getBoolean default is the
        // opposite of the expected value, so the checks prove the key was written.
        main.muteButton.performClick();
        assertEquals(R.drawable.ic_mute, shadowOf(main.muteButton.getDrawable()).getCreatedFromResId());
        assertFalse(main.localStore.preferences.getBoolean("SOUND", true));
        main.muteButton.performClick();
        assertEquals(R.drawable.ic_unmute, shadowOf(main.muteButton.getDrawable()).getCreatedFromResId());
        assertTrue(main.localStore.preferences.getBoolean("SOUND", false));

        // Pressing shows the pressed drawable; release starts PlayActivity with no url extra.
        main.tapButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(R.drawable.ic_gold_button_pressed, shadowOf(main.tapButton.getDrawable()).getCreatedFromResId());
        main.tapButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertFalse(play.hasExtra("url"));

        // A grid tap starts Play asynchronously, so the test waits for it; its extras come from
        // games.get(5). With no is_qureka written here, the quiz card stays hidden.
        item(main, 5).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        GamesItem game = (GamesItem) main.games.get(5);
        assertEquals(game.getGameurl(), play.getStringExtra("url"));
        assertEquals(game.getGameCategory(), play.getStringExtra("category"));
        assertEquals(View.GONE, main.cardQureka.getVisibility());
    }

    @Test
    public void drawerAndBarItemsStartTheirScreensAndLinks() {
        MainActivity main = open("CATEGORIES", "[]");
        View root = main.findViewById(R.id.drawerLayout);
        View header = ((NavigationView) main.findViewById(R.id.navView)).getHeaderView(0);
        // Drawer rows are found by their string resources; the favourite button in the bar opens
        // the same screen as its drawer row.
        assertEquals(CatActivity.class.getName(), started(main, withText(root, main.getString(R.string.categories))));
        assertEquals(RecentActivity.class.getName(), started(main, withText(root, main.getString(R.string.recently_played))));
        assertEquals(FavActivity.class.getName(), started(main, withText(root, main.getString(R.string.favourite_games))));
        assertEquals(FavActivity.class.getName(), started(main, main.findViewById(R.id.btn_favorite)));
        // Rate us opens the market URI for this package, and feedback is a SEND with no data.
        assertEquals("android.intent.action.VIEW market://details?id=" + main.getPackageName(),
                started(main, withText(header, main.getString(R.string.rate_us))));
        assertEquals("android.intent.action.SEND null", started(main, withText(header, main.getString(R.string.feedback))));
        assertTrue(started(main, header.findViewById(R.id.privacy)).startsWith("android.intent.action.VIEW https://docs.google.com/"));
        assertTrue(started(main, withText(header, main.getString(R.string.more_games))).startsWith("android.intent.action.VIEW https://play.google.com/"));
    }

    @Test
    public void withQurekaTheCardAndEveryFifthItemOpenTheWebPage() {
        // With is_qureka "1" the quiz card is visible and opens WebviewActivity, read from the
        // application's shadow.
        MainActivity main = open("is_qureka", "1");
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(View.VISIBLE, main.cardQureka.getVisibility());
        main.cardQureka.performClick();
        assertEquals(WebviewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Position 5 shows one of the adapter's quiz titles and opens the web page, while position
        // 4 opens Play.
        assertTrue(Arrays.asList(((MainGameAdapter) main.gridAdapter).quizTitles).contains(name(main, 5)));
        item(main, 5).performClick();
        assertEquals(WebviewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        item(main, 4).performClick();
        assertEquals(PlayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webPageLoadsTheQuizLinkAndKeepsLinksInItsView() {
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        // The web page loads the qureka_link string resource on start.
        assertEquals(web.getString(R.string.qureka_link), shadowOf(web.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        assertTrue(client instanceof WebClientHandler);
        // WebClientHandler returns true for a new URL and loads it in the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "https://quiz.example/next"));
        assertEquals("https://quiz.example/next", shadowOf(web.webView).getLastLoadedUrl());
    }
}
