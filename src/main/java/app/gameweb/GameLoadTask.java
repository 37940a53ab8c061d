/*
 * Runs one background load, chosen by mode, and hands the result to its owner on the main thread.
 * In mode 0, doInBackground builds an ad-page URL from the owner's request parameters, and
 * onPostExecute loads that URL into the owner's WebView. In every other mode, doInBackground calls
 * loadGames, which builds a paged API URL, fetches it and parses the games; onPostExecute then
 * calls finishLoading to update the owner's grid or play screen. Both threads read and write the
 * owner's public fields, such as page counters and error flags, so the owner's class must match
 * the mode.
 */
package app.gameweb;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;

import netutil.NetworkHelper;

import api.ApiClient;

import com.google.android.gms.internal.ads.SignalProcessor;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.SignalException;
import com.google.gson.Gson;
import com.velnelia.thegamescompany.Activities.GameListActivity;
import com.velnelia.thegamescompany.Activities.GameListBySearchActivity;
import com.velnelia.thegamescompany.Activities.MainActivity;
import com.velnelia.thegamescompany.Activities.PlayActivity;
import com.velnelia.thegamescompany.Model.Game;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.Model.GamesList;
import com.velnelia.thegamescompany.R;

import app.base.BaseActivity;

import app.action.DelayedTask;
import app.action.GameNotFoundToast;

import app.adapters.GameListAdapter;
import app.adapters.MainGameAdapter;

import app.loading.LoadingHelper;

import com.google.android.gms.internal.ads.AdRequestParams;

import com.google.android.gms.internal.ads.AdLog;

import app.toast.ToastMaker;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the raw AsyncTask type, so doInBackground returns Object: a URL String in mode 0 and null
 * in every other mode.
 */
public final class GameLoadTask extends AsyncTask {

    // 0: ad web view, 1: game list, 2: search results, 3: main search, other: play screen
    public int mode;
    /**
     * Cast to AdWebController in mode 0 and to the activity matching the mode elsewhere; a
     * mismatched pairing fails with ClassCastException when the task runs.
     */
    public final Object owner;
    // games read in the background, joined to the shown list on the main thread
    public final ArrayList<GamesItem> loaded = new ArrayList<>();

    /**
     * Runs on the main thread after loadGames. For the list modes it appends loaded to the
     * activity's games and binds or refreshes the grid; for the play screen it shows the current
     * game or starts loading again.
     */
    public final void finishLoading(Void result) {
        switch (mode) {
            case 1:
                super.onPostExecute(result);
                LoadingHelper.dismiss();
                GameListActivity gameListActivity = (GameListActivity) owner;
                gameListActivity.games.addAll(loaded);
                // loadGames has already post-incremented loadedPage, so 2 means the first page
                // just arrived and a new adapter is built and bound. Higher values (3, 4, ...)
                // only notify the existing adapter, and a value of 1, reset after a parse error,
                // changes nothing.
                int i = gameListActivity.loadedPage;
                if (i == 2) {
                    gameListActivity.adapter = new GameListAdapter(gameListActivity, gameListActivity, gameListActivity.games);
                    gameListActivity.gridView.setAdapter(gameListActivity.adapter);
                } else if (i > 1) {
                    gameListActivity.adapter.notifyDataSetChanged();
                }
                return;
            case 2:
                super.onPostExecute(result);
                LoadingHelper.dismiss();
                GameListBySearchActivity gameListBySearchActivity = (GameListBySearchActivity) owner;
                gameListBySearchActivity.games.addAll(loaded);
                // Same page rule as the plain list: 2 creates and binds the adapter, higher values
                // refresh it, and 1 (reset after a failed fetch or parse) leaves the grid alone.
                int i2 = gameListBySearchActivity.loadedPage;
                if (i2 == 2) {
                    gameListBySearchActivity.adapter = new GameListAdapter(gameListBySearchActivity, gameListBySearchActivity, gameListBySearchActivity.games);
                    gameListBySearchActivity.gridView.setAdapter(gameListBySearchActivity.adapter);
                } else if (i2 > 1) {
                    gameListBySearchActivity.adapter.notifyDataSetChanged();
                }
                return;
            case 3:
                super.onPostExecute(result);
                MainActivity mainActivity = (MainActivity) owner;
                mainActivity.games.addAll(loaded);
                // loadGames sets errorState to 1 when the fetch returns null or the JSON fails. In
                // that case the grid is not rebound, the flag is cleared for the next search and a
                // toast reports no results.
                if (mainActivity.errorState == 0) {
                    mainActivity.gridAdapter = new MainGameAdapter(mainActivity, mainActivity, mainActivity.games);
                    mainActivity.gridView.setAdapter(mainActivity.gridAdapter);
                } else {
                    mainActivity.errorState = 0;
                    ToastMaker.make(mainActivity.getApplicationContext(), "No results found.", 4).show();
                }
                // The refresh indicator is stopped in both outcomes, so a failed search does not
                // leave it spinning.
                mainActivity.swipeRefresh.setRefreshing(false);
                return;
            default:
                super.onPostExecute(result);
                PlayActivity playActivity = (PlayActivity) owner;
                // Both favourite buttons get the same icon so they always show the same state.
                if (playActivity.isFavorite()) {
                    playActivity.favoriteButton.setImageResource(R.drawable.ic_fav);
                    playActivity.favButton.setImageResource(R.drawable.ic_fav);
                } else {
                    playActivity.favoriteButton.setImageResource(R.drawable.ic_unfav);
                    playActivity.favButton.setImageResource(R.drawable.ic_unfav);
                }
                // A game passed in through the intent takes priority, and every shown value comes
                // from intent extras. For example, category "Puzzle" produces the title "Puzzle
                // Games".
                if (playActivity.urlExtra != null) {
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(playActivity.getApplicationContext()).load(playActivity.getIntent().getStringExtra("icon")).h()).into(playActivity.gameIcon);
                    playActivity.gameNameText.setText(playActivity.getIntent().getStringExtra("name"));
                    playActivity.gameDesText.setText(playActivity.getIntent().getStringExtra("des"));
                    playActivity.titleText.setText(playActivity.getIntent().getStringExtra("category") + " Games");
                    playActivity.clearWebData();
                    playActivity.webView.loadUrl(playActivity.getIntent().getStringExtra("url"));
                    playActivity.webView.requestFocus();
                } else if (playActivity.errorFlag == 1) {
                    playActivity.errorFlag = 0;
                    playActivity.pageIndex = 1;
                    playActivity.gameIndex = 0;
                    playActivity.prefsHelper.setGameIndex(0);
                    playActivity.prefsHelper.setPage(playActivity.pageIndex);
                    new GameLoadTask(playActivity, 4).execute(new Void[0]);
                } else if (playActivity.pageIndex != 0) {
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(playActivity.getApplicationContext()).load(((GamesItem) playActivity.games.get(playActivity.gameIndex)).getGameImage()).h()).into(playActivity.gameIcon);
                    playActivity.gameNameText.setText(((GamesItem) playActivity.games.get(playActivity.gameIndex)).getGameName());
                    playActivity.gameDesText.setText(((GamesItem) playActivity.games.get(playActivity.gameIndex)).getGamedes());
                    playActivity.clearWebData();
                    playActivity.webView.loadUrl(((GamesItem) playActivity.games.get(playActivity.gameIndex)).getGameurl());
                    playActivity.webView.requestFocus();
                }
                return;
        }
    }

    /**
     * Runs on the background thread. It builds the request URL from the owner's page counter,
     * fetches the body and turns it into GamesItem objects. The list modes collect results in
     * loaded, while the play screen appends straight to its activity's games list.
     */
    public final void loadGames() {
        switch (mode) {
            case 1:
                String str2 = "";
                // With a saved category, the URL is the list base + page + "/50?category=" +
                // category; for example, page 3 and category "Action" give base +
                // "3/50?category=Action". With an empty category, only "/50" follows the page.
                if (!((GameListActivity) owner).gamesPrefs.getCategory().equals(str2)) {
                    GameListActivity gameListActivity = (GameListActivity) owner;
                    StringBuilder sb = new StringBuilder();
                    sb.append(ApiClient.gameList());
                    // Post-increment: the URL uses the current page, and the field already points
                    // at the next page before the fetch runs.
                    sb.append(gameListActivity.loadedPage++);
                    sb.append("/50?category=");
                    sb.append(gameListActivity.gamesPrefs.getCategory());
                    gameListActivity.categoryTitle = sb.toString();
                } else {
                    GameListActivity gameListActivity = (GameListActivity) owner;
                    StringBuilder sb = new StringBuilder();
                    sb.append(ApiClient.gameList());
                    sb.append(gameListActivity.loadedPage++);
                    sb.append(str2);
                    str2 = "/50";
                    sb.append(str2);
                    gameListActivity.categoryTitle = sb.toString();
                }
                // On a null body, loaded stays empty and loadedPage stays advanced; finishLoading
                // still runs, with no new games.
                String response = NetworkHelper.fetch(((GameListActivity) owner).categoryTitle);
                Log.e("Test", "Response from url: " + response);
                String logTag = ((GameListActivity) owner).logTag;
                if (response == null) {
                    Log.e(logTag, "Couldn't get json from server.");
                    return;
                }
                try {
                    GamesList gamesList = (GamesList) new Gson().fromJson(response, GamesList.class);
                    // A false status yields no games and no reset. Only a thrown exception, from
                    // bad JSON or from a null games list reaching the ArrayList copy, resets the
                    // paging state.
                    if (gamesList.getStatus()) {
                        for (Game game : new ArrayList<Game>(gamesList.getGames())) {
                            loaded.add(
                                    new GamesItem(game.getGameName(), game.getImageSource(), game.getGameLink(), game.getId(), game.getGameDescription(), game.getCategory()));
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    ((GameListActivity) owner).isScrolling = true;
                    ((GameListActivity) owner).loadedPage = 1;
                    Log.e(logTag, "Json parsing error: " + e.getMessage());
                    return;
                }
            case 2:
                GameListBySearchActivity gameListBySearchActivity = (GameListBySearchActivity) owner;
                // The keyword is appended as it stands, without URL encoding; for example, page 1
                // with keyword "car" gives base + "1/50?search=car".
                gameListBySearchActivity.query = ApiClient.gameList() + gameListBySearchActivity.loadedPage++ + "/50?search=" + gameListBySearchActivity.keyword;
                String searchResponse = NetworkHelper.fetch(((GameListBySearchActivity) owner).query);
                Log.e("Test", "Response from url: " + searchResponse);
                String searchLogTag = ((GameListBySearchActivity) owner).logTag;
                if (searchResponse == null) {
                    ((GameListBySearchActivity) owner).loadedPage = 1;
                    Log.e(searchLogTag, "Couldn't get json from server.");
                    ((GameListBySearchActivity) owner).runOnUiThread(new GameNotFoundToast(this, 1));
                    return;
                }
                try {
                    GamesList gamesList = (GamesList) new Gson().fromJson(searchResponse, GamesList.class);
                    if (gamesList.getStatus()) {
                        for (Game game : new ArrayList<Game>(gamesList.getGames())) {
                            loaded.add(
                                    new GamesItem(game.getGameName(), game.getImageSource(), game.getGameLink(), game.getId(), game.getGameDescription(), game.getCategory()));
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    ((GameListBySearchActivity) owner).isScrolling = true;
                    ((GameListBySearchActivity) owner).loadedPage = 1;
                    Log.e(searchLogTag, "Json parsing error: " + e.getMessage());
                    ((GameListBySearchActivity) owner).runOnUiThread(new GameNotFoundToast(this, 0));
                    return;
                }
            case 3:
                MainActivity mainActivity = (MainActivity) owner;
                // The typed text is encoded with Uri.encode. The parameters num=200 and page=1 are
                // fixed, and this mode keeps no page counter.
                mainActivity.searchText = ApiClient.gamesFeed() + "?format=0&type=3&name=" + Uri.encode(mainActivity.searchEdit.getText().toString()) + "&platform=0&num=200&page=1";
                String mainResponse = NetworkHelper.fetch(mainActivity.searchText);
                Log.e("Test", "Response from url: " + mainResponse);
                if (mainResponse == null) {
                    mainActivity.errorState = 1;
                    Log.e(mainActivity.logTag, "Couldn't get json from server.");
                    return;
                }
                try {
                    // This feed is a top-level JSON array rather than the status/games object the
                    // other modes parse. getString throws JSONException when any of the six keys
                    // is missing, which ends the loop and sets errorState, while items added
                    // before that point stay in loaded.
                    JSONArray jSONArray = new JSONArray(mainResponse);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        String name = jSONObject.getString("name");
                        String thumb = jSONObject.getString("thumb");
                        String file = jSONObject.getString("file");
                        String id = jSONObject.getString("id");
                        String description = jSONObject.getString("description");
                        String category = jSONObject.getString("category");
                        StringBuilder sb = new StringBuilder();
                        sb.append("");
                        sb.append(jSONObject.getString("name"));
                        Log.i("TAG", sb.toString());
                        // Entries are skipped when the file URL contains either of two host names
                        // or the name contains one title.
                        if (!file.contains("cdn.witchhut.com") && !file.contains("crazygames.com") && !name.contains("Elastic Man")) {
                            loaded.add(new GamesItem(name, thumb, file, id, description, category));
                        }
                    }
                    return;
                } catch (JSONException e) {
                    mainActivity.errorState = 1;
                    Log.e(mainActivity.logTag, "Json parsing error: " + e.getMessage());
                    return;
                }
            default:
                String str3 = "";
                // Same URL scheme as the list mode, but driven by pageIndex and stored in
                // pendingId.
                if (!((PlayActivity) owner).prefsHelper.getCategory().equals(str3)) {
                    PlayActivity playActivity = (PlayActivity) owner;
                    StringBuilder sb = new StringBuilder();
                    sb.append(ApiClient.gameList());
                    sb.append(playActivity.pageIndex++);
                    sb.append("/50?category=");
                    sb.append(playActivity.prefsHelper.getCategory());
                    playActivity.pendingId = sb.toString();
                } else {
                    PlayActivity playActivity = (PlayActivity) owner;
                    StringBuilder sb = new StringBuilder();
                    sb.append(ApiClient.gameList());
                    sb.append(playActivity.pageIndex++);
                    sb.append(str3);
                    str3 = "/50";
                    sb.append(str3);
                    playActivity.pendingId = sb.toString();
                }
                ((PlayActivity) owner).pendingTag = NetworkHelper.fetch(((PlayActivity) owner).pendingId);
                Log.e("Test", "Response from url: " + ((PlayActivity) owner).pendingTag);
                if (((PlayActivity) owner).pendingTag != null) {
                    try {
                        GamesList gamesList = (GamesList) new Gson().fromJson(((PlayActivity) owner).pendingTag, GamesList.class);
                        if (gamesList.getStatus()) {
                            // Games go straight into the activity's games list from this
                            // background thread; finishLoading later reads that list by gameIndex
                            // on the main thread.
                            for (Game game : new ArrayList<Game>(gamesList.getGames())) {
                                ((PlayActivity) owner).games.add(new GamesItem(game.getGameName(), game.getImageSource(), game.getGameLink(), game.getId(), game.getGameDescription(), game.getCategory()));
                            }
                            return;
                        }
                        // an empty page past the first: the list has ended, so finishLoading starts over from page 1
                        if (((PlayActivity) owner).pageIndex > 2) {
                            ((PlayActivity) owner).errorFlag = 1;
                        }
                        // pageIndex has already been incremented, so a value above 2 means the
                        // empty page was page 2 or later; an empty first page sets no flag.
                        return;
                    } catch (Exception e) {
                        ((PlayActivity) owner).errorFlag = 1;
                        Log.e(((PlayActivity) owner).logTag, "Json parsing error: " + e.getMessage());
                        return;
                    }
                } else {
                    ((PlayActivity) owner).pageIndex = 0;
                    ((PlayActivity) owner).prefsHelper.setPage(0);
                    Log.e(((PlayActivity) owner).logTag, "Couldn't get json from server.");
                    ((PlayActivity) owner).runOnUiThread(new DelayedTask(3, this));
                    return;
                }
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (mode) {
            case 0:
                AdWebController adWebController = (AdWebController) owner;
                try {
                    // Waits at most 1000 ms for the signal processor. On timeout, interruption or
                    // failure the error is logged, the field keeps its previous value and the URL
                    // may be built without signals.
                    adWebController.signalProcessor = (SignalProcessor) adWebController.signalProcessorFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    AdLog.error("", e);
                } catch (TimeoutException e2) {
                    AdLog.error("", e2);
                }
                AdWebController adWebController2 = (AdWebController) owner;
                // Query, publisher id and app version, plus every entry of extraParams, become
                // query parameters, each encoded by Uri.Builder.
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) AdFlags.searchAdPage.get());
                AdRequestParams adRequestParams = adWebController2.requestParams;
                builder.appendQueryParameter("query", (String) adRequestParams.query);
                builder.appendQueryParameter("pubId", (String) adRequestParams.publisherId);
                builder.appendQueryParameter("mappver", (String) adRequestParams.appVersion);
                Map map = (Map) adRequestParams.extraParams;
                for (String str : (Set<String>) map.keySet()) {
                    builder.appendQueryParameter(str, (String) map.get(str));
                }
                Uri build = builder.build();
                // Signals are added only when a processor is present; if collecting them throws,
                // the URL without signals is kept.
                if (adWebController2.signalProcessor != null) {
                    Uri uri = build;
                    try {
                        uri = SignalProcessor.appendSignals(build, adWebController2.signalProcessor.signals.collect(adWebController2.context));
                    } catch (SignalException e3) {
                        AdLog.error("Unable to process ad data", e3);
                    }
                    build = uri;
                }
                // Only the encoded query survives, placed after "#" on the base URL, for example
                // base + "#query=x&pubId=y". As a fragment it is not sent in the HTTP request, but
                // script in the loaded page can read it.
                String baseUrl = adWebController2.getBaseUrl();
                String encodedQuery = build.getEncodedQuery();
                StringBuilder sb = new StringBuilder();
                sb.append(baseUrl);
                sb.append("#");
                sb.append(encodedQuery);
                return sb.toString();
            // Every other mode returns null; its output stays in loaded or in owner fields for
            // finishLoading.
            case 1:
                loadGames();
                return null;
            case 2:
                loadGames();
                return null;
            case 3:
                loadGames();
                return null;
            default:
                loadGames();
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                // The load is skipped when the controller's WebView or the built URL is null.
                String url = (String) result;
                WebView webView = ((AdWebController) owner).webView;
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                }
                return;
            case 1:
                // doInBackground returns null in this mode, so the Void cast always succeeds.
                finishLoading((Void) result);
                return;
            case 2:
                finishLoading((Void) result);
                return;
            case 3:
                finishLoading((Void) result);
                return;
            default:
                finishLoading((Void) result);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        // Every mode only calls the superclass hook, so nothing runs before the background step.
        switch (mode) {
            case 1:
                super.onPreExecute();
                return;
            case 2:
                super.onPreExecute();
                return;
            case 3:
                super.onPreExecute();
                return;
            case 4:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    /**
     * Mode 0, the ad-page path; this is the only constructor that takes an AdWebController.
     */
    public GameLoadTask(AdWebController adWebController) {
        this.mode = 0;
        this.owner = adWebController;
    }

    /**
     * Convenience constructors fix the mode from the owner's class: MainActivity 3,
     * GameListActivity 1, GameListBySearchActivity 2, PlayActivity 4, which the default branches
     * handle.
     */
    public GameLoadTask(MainActivity mainActivity) {
        this(mainActivity, 3);
    }

    public GameLoadTask(GameListActivity gameListActivity) {
        this(gameListActivity, 1);
    }

    public GameLoadTask(GameListBySearchActivity gameListBySearchActivity) {
        this(gameListBySearchActivity, 2);
    }

    public GameLoadTask(PlayActivity playActivity) {
        this(playActivity, 4);
    }

    /**
     * The caller must pass a mode matching the activity's class, since every branch casts owner;
     * finishLoading uses this to restart the play screen with mode 4.
     */
    public GameLoadTask(BaseActivity activity, int i) {
        this.mode = i;
        this.owner = activity;
    }
}
