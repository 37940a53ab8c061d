/*
 * Sets up the game screen and holds the state that its helper classes act on. onCreate reads the
 * stored game index and page, configures the WebView, gives each button a PlayActionListener with
 * its own action number, requests the ads and starts GameLoadTask. currentGame() decides which
 * game is meant, and both isFavorite() and createShortcut() build on its answer. The listeners and
 * tasks are built with this activity and share its public fields.
 */
package com.velnelia.thegamescompany.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.gson.Gson;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.action.ImmersiveModeListener;
import app.action.NextGameAction;
import app.action.PlayActionListener;
import app.ads.AdsUtility;
import app.ads.BannerAdListener;
import app.base.BaseActivity;
import app.base.PlayDialog;
import app.gameweb.GameLoadTask;
import app.gameweb.WebClientHandler;
import holders.GamesPrefs;

/**
 * The game screen. With the extras icon, name, url, id, des and category it plays that game;
 * without them it plays the game at the stored game index of the stored category's stored page.
 * GameLoadTask loads that page into games either way, for "next game".
 */
public class PlayActivity extends BaseActivity {
    public final String logTag = "PlayActivity";

    /**
     * Stays empty until GameLoadTask fills it, so until then currentGame() yields null for a
     * screen opened without a url extra.
     */
    public final ArrayList<GamesItem> games = new ArrayList<>();
    public GamesPrefs prefsHelper;
    // the game url from the extras; null once the screen plays from games
    public String urlExtra;
    // GameLoadTask's page address and its answer
    public String pendingId, pendingTag;
    public int gameIndex, pageIndex, errorFlag;

    public WebView webView;
    public ImageView gameIcon, favoriteButton, favButton, muteButton;
    public TextView titleText, gameNameText, gameDesText;
    public View loadingLayout, loadingAnimation, playLayout, gameFrame, fullExitButton;
    public LinearLayout ffTestContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // Created first, because the stored index, page, sound switch and premium flag below are
        // all read through its preferences.
        prefsHelper = new GamesPrefs(getApplicationContext());

        webView = findViewById(R.id.webView);
        gameIcon = findViewById(R.id.gameIcon);
        favoriteButton = findViewById(R.id.favoriteButton);
        favButton = findViewById(R.id.favButton);
        muteButton = findViewById(R.id.muteButton);
        titleText = findViewById(R.id.titleText);
        gameNameText = findViewById(R.id.gameNameText);
        gameDesText = findViewById(R.id.gameDesText);
        loadingLayout = findViewById(R.id.loadingLayout);
        loadingAnimation = findViewById(R.id.loadingAnimation);
        playLayout = findViewById(R.id.playLayout);
        gameFrame = findViewById(R.id.gameFrame);
        fullExitButton = findViewById(R.id.fullExitButton);
        ffTestContainer = findViewById(R.id.ffTestContainer);
        gameDesText.setMovementMethod(new ScrollingMovementMethod());

        // A non-null url keeps currentGame() on the extras for the whole life of this screen, and
        // shortcuts from createShortcut always carry one.
        urlExtra = getIntent().getStringExtra("url");
        SharedPreferences preferences = prefsHelper.preferences;
        gameIndex = preferences.getInt("gameIndex", 0);
        // pages count from 1; a stored 0 means start from the first
        pageIndex = Math.max(preferences.getInt("page", 0), 1);

        // Lets the page's scripts and DOM storage run and lets media start without a tap. Wide
        // viewport with overview mode lays the page out at its own width and zooms out to fit the
        // view.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebClientHandler(this));

        // With no stored "SOUND" value the switch counts as on.
        muteButton.setImageResource(preferences.getBoolean("SOUND", true) ? R.drawable.ic_unmute : R.drawable.ic_mute);

        // PlayActionListener's action ids, in order
        int[] buttons = {R.id.favoriteButton, R.id.favButton, R.id.btnBackLoading, R.id.playLayout, R.id.btnBack,
                R.id.btnShare, R.id.btnNext, R.id.btnFullScreen, R.id.fullExitButton, R.id.muteButton, R.id.btnReload};
        // Index i is the action number PlayActionListener receives, so the order of the array
        // matters. btnNext, at position 6, gets action 6, and inserting an id earlier would shift
        // the action of every later button.
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new PlayActionListener(this, i));
        }

        // the loading ad; when its step is over the play button shows
        AdsUtility.loadBannerAd(this, (LinearLayout) findViewById(R.id.nativeContainer), new NextGameAction(this));
        adView = new AdView(this, preferences.getString("BannerAdUnitIdFB", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID"), AdSize.BANNER_HEIGHT_50);
        // For premium users the banner view is neither added nor loaded, while the loading ad
        // above is requested either way.
        if (!preferences.getBoolean("isPremium", false)) {
            ffTestContainer.addView(adView);
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new BannerAdListener(ffTestContainer, 0)).build());
        }

        new GameLoadTask(this).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sticky immersive full-screen mode
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Runs on every resume, so the flags are set again each time the screen comes back.
        // ImmersiveModeListener is told of each later change of system UI visibility.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(this, 1));
    }

    /** Asks first; the dialog's "Yes" leaves after the interstitial step. */
    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the screen directly.
        new PlayDialog(this).show();
    }

    /** The game being played: from the extras, or games at gameIndex (null before they load). */
    public GamesItem currentGame() {
        // The extras take priority: a screen opened with a url never reads games. Extras other
        // than url that are absent become null fields.
        if (urlExtra != null) {
            Intent in = getIntent();
            return new GamesItem(in.getStringExtra("name"), in.getStringExtra("icon"), urlExtra,
                    in.getStringExtra("id"), in.getStringExtra("des"), in.getStringExtra("category"));
        }
        // An index past the end, which includes any index while games is still empty, yields null
        // rather than throwing.
        return gameIndex < games.size() ? games.get(gameIndex) : null;
    }

    public boolean isFavorite() {
        String json = prefsHelper.getFavorites();
        GamesItem game = currentGame();
        // Short-circuits before Gson when there is no game or no saved list. contains() goes
        // through GamesItem.equals, so a saved entry with the same gameID counts even if its other
        // fields differ.
        return game != null && !json.isEmpty()
                && Arrays.asList(new Gson().fromJson(json, GamesItem[].class)).contains(game);
    }

    /** Forgets the last game's pages before the next one loads. */
    public void clearWebData() {
        webView.clearHistory();
        // Passing true also removes the cached files on disk, not just those in memory.
        webView.clearCache(true);
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() is null when no network is active, hence the check before
        // isConnected().
        return manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected();
    }

    /** Offers the launcher a shortcut that opens the current game here. */
    public static void createShortcut(PlayActivity activity) {
        GamesItem game = activity.currentGame();
        if (game == null || !ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            return;
        }
        // The extras use the same keys that currentGame() reads, so the pinned shortcut reopens
        // this screen on this game. A shortcut intent needs an action, hence ACTION_VIEW.
        Intent intent = new Intent(activity, PlayActivity.class).setAction(Intent.ACTION_VIEW)
                .putExtra("icon", game.getGameImage()).putExtra("name", game.getGameName())
                .putExtra("url", game.getGameurl()).putExtra("id", game.getGameID())
                .putExtra("des", game.getGamedes()).putExtra("category", game.getGameCategory());
        // One shortcut id per game: gameID "42" gives "game_42".
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, "game_" + game.getGameID())
                .setShortLabel(game.getGameName())
                .setIcon(IconCompat.createWithResource(activity, R.drawable.ic_gold_button))
                .setIntent(intent)
                .build();
        // With a null callback, nothing reports whether the user accepted the pin.
        ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null);
    }
}
