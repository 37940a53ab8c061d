/*
 * Handles a tap on one recent-search row of a MultiTypeAdapter whose context must be a
 * SearchActivity, using the position captured when the listener was made.
 */
package app.adapters;

import android.view.View;

import com.google.gson.Gson;
import com.velnelia.thegamescompany.Activities.SearchActivity;

import app.ads.AdsUtility;
import holders.GamesPrefs;
import holders.SearchSaveTask;

/** A recent search keyword: kind 1 searches it again, kind 0 removes it from the stored list. */
public final class ItemClickHandler implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;
    public final int kind;

    public ItemClickHandler(MultiTypeAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity activity = (SearchActivity) adapter.context;
        switch (kind) {
            case 1:
                // The item at that position must be a String; it is searched through
                // SearchSaveTask kind 22 after the interstitial step.
                String keyword = (String) adapter.items.get(position);
                AdsUtility.showInterstitial(activity, new SearchSaveTask(activity, keyword, 22));
                break;
            default:
                // Removes the keyword, saves the remaining list as JSON through GamesPrefs, hides
                // the recent-search label once nothing is left, then redraws the list.
                adapter.items.remove(position);
                ((GamesPrefs) adapter.helper).saveSearchKeywords(new Gson().toJson(adapter.items));
                if (adapter.items.isEmpty()) {
                    activity.txtRecentSearch.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
