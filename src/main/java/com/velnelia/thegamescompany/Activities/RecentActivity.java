/*
 * Shows the stored recently played games in a grid, newest first, inside the favourites layout
 * with its own title and empty-state text. loadRecents rebuilds the list and a fresh adapter from
 * "RECENTS" both in onCreate and in every onResume, so games played elsewhere appear on return.
 */
package com.velnelia.thegamescompany.Activities;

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

import java.util.ArrayList;

import app.adapters.RecentGamesAdapter;
import app.ads.AdsUtility;
import app.base.BaseActivity;
import app.callbacks.FavRemoveCallback;
import holders.GamesPrefs;

/** FavActivity's twin over the recently played games ("RECENTS"), in its layout. */
public class RecentActivity extends BaseActivity {
    public ArrayList<GamesItem> recents = new ArrayList<>();
    public GridView gamesList;
    public TextView title;
    public GamesPrefs prefs;
    public LinearLayoutCompat emptyView;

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
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fav);

        title = findViewById(R.id.title);
        emptyView = findViewById(R.id.llEmpty);
        emptyView.setVisibility(View.GONE);
        ((TextView) emptyView.getChildAt(0)).setText("No recent games yet");

        gamesList = findViewById(R.id.recyclerView);

        prefs = new GamesPrefs(getApplicationContext());

        title.setText("Recent Games");

        LinearLayout bottomAdView = findViewById(R.id.banner_container);
        AdsUtility.loadNativeAd(this, bottomAdView);

        loadRecents();
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadRecents();
    }

    public final void loadRecents() {
        Gson gson = new Gson();
        String json = this.prefs.getRecents();
        // With nothing stored, recents keeps its previous contents, which is the empty list on the
        // first load.
        if (!json.isEmpty()) {
            this.recents = gson.fromJson(json, new GamesItemListTokenD().getType());
        }
        // newest first, without duplicates
        ArrayList<GamesItem> notReversedList = new ArrayList<>();
        // Walking from the end keeps the newest occurrence of each game, matched by gameID through
        // GamesItem.equals. A stored list [A, B, A, C] shows as C, A, B.
        for (int i = this.recents.size() - 1; i >= 0; i--) {
            if (!notReversedList.contains(this.recents.get(i))) {
                notReversedList.add(this.recents.get(i));
            }
        }
        RecentGamesAdapter adapter = new RecentGamesAdapter(this, this, notReversedList, new FavRemoveCallback(this, notReversedList, gson, 13));
        gamesList.setAdapter(adapter);
        // Testing recents instead of the deduplicated list gives the same answer, since removing
        // duplicates never empties a non-empty list.
        if (this.recents.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            gamesList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            gamesList.setVisibility(View.VISIBLE);
        }
    }
}
