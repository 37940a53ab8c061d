/*
 * Robolectric tests for keyword search: SearchActivity shows stored recent keywords and home rows,
 * and a query stores the keyword and starts GameListBySearchActivity, which lists results and
 * pages on scroll. Recent keywords live in GamesPrefs as a JSON string array under
 * "SearchKeyword", so tests seed it through saveSearchKeywords and assert on the raw string. The
 * search helper fetches the home payload from the API client before building the activity, and
 * results waits until the list adapter exists.
 */
package com.velnelia.thegamescompany.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.bind;
import static testsupport.Screens.started;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.TextView;

import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

import api.ApiClient;
import app.adapters.SearchKeywordHolder;
import holders.GamesPrefs;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

    static GamesPrefs prefs() {
        return new GamesPrefs(RuntimeEnvironment.getApplication());
    }

    static SearchActivity search(String storedKeywords) throws Exception {
        // Passing null skips seeding, so the activity sees whatever earlier steps left in prefs.
        if (storedKeywords != null) prefs().saveSearchKeywords(storedKeywords);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("data", ApiClient.getService().getHome().execute().body());
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    static GameListBySearchActivity results(Intent intent) {
        GameListBySearchActivity results = Robolectric.buildActivity(GameListBySearchActivity.class, intent).setup().get();
        await(() -> results.adapter != null);
        return results;
    }

    @Test
    public void showsRecentKeywordsAndRowsAndASearchListsItsGames() throws Exception {
        SearchActivity search = search("[\"tank\",\"golf\"]");
        assertEquals(View.VISIBLE, search.txtRecentSearch.getVisibility());
        // Position 1 binds "golf", the second stored keyword, so the list keeps stored order.
        assertEquals("golf", ((SearchKeywordHolder) bind(search.recentSearchRecyclerView, 1)).keyword.getText().toString());
        assertEquals(6, search.bestTrendingGameRecyclerView.getAdapter().getItemCount());
        assertEquals(6, search.recommendedGameRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.llTopPopularGame.getVisibility());

        search.queryEditText.setText("Ra ");
        search.queryEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The stored keyword is trimmed to "Ra" and appended after the existing ones, while the
        // intent extra and the results title keep "Ra " as typed.
        assertEquals("[\"tank\",\"golf\",\"Ra\"]", prefs().preferences.getString("SearchKeyword", ""));
        Intent found = started(search);
        assertEquals("Ra ", found.getStringExtra("keyword"));
        GameListBySearchActivity results = results(found);
        assertEquals("Ra ", ((TextView) results.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(List.of("Iron Fist Brawl", "Robot Rampage", "Pirate Cove Quest", "Tennis Rally"),
                results.games.stream().map(GamesItem::getGameName).collect(Collectors.toList()));
        assertEquals(4, results.gridView.getAdapter().getCount());

        // The grid's scroll listener is read by reflection from its private field, since
        // AbsListView offers no getter for it.
        AbsListView.OnScrollListener paging = ReflectionHelpers.getField(results.gridView, "mOnScrollListener");
        paging.onScrollStateChanged(results.gridView, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // With first visible 0, 4 visible and 4 in total, the end of the list is reached, so the
        // next query asks for page 2 with the same search text.
        paging.onScroll(results.gridView, 0, 4, 4);
        await(() -> results.query.endsWith("/api/game/list/2/50?search=Ra "));
    }

    @Test
    public void theSearchIconKeepsElevenKeywordsDroppingTheOldest() throws Exception {
        // Eleven keywords are stored, and a tap with an empty query starts nothing.
        SearchActivity search = search("[\"k0\",\"k1\",\"k2\",\"k3\",\"k4\",\"k5\",\"k6\",\"k7\",\"k8\",\"k9\",\"k10\"]");
        search.imgSearch.performClick();
        assertNull(shadowOf(search).getNextStartedActivity());
        search.queryEditText.setText("tank");
        search.imgSearch.performClick();
        // Adding "tank" to the full list drops the oldest, k0, so the count stays eleven.
        assertEquals("[\"k1\",\"k2\",\"k3\",\"k4\",\"k5\",\"k6\",\"k7\",\"k8\",\"k9\",\"k10\",\"tank\"]",
                prefs().preferences.getString("SearchKeyword", ""));
        assertEquals("tank", started(search).getStringExtra("keyword"));
    }

    @Test
    public void aRecentKeywordSearchesAgainItsCrossRemovesItDeleteClearsAll() throws Exception {
        SearchActivity search = search("[\"tank\",\"golf\",\"kart\"]");
        // Tapping a keyword row searches again for that keyword without a new query being typed.
        bind(search.recentSearchRecyclerView, 1).itemView.findViewById(R.id.txtKeyword).performClick();
        assertEquals("golf", started(search).getStringExtra("keyword"));
        ((SearchKeywordHolder) bind(search.recentSearchRecyclerView, 0)).removeView.performClick();
        // The cross on position 0 removes "tank" from both prefs and the adapter.
        assertEquals("[\"golf\",\"kart\"]", prefs().preferences.getString("SearchKeyword", ""));
        assertEquals(2, search.recentSearchRecyclerView.getAdapter().getItemCount());
        ViewGroup header = (ViewGroup) search.txtRecentSearch.getChildAt(0);
        // The header's second child clears all keywords, and a fresh activity seeded with nothing
        // shows the section hidden too.
        header.getChildAt(1).performClick();
        assertEquals(View.GONE, search.txtRecentSearch.getVisibility());
        assertEquals(0, search.recentSearchRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, search(null).txtRecentSearch.getVisibility());
    }
}
