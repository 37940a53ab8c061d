/*
 * Builds the game search screen. onCreate copies the recommended and top popular games of a
 * HomeResponse from the launching intent into GamesItem lists and shows them in two horizontal
 * RecyclerViews. Recent keywords are kept in preferences as one JSON string array under
 * "SearchKeyword": onResume reads them into recentSearchKeywords and rebuilds their adapter, and
 * onDelete empties both. Voice search goes through onVoice, then onActivityResult, which feeds the
 * first recognized phrase through the search icon's click listener.
 */
package com.velnelia.thegamescompany.Activities;

import holders.GamesPrefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.SearchEditorActionListener;
import app.action.UpdateDialogClickListener;

import app.adapters.GameCardAdapter;
import app.adapters.MultiTypeAdapter;
import app.adapters.RecommendedAdapter;

import app.ads.AdsUtility;

import com.google.gson.Gson;
import com.velnelia.thegamescompany.Model.Game;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.Model.HomeResponse;
import com.velnelia.thegamescompany.R;

import app.base.BaseActivity;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {
    public RecyclerView bestTrendingGameRecyclerView, recommendedGameRecyclerView, recentSearchRecyclerView;
    public AppCompatTextView recenlyTitle, llTopPopularGame;
    public LinearLayoutCompat txtRecentSearch;
    public AppCompatImageView imgSearch;
    public HomeResponse homeResponse;
    public GamesPrefs preferenceHelper;
    /**
     * Holds the keywords the recent-search adapter is built on; onResume replaces it with the
     * parsed stored value whenever that value is non-empty.
     */
    public MultiTypeAdapter recentSearchAdapter;
    public EditText queryEditText;
    public ArrayList<String> recentSearchKeywords = new ArrayList<>();

    public final ArrayList<GamesItem> recommendedGameList = new ArrayList<>();
    public final ArrayList<GamesItem> topPopularGames = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        preferenceHelper = new GamesPrefs(getApplicationContext());

        // The intent must carry a HomeResponse under "data"; without it homeResponse stays null
        // and reading the recommended games below throws a NullPointerException.
        if(getIntent().hasExtra("data"))
            homeResponse = (HomeResponse) getIntent().getSerializableExtra("data");

        final LinearLayout adContainerView = findViewById(R.id.banner_container);

        // Load an ad into the banner container
        AdsUtility.loadNativeAd(this, adContainerView);

        // initialise views
        recenlyTitle = findViewById(R.id.txtRecentlyGames);
        llTopPopularGame = findViewById(R.id.llTopPopularGame);

        // Both headers start hidden and are shown only when the top popular list turns out
        // non-empty; an empty list keeps them hidden.
        recenlyTitle.setVisibility(View.GONE);
        llTopPopularGame.setVisibility(View.GONE);

        bestTrendingGameRecyclerView = findViewById(R.id.rvTredingGame);
        recommendedGameRecyclerView = findViewById(R.id.rvRecommendedGames);

        txtRecentSearch = findViewById(R.id.txtRecentSearch);
        recentSearchRecyclerView = findViewById(R.id.rvRecentSearch);
        queryEditText = findViewById(R.id.edit_query);
        imgSearch = findViewById(R.id.imgSearch);
        imgSearch.setOnClickListener(new UpdateDialogClickListener(0, this));
        queryEditText.setOnEditorActionListener(new SearchEditorActionListener(this, 2));

        // update recommendedGame List
        recommendedGameList.clear();
        // Each Game is copied field by field into a GamesItem, the item type the adapters take;
        // the top popular list below goes through the same conversion.
        ArrayList<Game> list = homeResponse.getRecommendedGames();
        for (int i = 0; i < list.size(); i++) {
            Game game = list.get(i);
            recommendedGameList.add(new GamesItem(game.getGameName(), game.getImageSource(), game.getGameLink(), game.getId(), game.getGameDescription(), game.getCategory()));
        }

        // update TopPopular game list
        topPopularGames.clear();
        ArrayList<Game> tranding = homeResponse.getTopPopularGames();
        for (int i = 0; i < tranding.size(); i++) {
            Game game = tranding.get(i);
            topPopularGames.add(new GamesItem(game.getGameName(), game.getImageSource(), game.getGameLink(), game.getId(), game.getGameDescription(), game.getCategory()));
        }

        //for rececntly trending games
        bestTrendingGameRecyclerView.setLayoutManager(new LinearLayoutManager(SearchActivity.this, RecyclerView.HORIZONTAL, false));
        GameCardAdapter trandingAdapter = new GameCardAdapter(this, topPopularGames, 0);
        bestTrendingGameRecyclerView.setAdapter(trandingAdapter);

        //for reecommended games
        recommendedGameRecyclerView.setLayoutManager(new LinearLayoutManager(SearchActivity.this, RecyclerView.HORIZONTAL, false));
        RecommendedAdapter recommendedAdapter = new RecommendedAdapter(this, recommendedGameList);
        recommendedGameRecyclerView.setAdapter(recommendedAdapter);

        if(topPopularGames.size() > 0) {
            recenlyTitle.setVisibility(View.VISIBLE);
            llTopPopularGame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1234 is the one onVoice starts recognition with; a cancelled recognition or
        // missing data leaves the search box untouched.
        if (requestCode == 1234 && resultCode == RESULT_OK && null != data) {
            // put the first recognized phrase into the search box and run the search
            ArrayList<String> result = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            // Assumes the recognizer returned at least one phrase; an empty result list would
            // throw here.
            queryEditText.setText(result.get(0));
            // A programmatic click sends the spoken query through the same listener as a tap on
            // the search icon.
            imgSearch.performClick();
        }
    }

    public void onBack(View view) {
        // Runs after onBackPressed, which finishes the activity, so the up-out animation replaces
        // the default exit transition.
        onBackPressed();
        overridePendingTransition(R.anim.upin, R.anim.upout);
    }

    @Override
    public void onBackPressed() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus; the resulting exception is
            // swallowed so the back press still goes through.
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.RESULT_UNCHANGED_SHOWN);
        } catch (Exception e) {}
        super.onBackPressed();
    }

    public void onVoice(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");

            startActivityForResult(intent, 1234);
    }

    @Override
    public void onResume() {
        super.onResume();
        Gson gson = new Gson();
        // The stored value is one JSON array string, such as ["chess","racing"], which parses into
        // a two-element list and shows the recent search row; an empty string means nothing is
        // stored.
        String keywords = ((SharedPreferences) preferenceHelper.preferences).getString("SearchKeyword", "");

        if (!keywords.isEmpty()) {
            recentSearchKeywords = gson.fromJson(keywords, new StringListTypeToken().getType());
        }

        if(recentSearchKeywords.size() == 0)
            txtRecentSearch.setVisibility(View.GONE);
        else
            txtRecentSearch.setVisibility(View.VISIBLE);

        // Rebuilt on every resume from the freshly read list, so changes to the stored keywords
        // since the last resume appear.
        recentSearchAdapter = new MultiTypeAdapter(this, recentSearchKeywords);

        // For recent search button
        recentSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recentSearchRecyclerView.setAdapter(recentSearchAdapter);
    }

    public void onDelete(View view) {
        txtRecentSearch.setVisibility(View.GONE);
        // Storing "[]" makes the next onResume parse an empty list, which keeps the recent search
        // row hidden.
        preferenceHelper.saveSearchKeywords("[]");
        // Clearing the same list object the adapter was built on in onResume, then notifying it,
        // empties the visible row without a new adapter.
        recentSearchKeywords.clear();
        recentSearchAdapter.notifyDataSetChanged();
    }
}
