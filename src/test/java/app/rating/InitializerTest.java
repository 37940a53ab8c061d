/*
 * Robolectric tests for the rating prompt shown by Initializer.showIfDue. Two preference files
 * drive it: apprater holds launch_count and the dontshowagain opt-out, and GameCompany_pref holds
 * RatingTotalCount. Each call raises launch_count, and the prompt shows once that count reaches 3
 * and the total is a multiple of the server's rating_count. It keeps showing on later due calls
 * until the opt-out is set. The star, later and rate buttons are then exercised on the shown
 * dialog.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnelia.thegamescompany.Activities.DashboardActivity;
import com.velnelia.thegamescompany.Activities.MainActivity;
import com.velnelia.thegamescompany.Activities.SplashActivity;
import com.velnelia.thegamescompany.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class InitializerTest extends AppTest {

    /**
     * Star image ids in order; clicking index i selects rating i + 1.
     */
    private static final int[] STARS = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5};

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    // Sets the prompt's launch count and the app's launch total
    private static void counts(long launches, int total) {
        prefs("apprater").edit().putLong("launch_count", launches).commit();
        prefs("GameCompany_pref").edit().putInt("RatingTotalCount", total).commit();
    }

    // The showing rating prompt, or null
    private static Dialog prompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog containing btnRate counts, so an unrelated latest dialog gives
        // null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btnRate) != null ? dialog : null;
    }

    private static Dialog showOn(Activity activity) {
        Initializer.showIfDue(activity);
        return prompt();
    }

    @Test
    public void dashboardPromptsOnThirdLaunchWhenTotalIsMultipleOfRatingCount() {
        // The override makes rating_count 4, so only the third launch, whose total the final check
        // shows reaches 4, is due.
        server.adOverrides.put("rating_count", "4");
        for (int launch = 1; launch <= 3; launch++) {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            await(() -> dashboard.homeResponse != null);
            // Two seconds of looper time let any delayed main-thread work, including the prompt,
            // run before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("launch " + launch, launch == 3, prompt() != null);
        }
        assertEquals(4, prefs("GameCompany_pref").getInt("RatingTotalCount", 0));
    }

    @Test
    public void mainActivityPromptsWhenDue() {
        // Launch count 2 becomes 3 during setup and 5 is a multiple of the default rating count,
        // so MainActivity shows the prompt.
        counts(2, 5);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(prompt());
    }

    @Test
    public void dueFromThirdCountOnMultiplesUntilOptedOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        counts(0, 10);
        // The first two calls raise launch_count to 1 and 2, too early even with total 10.
        assertNull(showOn(activity));
        assertNull(showOn(activity));
        prefs("GameCompany_pref").edit().putInt("RatingTotalCount", 11).commit();
        // The third call reaches count 3, but 11 is not a multiple, so nothing shows.
        assertNull(showOn(activity));
        prefs("GameCompany_pref").edit().putInt("RatingTotalCount", 15).commit();
        // The fourth call, with total 15, shows the prompt.
        Dialog dialog = showOn(activity);
        assertNotNull(dialog);
        dialog.dismiss();
        prefs("apprater").edit().putBoolean("dontshowagain", true).commit();
        assertNull(showOn(activity));
        // The opted-out call did not raise the count, which stays at 4.
        assertEquals(4, prefs("apprater").getLong("launch_count", 0));
    }

    @Test
    public void eachStarSetsImagesTextAndFeedbackField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        counts(2, 5);
        Dialog dialog = showOn(activity);
        TextView rate = dialog.findViewById(R.id.btnRate);
        TextView title = dialog.findViewById(R.id.txtTitle);
        View feedback = dialog.findViewById(R.id.edit_query);
        // The rate button starts disabled and the feedback field hidden until a star is chosen.
        assertFalse(rate.isEnabled());
        assertEquals(View.GONE, feedback.getVisibility());
        for (int star = 0; star < 5; star++) {
            dialog.findViewById(STARS[star]).performClick();
            // The clicked star and every star before it are filled; the rest are empty.
            for (int other = 0; other < 5; other++) {
                ImageView image = dialog.findViewById(STARS[other]);
                assertEquals(star + "/" + other, other <= star ? R.drawable.ic_fill_rating : R.drawable.ic_empty_rating,
                        shadowOf(image.getDrawable()).getCreatedFromResId());
            }
            assertEquals(star + 1, Initializer.selectedRating);
            assertTrue(rate.isEnabled());
            // Ratings 1 to 3 label the button Feedback and show the text field; 4 and 5 change the
            // label and hide it.
            assertEquals(star < 3 ? "Feedback" : "Submit Review", rate.getText().toString());
            assertEquals(star < 3 ? View.VISIBLE : View.GONE, feedback.getVisibility());
            // Titles: ratings 1 and 2 share one, 3 has its own, and 4 and 5 share another.
            assertTrue(title.getText().toString().startsWith(star < 2 ? "Oh! Too bad!" : star == 2 ? "Umm!" : "Yay!"));
        }
    }

    @Test
    public void laterDismissesRateSendsFeedbackOrOpensStoreThenStops() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        counts(2, 5);
        Dialog dialog = showOn(activity);
        // Later only dismisses without opting out, so the next due call shows the prompt again.
        dialog.findViewById(R.id.btnLater).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs("apprater").getBoolean("dontshowagain", false));

        dialog = showOn(activity);
        // Two stars take the mail branch, with the typed text as the message body.
        dialog.findViewById(R.id.img2).performClick();
        ((EditText) dialog.findViewById(R.id.edit_query)).setText("More puzzles");
        dialog.findViewById(R.id.btnRate).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("More puzzles", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());
        assertTrue(prefs("apprater").getBoolean("dontshowagain", false));
        // After the rate button the opt-out blocks any further prompt.
        assertNull(showOn(activity));

        // Clearing the opt-out allows one more prompt, where five stars open the market: store
        // link for the app's package.
        prefs("apprater").edit().putBoolean("dontshowagain", false).commit();
        dialog = showOn(activity);
        dialog.findViewById(R.id.img5).performClick();
        dialog.findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=com.velnelia.thegamescompany",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(prefs("apprater").getBoolean("dontshowagain", false));
    }
}
