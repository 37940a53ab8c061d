/*
 * Fetches one page of the main game feed in the background and appends it to MainActivity's grid.
 * The request URL depends on whether categories are saved, and MainActivity.loadState supplies the
 * page number. The background step fills a private list, and onPostExecute merges it into
 * activity.games on the main thread. Parse or network failure resets loadState to 1, which tells
 * onPostExecute to leave the adapter alone.
 */
package app.action;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import netutil.NetworkHelper;

import api.ApiClient;

import com.google.gson.Gson;
import com.velnelia.thegamescompany.Activities.MainActivity;
import com.velnelia.thegamescompany.Model.GamesItem;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapters.MainGameAdapter;
import holders.GamesPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GamesLoadTask extends AsyncTask<Void, Void, Void> {
  public final MainActivity activity;
  // the page read in the background, joined to the shown list on the main thread
  public final ArrayList<GamesItem> loaded = new ArrayList<>();

  public GamesLoadTask(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override // android.os.AsyncTask
  public final Void doInBackground(Void[] params) {
    // "[]" is the default when nothing is saved, so only a stored non-empty JSON list adds a tag
    // filter. The list itself is then read again through a new GamesPrefs on the same key.
    if (!((SharedPreferences) activity.localStore.preferences)
        .getString("CATEGORIES", "[]")
        .equals("[]")) {
      Context applicationContext = activity.getApplicationContext();
      GamesPrefs gamesPrefs = new GamesPrefs(applicationContext);
      ArrayList arrayList =
          (ArrayList)
              new Gson()
                  .fromJson(
                      ((SharedPreferences) gamesPrefs.preferences).getString("CATEGORIES", "[]"),
                      new StringListTypeToken2().getType());
      // Joins the categories with commas, then drops the trailing one; for ["a","b"] the builder
      // holds "a,b," and the tag becomes "a,b".
      StringBuilder sb = new StringBuilder();
      Iterator it = arrayList.iterator();
      while (it.hasNext()) {
        sb.append((String) it.next()).append(",");
      }
      // loadState is post-incremented: after a refresh sets it to 1, this request asks for page=1
      // and leaves loadState at 2. onPostExecute relies on that value.
      activity.searchText =
          ApiClient.gamesFeedSecure() + "?format=0&type=3&tag="
              + sb.toString().substring(0, sb.toString().length() - 1)
              + "&platform=0&num=50&page=" + activity.loadState++;
    } else {
      activity.searchText =
          ApiClient.gamesFeedSecure() + "?format=0&type=3&platform=0&num=50&page="
              + activity.loadState++;
    }
    String response = NetworkHelper.fetch(activity.searchText);
    Log.e("Test", "Response from url: " + response);
    String logTag = activity.logTag;
    // NetworkHelper.fetch yields null when nothing came back, and that is handled like a parse
    // error.
    if (response != null) {
      try {
        // getString throws on any missing key. Parsing then stops at that entry, but games added
        // before it stay in loaded and are still merged afterwards.
        JSONArray jSONArray = new JSONArray(response);
        for (int i = 0; i < jSONArray.length(); i++) {
          JSONObject jSONObject = jSONArray.getJSONObject(i);
          String name = jSONObject.getString("name");
          String thumb = jSONObject.getString("thumb");
          String file = jSONObject.getString("file");
          String id = jSONObject.getString("id");
          String description = jSONObject.getString("description");
          String category = jSONObject.getString("category");
          Log.i("TAG", jSONObject.getString("name"));
          // Some hosts and titles are left out of the list
          if (!file.contains("cdn.witchhut.com")
              && !file.contains("crazygames.com")
              && !name.contains("Elastic Man")) {
            loaded.add(
                new GamesItem(name, thumb, file, id, description, category));
          }
        }
      } catch (JSONException e) {
        // Back to 1 so onPostExecute neither rebuilds nor notifies; the next refresh starts again
        // from page 1.
        activity.loadState = 1;
        Log.e(logTag, "Json parsing error: " + e.getMessage());
      }
    } else {
      activity.loadState = 1;
      Log.e(logTag, "Couldn't get json from server.");
    }
    return null;
  }

  /**
   * loadState 2 means the first page has just loaded, so a new adapter is built over
   * activity.games. Any higher value means a later page, and the existing adapter is only
   * notified. A value of 1 after a failure skips both, although whatever was parsed has already
   * been added.
   */
  @Override // android.os.AsyncTask
  public final void onPostExecute(Void result) {
    super.onPostExecute(result);
    activity.games.addAll(loaded);
    int i = activity.loadState;
    if (i == 2) {
      MainGameAdapter mainGameAdapter =
          new MainGameAdapter(activity, activity, activity.games);
      activity.gridAdapter = mainGameAdapter;
      activity.gridView.setAdapter(mainGameAdapter);
    } else if (i > 1) {
      activity.gridAdapter.notifyDataSetChanged();
    }
    // The spinner is cleared on every path, even when loading failed.
    activity.swipeRefresh.setRefreshing(false);
  }

  @Override // android.os.AsyncTask
  public final void onPreExecute() {
    super.onPreExecute();
  }
}
