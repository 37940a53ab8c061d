/*
 * Keeps the activity and keyword given at construction and uses them once onAdFinished is called.
 */
package holders;

import android.app.Activity;
import android.content.Intent;

import com.velnelia.thegamescompany.Activities.GameListBySearchActivity;

import app.ads.AdCompletionListener;

/** After the interstitial step: kind 22 opens the search results for the keyword. */
public final class SearchSaveTask implements AdCompletionListener {
    public final Activity activity;
    public final String keyword;
    public final int kind;

    public SearchSaveTask(Activity activity, String keyword, int kind) {
        this.activity = activity;
        this.keyword = keyword;
        this.kind = kind;
    }

    @Override
    public final void onAdFinished() {
        // With only a default branch, every kind opens the search results, not just 22.
        switch (kind) {
            default:
                activity.startActivity(new Intent(activity, GameListBySearchActivity.class).putExtra("keyword", keyword));
                break;
        }
    }
}
