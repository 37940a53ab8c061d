/*
 * Drives the category screen under Robolectric by binding its recycler rows to read the names
 * shown, then pushing clicks, typed queries and a faked speech result through its views. Every
 * test starts from loaded(), which waits for the adapter. Results are checked through the intent
 * each action starts and through the category stored in the activity's preferences.
 */
package com.velnelia.thegamescompany.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.bind;
import static testsupport.Screens.started;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import app.adapters.CategoryItemHolder;
import app.loading.LoadingHelper;
import holders.GamesPrefs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class CatActivityTest extends AppTest {

    /**
     * Setup alone is not relied on to produce the adapter, so the helper waits until the adapter
     * field is set before any caller reads the list.
     */
    static CatActivity loaded() {
        CatActivity cat = Robolectric.buildActivity(CatActivity.class).setup().get();
        await(() -> cat.adapter != null);
        return cat;
    }

    /**
     * Reads each bound row's name in adapter order; the count follows the adapter, so after
     * filtering only the remaining rows are listed.
     */
    static List<String> shown(CatActivity cat) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cat.adapter.getItemCount(); i++) {
            names.add(((CategoryItemHolder) bind(cat.categoryRecycler, i)).name.getText().toString());
        }
        return names;
    }

    @Test
    public void listsTheCategoriesAndATapOpensItsGames() {
        CatActivity cat = loaded();
        assertNull(LoadingHelper.dialog);
        assertEquals(List.of("Action", "Adventure", "Arcade", "Puzzle", "Racing", "Sports", "Shooting", "Strategy"), shown(cat));
        // Index 5 is "Sports" in the order asserted just above.
        CategoryItemHolder sports = bind(cat.categoryRecycler, 5);
        sports.itemView.performClick();
        assertEquals(GameListActivity.class.getName(), started(cat).getComponent().getClassName());
        assertEquals("Sports", cat.preferenceHelper.getCategory());
    }

    @Test
    public void typingFiltersAfterThePauseSearchAndIconAtOnceEmptyShowsAllVoiceFills() {
        CatActivity cat = loaded();
        // Filtering is delayed: right after typing all 8 rows remain, and only after 500 ms of
        // main looper time do the matches "Racing" and "Strategy" (both contain "ra") remain.
        cat.queryEditText.setText("ra");
        assertEquals(8, cat.adapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of("Racing", "Strategy"), shown(cat));

        // An empty query restores all 8 at once; "PUZ" matching "Puzzle" shows that matching
        // ignores case, and the search action applies the filter without the wait.
        cat.queryEditText.setText("");
        assertEquals(8, cat.adapter.getItemCount());
        cat.queryEditText.setText("PUZ");
        cat.queryEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("Puzzle"), shown(cat));
        cat.queryEditText.setText("sp");
        cat.searchIcon.performClick();
        assertEquals(List.of("Sports"), shown(cat));

        // The last child of the bar holding the query box is the control that asks for speech
        // input for a result.
        ViewGroup bar = (ViewGroup) cat.queryEditText.getParent();
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        Intent voice = shadowOf(cat).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        // Of the two heard phrases only the first, "shoot", goes into the box, and the list
        // filters to Shooting.
        ArrayList<String> heard = new ArrayList<>(List.of("shoot", "shot"));
        shadowOf(cat).receiveResult(voice, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("shoot", cat.queryEditText.getText().toString());
        assertEquals(List.of("Shooting"), shown(cat));
    }

    @Test
    public void allCategoriesClearsTheChoiceAndContinueKeepsIt() {
        CatActivity cat = loaded();
        GamesPrefs prefs = cat.preferenceHelper;
        // The category is written straight into preferences so the test does not depend on an
        // earlier tap.
        prefs.preferences.edit().putString("CATEGORY", "Racing").commit();
        cat.continueButton.performClick();
        assertEquals(GameListActivity.class.getName(), started(cat).getComponent().getClassName());
        assertEquals("Racing", prefs.getCategory());
        // Continue keeps the stored category and sets the LAUNCH flag; All Categories then stores
        // an empty category.
        assertTrue(prefs.preferences.getBoolean("LAUNCH", false));
        cat.allCategoriesButton.performClick();
        assertEquals(GameListActivity.class.getName(), started(cat).getComponent().getClassName());
        assertEquals("", prefs.getCategory());
    }
}
