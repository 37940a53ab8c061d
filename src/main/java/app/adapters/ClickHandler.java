/*
 * Handles taps on rows from several adapters in one listener class: kind picks which adapter type
 * target is cast to and which action runs, and position is the tapped row's index in that
 * adapter's list. Category taps store the chosen category name in shared preferences, then show an
 * interstitial with a follow-up action. Game taps check the network and, when it is up, build a
 * PlayActivity intent with six extras from the tapped GamesItem, keep it on the adapter and show
 * an interstitial with an action built from that adapter. Most game paths also disable the tapped
 * view and post a DelayedClickTask 2000 ms later on the main thread.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.velnelia.thegamescompany.Activities.PlayActivity;
import com.velnelia.thegamescompany.Activities.WebviewActivity;
import com.velnelia.thegamescompany.Model.Category;
import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.MyApplication;

import actions.ActivityAction;
import app.ads.AdsUtility;
import callbacks.CategoryAction;
import holders.GamesPrefs;
import app.runnables.IndexedTask;
import app.handlers.DelayedClickTask;
import app.toast.ToastMaker;

public final class ClickHandler implements View.OnClickListener {
    // Selects which adapter's click action this listener performs
    public final int kind;
    /**
     * Must be the adapter type that matches kind, or the cast in onClick throws
     * ClassCastException: 0 CategoryAdapter, 1 GameListAdapter, 2 and 6 MultiTypeAdapter, 3 and 4
     * GameCardAdapter, 5 MainGameAdapter, any other value RecommendedAdapter.
     */
    public final Object target;
    /**
     * Fixed when the listener is created during bind, so it is the row's position as of that bind.
     */
    public final int position;

    public ClickHandler(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CategoryAdapter adapter = (CategoryAdapter) this.target;
                int position = this.position;
                String category = ((Category) adapter.categories.get(position)).getCategory();
                GamesPrefs prefs = adapter.preferences;
                // The GamesPrefs preferences field is cast to SharedPreferences; apply updates the
                // in-memory values at once and writes to disk in the background, so the new
                // category can be read as soon as this returns.
                SharedPreferences.Editor editor = ((SharedPreferences) prefs.preferences).edit();
                editor.putString("CATEGORY", category);
                editor.apply();
                // Page and mode are reset on the same GamesPrefs after the category is stored, and
                // both happen before the interstitial call.
                prefs.setPage(0);
                prefs.setMode(1);
                // The task is built from this listener, not from the adapter, and is handed to
                // showInterstitial with the adapter's activity.
                IndexedTask task = new IndexedTask(4, this);
                AdsUtility.showInterstitial(adapter.activity, task);
                break;
            case 1:
                GameListAdapter adapter2 = (GameListAdapter) this.target;
                int position2 = this.position;
                Activity activity = adapter2.activity;
                ConnectivityManager manager = (ConnectivityManager) activity.getSystemService("connectivity");
                // Counts as connected only when an active network exists and reports itself both
                // available and connected; a null active network short-circuits to false.
                boolean isConnected = manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isAvailable() && manager.getActiveNetworkInfo().isConnected();
                if (!isConnected) {
                    ToastMaker.make(activity, "Please check your internet connection", 3).show();
                }
                // The size test only rules out an empty list; position must still be a valid index
                // for the gets below.
                if (isConnected && adapter2.games.size() > 0) {
                    // The intent is stored on the adapter, which is what the ActivityAction below
                    // is built from; it uses the ArrayAdapter's getContext, while the ad uses the
                    // separate activity field.
                    adapter2.intent = new Intent(adapter2.getContext(), PlayActivity.class);
                    adapter2.intent.putExtra("icon", ((GamesItem) adapter2.games.get(position2)).getGameImage());
                    adapter2.intent.putExtra("name", ((GamesItem) adapter2.games.get(position2)).getGameName());
                    adapter2.intent.putExtra("url", ((GamesItem) adapter2.games.get(position2)).getGameurl());
                    adapter2.intent.putExtra("id", ((GamesItem) adapter2.games.get(position2)).getGameID());
                    adapter2.intent.putExtra("des", ((GamesItem) adapter2.games.get(position2)).getGamedes());
                    adapter2.intent.putExtra("category", ((GamesItem) adapter2.games.get(position2)).getGameCategory());
                    // The view is disabled before the ad is shown, and the same view is handed to
                    // the DelayedClickTask that runs 2000 ms later on the main looper.
                    view.setEnabled(false);
                    ActivityAction action = new ActivityAction(28, adapter2);
                    AdsUtility.showInterstitial(adapter2.activity, action);
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedClickTask(this, 15, view), 2000);
                    break;
                }
                break;
            case 2:
                MultiTypeAdapter multiAdapter = (MultiTypeAdapter) this.target;
                // helper holds GamesPrefs until a kind 6 tap stores an Intent there; mode 0
                // adapters only attach kind 2 listeners and mode 1 only kind 6, so within one
                // adapter this cast stays consistent.
                GamesPrefs categoryPrefs = (GamesPrefs) multiAdapter.helper;
                String selectedCategory = ((Category) multiAdapter.items.get(this.position)).getCategory();
                SharedPreferences.Editor categoryEditor = ((SharedPreferences) categoryPrefs.preferences).edit();
                categoryEditor.putString("CATEGORY", selectedCategory);
                categoryEditor.apply();
                // The Activity cast holds because kind 2 listeners are only attached in mode 0,
                // which only the Activity constructor can set.
                AdsUtility.showInterstitial((Activity) multiAdapter.context, new CategoryAction(25, this));
                break;
            case 3:
                GameCardAdapter adapter3 = (GameCardAdapter) this.target;
                // Cases 3 and 4 leave the network check to the adapter's checkConnection and the
                // ad to its showAd; they differ only in the code given to DelayedClickTask, 16 or
                // 17.
                if (adapter3.checkConnection(adapter3.activity)) {
                    int position4 = this.position;
                    if (adapter3.games.size() > 0) {
                        adapter3.intent = new Intent(adapter3.activity, PlayActivity.class);
                        adapter3.intent.putExtra("icon", ((GamesItem) adapter3.games.get(position4)).getGameImage());
                        adapter3.intent.putExtra("name", ((GamesItem) adapter3.games.get(position4)).getGameName());
                        adapter3.intent.putExtra("url", ((GamesItem) adapter3.games.get(position4)).getGameurl());
                        adapter3.intent.putExtra("id", ((GamesItem) adapter3.games.get(position4)).getGameID());
                        adapter3.intent.putExtra("des", ((GamesItem) adapter3.games.get(position4)).getGamedes());
                        adapter3.intent.putExtra("category", ((GamesItem) adapter3.games.get(position4)).getGameCategory());
                        view.setEnabled(false);
                        adapter3.showAd();
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedClickTask(this, 16, view), 2000);
                        break;
                    }
                }
                break;
            case 4:
                GameCardAdapter adapter4 = (GameCardAdapter) this.target;
                if (adapter4.checkConnection(adapter4.activity)) {
                    int position5 = this.position;
                    if (adapter4.games.size() > 0) {
                        adapter4.intent = new Intent(adapter4.activity, PlayActivity.class);
                        adapter4.intent.putExtra("icon", ((GamesItem) adapter4.games.get(position5)).getGameImage());
                        adapter4.intent.putExtra("name", ((GamesItem) adapter4.games.get(position5)).getGameName());
                        adapter4.intent.putExtra("url", ((GamesItem) adapter4.games.get(position5)).getGameurl());
                        adapter4.intent.putExtra("id", ((GamesItem) adapter4.games.get(position5)).getGameID());
                        adapter4.intent.putExtra("des", ((GamesItem) adapter4.games.get(position5)).getGamedes());
                        adapter4.intent.putExtra("category", ((GamesItem) adapter4.games.get(position5)).getGameCategory());
                        view.setEnabled(false);
                        adapter4.showAd();
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedClickTask(this, 17, view), 2000);
                        break;
                    }
                }
                break;
            case 5:
                MainGameAdapter adapter5 = (MainGameAdapter) this.target;
                int position6 = this.position;
                Activity activity2 = adapter5.activity;
                ConnectivityManager manager2 = (ConnectivityManager) activity2.getSystemService("connectivity");
                boolean isConnected2 = manager2.getActiveNetworkInfo() != null && manager2.getActiveNetworkInfo().isAvailable() && manager2.getActiveNetworkInfo().isConnected();
                if (!isConnected2) {
                    ToastMaker.make((Activity) activity2, "Please check your internet connection", 3).show();
                }
                if (isConnected2) {
                    // Every fifth item opens the web page when the "is_qureka" flag is set
                    if (position6 == 0 || position6 % 5 != 0 || !((SharedPreferences) adapter5.prefs.preferences).getString("is_qureka", "0").equalsIgnoreCase("1")) {
                        if (adapter5.games.size() > 0) {
                            adapter5.intent = new Intent(adapter5.getContext(), PlayActivity.class);
                            adapter5.intent.putExtra("icon", ((GamesItem) adapter5.games.get(position6)).getGameImage());
                            adapter5.intent.putExtra("name", ((GamesItem) adapter5.games.get(position6)).getGameName());
                            adapter5.intent.putExtra("url", ((GamesItem) adapter5.games.get(position6)).getGameurl());
                            adapter5.intent.putExtra("id", ((GamesItem) adapter5.games.get(position6)).getGameID());
                            adapter5.intent.putExtra("des", ((GamesItem) adapter5.games.get(position6)).getGamedes());
                            adapter5.intent.putExtra("category", ((GamesItem) adapter5.games.get(position6)).getGameCategory());
                            // Unlike the other game paths, this one neither disables the view nor
                            // posts a DelayedClickTask.
                            ActivityAction action2 = new ActivityAction(29, adapter5);
                            AdsUtility.showInterstitial(adapter5.activity, action2);
                            break;
                        }
                    } else {
                        // Started from the application instance rather than the activity, with a
                        // flag added to the intent; no interstitial is shown on this path.
                        MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), WebviewActivity.class).addFlags(268435456));
                        break;
                    }
                }
                break;
            case 6:
                MultiTypeAdapter adapter6 = (MultiTypeAdapter) this.target;
                int position7 = this.position;
                ConnectivityManager manager3 = (ConnectivityManager) ((Activity) adapter6.context).getSystemService("connectivity");
                boolean isConnected3 = manager3.getActiveNetworkInfo() != null && manager3.getActiveNetworkInfo().isAvailable() && manager3.getActiveNetworkInfo().isConnected();
                if (!isConnected3) {
                    ToastMaker.make((Activity) adapter6.context, "Please check your internet connection", 3).show();
                }
                if (isConnected3 && adapter6.items.size() > 0) {
                    // The play Intent overwrites helper, and the CategoryAction below is built
                    // from the adapter that now holds it.
                    adapter6.helper = new Intent((Activity) adapter6.context, PlayActivity.class);
                    ((Intent) adapter6.helper).putExtra("icon", ((GamesItem) adapter6.items.get(position7)).getGameImage());
                    ((Intent) adapter6.helper).putExtra("name", ((GamesItem) adapter6.items.get(position7)).getGameName());
                    ((Intent) adapter6.helper).putExtra("url", ((GamesItem) adapter6.items.get(position7)).getGameurl());
                    ((Intent) adapter6.helper).putExtra("id", ((GamesItem) adapter6.items.get(position7)).getGameID());
                    ((Intent) adapter6.helper).putExtra("des", ((GamesItem) adapter6.items.get(position7)).getGamedes());
                    ((Intent) adapter6.helper).putExtra("category", ((GamesItem) adapter6.items.get(position7)).getGameCategory());
                    view.setEnabled(false);
                    AdsUtility.showInterstitial((Activity) adapter6.context, new CategoryAction(26, adapter6));
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedClickTask(this, 18, view), 2000);
                    break;
                }
                break;
            default:
                // Any kind not matched above, including negative values, is treated as a
                // RecommendedAdapter tap.
                RecommendedAdapter adapter7 = (RecommendedAdapter) this.target;
                int position8 = this.position;
                Activity activity3 = adapter7.activity;
                ConnectivityManager manager4 = (ConnectivityManager) activity3.getSystemService("connectivity");
                boolean isConnected4 = manager4.getActiveNetworkInfo() != null && manager4.getActiveNetworkInfo().isAvailable() && manager4.getActiveNetworkInfo().isConnected();
                if (!isConnected4) {
                    ToastMaker.make((Activity) activity3, "Please check your internet connection", 3).show();
                }
                if (isConnected4 && adapter7.games.size() > 0) {
                    adapter7.intent = new Intent(adapter7.activity, PlayActivity.class);
                    adapter7.intent.putExtra("icon", ((GamesItem) adapter7.games.get(position8)).getGameImage());
                    adapter7.intent.putExtra("name", ((GamesItem) adapter7.games.get(position8)).getGameName());
                    adapter7.intent.putExtra("url", ((GamesItem) adapter7.games.get(position8)).getGameurl());
                    adapter7.intent.putExtra("id", ((GamesItem) adapter7.games.get(position8)).getGameID());
                    adapter7.intent.putExtra("des", ((GamesItem) adapter7.games.get(position8)).getGamedes());
                    adapter7.intent.putExtra("category", ((GamesItem) adapter7.games.get(position8)).getGameCategory());
                    view.setEnabled(false);
                    // Same flow as kind 1, except the action is an IndexedTask built from the
                    // adapter and the delayed task gets code 20.
                    AdsUtility.showInterstitial(adapter7.activity, new IndexedTask(6, adapter7));
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedClickTask(this, 20, view), 2000);
                    break;
                }
                break;
        }
    }
}
