/*
 * Handles taps on rows of the recent-games and favourites lists built by RecentGamesAdapter, and
 * picks its behaviour from the action code given at construction. Action 0, set on a whole row,
 * checks connectivity, packs the tapped game into a PlayActivity intent held on the adapter, shows
 * an interstitial and posts a delayed follow-up task. Any other code, set on the delete button,
 * removes the game from the callback's list, writes the remaining list back to storage in reversed
 * order and refreshes the adapter. The delete path reads the callback's mode to decide whether the
 * host is FavActivity or RecentActivity, and casts the activity to match.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.action.NavigationAction;
import app.ads.AdsUtility;
import app.callbacks.FavRemoveCallback;
import app.handlers.DelayedClickTask;
import app.tasks.AdTask;
import app.toast.ToastMaker;

import com.google.gson.Gson;
import com.velnelia.thegamescompany.Activities.FavActivity;
import com.velnelia.thegamescompany.Activities.PlayActivity;
import com.velnelia.thegamescompany.Activities.RecentActivity;
import com.velnelia.thegamescompany.Model.GamesItem;

import java.util.ArrayList;
import java.util.Collections;

public final  class ItemClickListener implements View.OnClickListener {
    public final RecentGamesAdapter adapter;
    /**
     * The position is fixed when getView creates the listener, so each redraw makes a fresh
     * listener for the current index.
     */
    public final int position;
    /**
     * 0 opens the game; any other value deletes it.
     */
    public final int action;

    public ItemClickListener(RecentGamesAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        int position = this.position;
        RecentGamesAdapter adapter = this.adapter;
        switch (action) {
            case 0:
                boolean is_network_connected = true;
                Activity activity = adapter.activity;
                ConnectivityManager cm =
                        (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

                // getActiveNetworkInfo returns null when there is no active network; the && chain
                // stops before that null is dereferenced, so that case counts as offline.
                is_network_connected = cm.getActiveNetworkInfo() != null &&
                        cm.getActiveNetworkInfo().isAvailable() &&
                        cm.getActiveNetworkInfo().isConnected();

                if (!is_network_connected) {
                    ToastMaker.create(activity, "Please check your internet connection", 3).show();
                }
                if (is_network_connected) {
                    // Guards the index lookups below against an empty list; a tap on an empty list
                    // does nothing.
                    if (adapter.games.size()>0) {
                        // The intent is kept on the adapter rather than started here; the adapter
                        // is then handed to AdTask below.
                        adapter.intent = new Intent(adapter.getContext(), PlayActivity.class);
                        adapter.intent.putExtra("icon", ((GamesItem) adapter.games.get(position)).getGameImage());
                        adapter.intent.putExtra("name", ((GamesItem) adapter.games.get(position)).getGameName());
                        adapter.intent.putExtra("url", ((GamesItem) adapter.games.get(position)).getGameurl());
                        adapter.intent.putExtra("id", ((GamesItem) adapter.games.get(position)).getGameID());
                        adapter.intent.putExtra("des", ((GamesItem) adapter.games.get(position)).getGamedes());
                        adapter.intent.putExtra("category", ((GamesItem) adapter.games.get(position)).getGameCategory());
                        // The row is disabled before the ad and the 2000 ms delay, so a second tap
                        // cannot start the flow again while it is pending; the same view is passed
                        // to DelayedClickTask.
                        view.setEnabled(false);
                        AdsUtility.showInterstitial(adapter.activity, new AdTask(5, adapter));
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedClickTask(this, 19, view), 2000L);
                    }

                }
                // Returning here means the tap path never reaches notifyDataSetChanged, since the
                // list itself is unchanged.
                return;
            default:
                // Mode 12 marks the favourites screen, whose host is cast to FavActivity; every
                // other mode is treated as the recents screen hosted by RecentActivity.
                switch (((FavRemoveCallback)adapter.actions).mode) {
                    case 12:
                        ((ArrayList) ((FavRemoveCallback)adapter.actions).games).remove(position);
                        // the shown list is newest first; it is stored oldest first
                        ArrayList stored = new ArrayList((ArrayList) ((FavRemoveCallback)adapter.actions).games);
                        // Reversing a copy leaves the displayed list in newest-first order. For
                        // example, shown [C, B, A] with index 0 removed becomes [B, A] on screen
                        // and is saved as [A, B].
                        Collections.reverse(stored);
                        String json = ((Gson) ((FavRemoveCallback)adapter.actions).gson).toJson(stored);
                        ((FavActivity)((FavRemoveCallback)adapter.actions).activity).mGamesPrefs.saveFavorites(json);
                        // Once the last favourite is gone, the empty placeholder replaces the
                        // grid.
                        if (((ArrayList) ((FavRemoveCallback)adapter.actions).games).size() == 0) {
                            ((FavActivity)((FavRemoveCallback)adapter.actions).activity).llEmpty.setVisibility(View.VISIBLE);
                            ((FavActivity)((FavRemoveCallback)adapter.actions).activity).gridView.setVisibility(View.GONE);
                        }
                        AdsUtility.showInterstitial((FavActivity)((FavRemoveCallback)adapter.actions).activity, new NavigationAction(5, (FavRemoveCallback)  adapter.actions));

                        break;

                    default:
                        ((ArrayList) ((FavRemoveCallback)adapter.actions).games).remove(position);
                        // Uses the same copy-and-reverse as the favourites branch, so the stored
                        // recents also stay oldest first.
                        ArrayList stored2 = new ArrayList((ArrayList) ((FavRemoveCallback)adapter.actions).games);
                        Collections.reverse(stored2);
                        String json2 = ((Gson) ((FavRemoveCallback)adapter.actions).gson).toJson(stored2);
                        SharedPreferences.Editor editor = ((SharedPreferences) ((RecentActivity)((FavRemoveCallback)adapter.actions).activity).prefs.preferences).edit();
                        // Recents are stored as one JSON string under the RECENTS key, and apply
                        // writes it asynchronously.
                        editor.putString("RECENTS", json2);
                        editor.apply();
                        if (((ArrayList) ((FavRemoveCallback)adapter.actions).games).size() == 0) {
                            ((RecentActivity)((FavRemoveCallback)adapter.actions).activity).emptyView.setVisibility(View.VISIBLE);
                            ((RecentActivity)((FavRemoveCallback)adapter.actions).activity).gamesList.setVisibility(View.GONE);
                        }
                        AdsUtility.showInterstitial(((RecentActivity)((FavRemoveCallback)adapter.actions).activity), new NavigationAction(7, ((FavRemoveCallback)adapter.actions)));

                }
                // Runs after either delete branch, so the list redraws without the removed row and
                // with later positions shifted down by one.
                adapter.notifyDataSetChanged();
        }
    }
}
