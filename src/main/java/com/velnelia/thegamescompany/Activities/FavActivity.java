/*
 * Lists favourite games in a grid, reading the JSON list stored in GamesPrefs on create and again
 * on every resume. Each load reverses the list so the newest entries come first, drops repeats,
 * and gives the result to a RecentGamesAdapter whose removal callback shares that same list. When
 * nothing is stored, the empty-state layout replaces the grid. Going back plays a downward
 * transition.
 */
package com.velnelia.thegamescompany.Activities;

import holders.GamesPrefs;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.gson.Gson;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

import app.base.BaseActivity;

import java.util.ArrayList;

import app.adapters.RecentGamesAdapter;

import app.callbacks.FavRemoveCallback;

import app.ads.AdsUtility;

public class FavActivity extends BaseActivity {
    /**
     * Each load replaces this with the parsed list when the stored JSON is non-empty; otherwise it
     * keeps its previous contents.
     */
    public ArrayList<GamesItem> favourites = new ArrayList();
    public GridView gridView;
    public TextView title;
    public GamesPrefs mGamesPrefs;
    public LinearLayoutCompat llEmpty;


    /**
     * Plays the downward transition after the default back handling, matching the upward one the
     * dashboard uses to open this screen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.downin, R.anim.downout);
    }

    public void onBack(View view) {
        onBackPressed();
    }

    public void back(View view) {
        onBackPressed();
        overridePendingTransition(R.anim.downin, R.anim.downout);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, so the title bar is removed first;
        // the fullscreen flag also hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fav);

        title = findViewById(R.id.title);
        llEmpty = findViewById(R.id.llEmpty);
        llEmpty.setVisibility(View.GONE);

        gridView = findViewById(R.id.recyclerView);

        mGamesPrefs = new GamesPrefs(getApplicationContext());

        title.setText("Favourite Games");

        LinearLayout bottomAdView = findViewById(R.id.banner_container);
        AdsUtility.loadNativeAd(this, bottomAdView);

        loadFavourites();

    }


    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on resume picks up favourites changed on other screens.
        loadFavourites();
    }


    public final void loadFavourites() {
        Gson gson = new Gson();
        String json = this.mGamesPrefs.getFavouriteGames();
        if (!json.isEmpty()) {
            // Gson needs the type token to know the list holds GamesItem objects and not plain
            // maps.
            this.favourites = gson.fromJson(json, new GamesItemListTokenC().getType());
        }
        // newest first, without duplicates
        ArrayList<GamesItem> notReversedList = new ArrayList();
        for (int i = this.favourites.size() - 1; i >= 0; i--) {
            if (!notReversedList.contains(this.favourites.get(i))) {
                notReversedList.add(this.favourites.get(i));
            }
        }
        // The removal callback gets the same list object the adapter shows, plus the Gson instance
        // and an integer code.
        RecentGamesAdapter adapter = new RecentGamesAdapter(this, this, notReversedList, new FavRemoveCallback(this, notReversedList, gson, 12));
        gridView.setAdapter(adapter);
        // The empty state follows the stored list's size; the shown list is empty exactly when the
        // stored one is, because removing repeats never drops every item.
        if (this.favourites.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }
    }
}
