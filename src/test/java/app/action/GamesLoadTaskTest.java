package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velnelia.thegamescompany.Activities.MainActivity;
import com.velnelia.thegamescompany.Model.GamesItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class GamesLoadTaskTest extends AppTest {

    @Test
    public void storedCategoriesAreTheTagsOfTheGrid() {
        RuntimeEnvironment.getApplication().getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE)
                .edit().putString("CATEGORIES", "[\"Racing\",\"Sports\"]").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.gridView.getAdapter() != null);
        assertEquals(8, main.gridView.getAdapter().getCount());
        for (Object game : main.games) {
            assertTrue(List.of("Racing", "Sports").contains(((GamesItem) game).getGameCategory()));
        }
    }
}
