package app.gameweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velnelia.thegamescompany.Activities.GameListActivity;
import com.velnelia.thegamescompany.Activities.GameListBySearchActivity;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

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
    public void categoryPageFillsGridWithThumbnailsAndPagePastEndAddsNothing() {
        RuntimeEnvironment.getApplication().getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE)
                .edit().putString("CATEGORY", "Puzzle").commit();
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class).setup().get();
        await(() -> list.gridView.getAdapter() != null);
        assertEquals(5, list.gridView.getAdapter().getCount());
        for (GamesItem game : list.games) {
            assertEquals("Puzzle", game.getGameCategory());
        }
        ImageView image = list.adapter.getView(0, null, new FrameLayout(list)).findViewById(R.id.imageView);
        await(() -> image.getDrawable() instanceof BitmapDrawable);

        GameLoadTask next = new GameLoadTask(list);
        next.execute();
        await(() -> next.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(3, list.loadedPage);
        assertFalse(list.isScrolling);
        assertEquals(5, list.adapter.getCount());
    }

    @Test
    public void searchWithNoMatchSaysGameNotFound() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameListBySearchActivity.class)
                .putExtra("keyword", "Nothing Like This");
        GameListBySearchActivity search = Robolectric.buildActivity(GameListBySearchActivity.class, intent).setup().get();
        await(() -> "Game Not Found!!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(search.games.isEmpty());
        assertEquals(1, search.loadedPage);
    }
}
