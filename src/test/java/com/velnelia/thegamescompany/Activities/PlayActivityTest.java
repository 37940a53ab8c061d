/*
 * Robolectric tests that drive PlayActivity from intent extras or, with no extras, from game state
 * held in shared preferences, and then assert on its web view, text, icons, visibility flags and
 * stored JSON. The extras, open, prefs, ids, icon and idle helpers are shared by every test: open
 * starts the activity and waits for its first web view load, prefs and ids read back what the
 * activity persisted, and idle moves the paused main looper's clock forward for delayed UI steps.
 * Recents and favourites are checked as JSON arrays of GamesItem whose game ids are compared in
 * order.
 */
package com.velnelia.thegamescompany.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.base.PlayDialog;
import testsupport.AppTest;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest extends AppTest {
    /**
     * Every game URL is this prefix plus the game id, so a loaded URL can be compared with URL +
     * id.
     */
    static final String URL = "https://games.example/play/";

    static Intent extras(String id) {
        // The icon points at the test server's thumb path, so the icon load can finish and the
        // first test can wait for a drawable.
        return new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("icon", server.baseUrl() + "thumb/" + id + ".png")
                .putExtra("name", "Game " + id).putExtra("url", URL + id).putExtra("id", id)
                .putExtra("des", "About " + id).putExtra("category", "Action");
    }

    static PlayActivity open(Intent intent) {
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        // setup() runs the lifecycle to resumed, and waiting here for a loaded URL means each
        // caller sees the game already requested in the web view.
        await(() -> shadowOf(play.webView).getLastLoadedUrl() != null);
        return play;
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, and the file name matches the one the activity writes, so tests
        // can seed and read keys such as RECENTS directly.
        return RuntimeEnvironment.getApplication().getSharedPreferences("GameCompany_pref", 0);
    }

    static List<String> ids(String json) {
        List<String> ids = new ArrayList<>();
        // The JSON is an array of GamesItem, and the ids come back in stored order, so position 0
        // is the oldest entry.
        for (GamesItem game : new Gson().fromJson(json, GamesItem[].class)) {
            ids.add(game.getGameID());
        }
        return ids;
    }

    static int icon(ImageView view) {
        // getCreatedFromResId gives the resource id the drawable was inflated from, which lets
        // icons be compared with R.drawable constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void idle(int seconds) {
        // idleFor advances the main looper's clock and runs any task posted with a delay up to
        // that many seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void opensGameFromExtrasAndTapOnPlayRecordsIt() {
        PlayActivity play = open(extras("101"));
        assertEquals(URL + "101", shadowOf(play.webView).getLastLoadedUrl());
        assertEquals("Game 101", play.gameNameText.getText().toString());
        assertEquals("About 101", play.gameDesText.getText().toString());
        assertEquals("Action Games", play.titleText.getText().toString());
        await(() -> play.gameIcon.getDrawable() != null);
        // Three seconds of delayed tasks run here before the play overlay is expected to be
        // visible.
        idle(3);
        assertEquals(View.VISIBLE, play.playLayout.getVisibility());
        play.playLayout.performClick();
        assertEquals(View.INVISIBLE, play.loadingLayout.getVisibility());
        // The tap on the play layout is what stores the game in recents.
        assertEquals(List.of("101"), ids(play.prefsHelper.getRecents()));
    }

    @Test
    public void recentsMoveAPlayedGameToNewestAndKeepTwenty() {
        // Twenty entries with ids 1 to 20 fill recents before the activity opens.
        List<GamesItem> stored = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            stored.add(new GamesItem("Game " + i, "", URL + i, "" + i, "", "Action"));
        }
        prefs().edit().putString("RECENTS", new Gson().toJson(stored)).commit();
        // Replaying id 5, which is already stored, moves it to the end without a duplicate: the
        // size stays 20, the first is still 1, the last is 5, and 5 appears once.
        open(extras("5")).playLayout.performClick();
        List<String> recents = ids(prefs().getString("RECENTS", ""));
        assertEquals(20, recents.size());
        assertEquals("1", recents.get(0));
        assertEquals("5", recents.get(19));
        assertEquals(1, recents.stream().filter("5"::equals).count());

        // A new id pushes out the oldest entry: 1 is dropped, so the list runs from 2 to 101 and
        // still holds 20.
        open(extras("101")).playLayout.performClick();
        recents = ids(prefs().getString("RECENTS", ""));
        assertEquals(20, recents.size());
        assertEquals("2", recents.get(0));
        assertEquals("101", recents.get(19));
    }

    @Test
    public void favouriteButtonsAddWithShortcutAndRemove() {
        PlayActivity play = open(extras("101"));
        assertEquals(R.drawable.ic_unfav, icon(play.favoriteButton));
        play.favoriteButton.performClick();
        assertEquals(R.drawable.ic_fav, icon(play.favoriteButton));
        assertEquals(List.of("101"), ids(play.prefsHelper.getFavorites()));
        // Adding a favourite also pins a shortcut whose id is "game_" plus the game id.
        assertEquals("game_101", play.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getId());

        // A second activity for the same id reads the favourite back from prefs, so its favButton
        // starts filled, and a tap empties the stored list.
        PlayActivity again = open(extras("101"));
        assertEquals(R.drawable.ic_fav, icon(again.favButton));
        again.favButton.performClick();
        assertEquals(R.drawable.ic_unfav, icon(again.favButton));
        assertEquals(List.of(), ids(again.prefsHelper.getFavorites()));
    }

    @Test
    public void withoutExtrasPlaysStoredGameAndNextGoesOnThenPastThePage() {
        prefs().edit().putString("CATEGORY", "Action").putInt("gameIndex", 3).putInt("page", 1)
                .putInt("AdsTotalCount", 9).commit(); // the interstitial step passes at once
        PlayActivity play = open(new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class));
        // With no extras, the game list for the stored category and page comes from the server,
        // and the stored gameIndex 3 chooses games[3].
        assertEquals(5, play.games.size());
        assertEquals("Robot Rampage", play.gameNameText.getText().toString());
        assertEquals(play.games.get(3).getGameurl(), shadowOf(play.webView).getLastLoadedUrl());

        play.playLayout.performClick();
        play.findViewById(R.id.btnNext).performClick();
        // Next moves gameIndex from 3 to 4, loads games[4] and shows the loading layout, and the
        // name only changes after one second of looper time.
        assertEquals(4, prefs().getInt("gameIndex", -1));
        assertEquals(play.games.get(4).getGameurl(), shadowOf(play.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, play.loadingLayout.getVisibility());
        idle(1);
        assertEquals(play.games.get(4).getGameName(), play.gameNameText.getText().toString());

        play.playLayout.performClick();
        play.findViewById(R.id.btnNext).performClick();
        // At index 4, the last of the 5 games, Next moves on to page 2 and resets the index to 0.
        assertEquals(2, prefs().getInt("page", -1));
        assertEquals(0, prefs().getInt("gameIndex", -1));
        // page 2 of the category is empty: play starts over from the first game of page 1
        await(() -> shadowOf(play.webView).getLastLoadedUrl().equals("https://games.example/play/ninja-rooftop-run/"));
        assertEquals(1, prefs().getInt("page", -1));
    }

    @Test
    public void noAnswerFromServerResetsThePageAndSaysSo() {
        // Pointing the server property at an address the request cannot reach makes the page fetch
        // fail, and the finally block restores the test server's address for later tests.
        System.setProperty("thegames.server", "http://127.0.0.1:1/");
        try {
            prefs().edit().putInt("page", 3).commit();
            // Built without an intent, the activity takes the stored-page path, and the failure
            // resets both pageIndex and the stored page from 3 to 0 and shows a toast.
            PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
            await(() -> "Something went wrong. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, play.pageIndex);
            assertEquals(0, prefs().getInt("page", -1));
        } finally {
            server.setAddressProperty();
        }
    }

    @Test
    public void barButtonsReloadMuteFullScreenAndShare() {
        PlayActivity play = open(extras("101"));
        play.playLayout.performClick();
        play.findViewById(R.id.btnReload).performClick();
        assertEquals(1, shadowOf(play.webView).getReloadInvocations());
        assertEquals(View.VISIBLE, play.loadingLayout.getVisibility());
        // Each poll idles one more second, so the wait ends once the delayed step after the reload
        // has hidden the loading layout.
        await(() -> {
            idle(1);
            return play.loadingLayout.getVisibility() == View.INVISIBLE;
        });

        AudioManager audio = (AudioManager) play.getSystemService(Context.AUDIO_SERVICE);
        // Mute writes SOUND false and sets music volume to 0, and the second tap writes true and
        // restores the stream's maximum volume.
        play.muteButton.performClick();
        assertFalse(prefs().getBoolean("SOUND", true));
        assertEquals(R.drawable.ic_mute, icon(play.muteButton));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        play.muteButton.performClick();
        assertTrue(prefs().getBoolean("SOUND", false));
        assertEquals(R.drawable.ic_unmute, icon(play.muteButton));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Full screen hides the game frame and ffTestContainer and shows the exit button, and the
        // exit button reverses all three.
        play.findViewById(R.id.btnFullScreen).performClick();
        assertEquals(View.GONE, play.gameFrame.getVisibility());
        assertEquals(View.VISIBLE, play.fullExitButton.getVisibility());
        assertEquals(View.GONE, play.ffTestContainer.getVisibility());
        play.fullExitButton.performClick();
        assertEquals(View.VISIBLE, play.gameFrame.getVisibility());
        assertEquals(View.GONE, play.fullExitButton.getVisibility());
        assertEquals(View.VISIBLE, play.ffTestContainer.getVisibility());

        play.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser, and the send intent wrapped inside it carries text that contains
        // the package name.
        Intent chooser = shadowOf(play).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(play.getPackageName()));
    }

    @Test
    public void aStoreLinkInTheGameOpensTheStoreAndLeavesTheGameShown() {
        PlayActivity play = open(extras("101"));
        // Returning true means the web view does not navigate, so the last loaded URL stays the
        // game while the market link starts as its own activity.
        assertTrue(shadowOf(play.webView).getWebViewClient().shouldOverrideUrlLoading(play.webView, "market://details?id=game.example"));
        assertEquals(URL + "101", shadowOf(play.webView).getLastLoadedUrl());
        assertEquals("market://details?id=game.example", shadowOf(play).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksFirstAndYesLeavesAfterTheInterstitialStep() {
        PlayActivity play = open(extras("101"));
        play.findViewById(R.id.btnBack).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PlayDialog && dialog.isShowing());
        // No closes the dialog and leaves the activity running.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(play.isFinishing());

        // The back button on the loading layout opens the same confirmation, and Yes finishes the
        // activity only after the interstitial step has raised AdsCount to 1.
        play.findViewById(R.id.btnBackLoading).performClick();
        Dialog yes = ShadowDialog.getLatestDialog();
        yes.findViewById(R.id.btnYes).performClick();
        assertFalse(yes.isShowing());
        assertTrue(play.isFinishing());
        assertEquals(1, prefs().getInt("AdsCount", 0));
    }
}
