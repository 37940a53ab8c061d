/*
 * Checks the search screen's empty result: a keyword with no match gives a Game Not Found!! toast,
 * an empty game list and loadedPage at 1.
 */
package app.gameweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velnelia.thegamescompany.Activities.GameListBySearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class GameLoadTaskTest extends AppTest {

    @Test
    public void searchWithNoMatchSaysGameNotFound() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameListBySearchActivity.class)
                .putExtra("keyword", "Nothing Like This");
        GameListBySearchActivity search = Robolectric.buildActivity(GameListBySearchActivity.class, intent).setup().get();
        // The search completes asynchronously, so the test waits for the toast instead of
        // asserting right after setup.
        await(() -> "Game Not Found!!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(search.games.isEmpty());
        assertEquals(1, search.loadedPage);
    }
}
