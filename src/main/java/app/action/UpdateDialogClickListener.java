/*
 * One click listener covers two dialogs, and actionId decides how the untyped target is cast.
 * Action 0 treats the target as a SearchActivity. It appends the trimmed query to the
 * recent-keyword history, saves it as JSON, and then shows an interstitial with a SearchSaveTask
 * for the query. Any other action treats the target as an AdsAndListCallback and opens app_link
 * plus the package name with an ACTION_VIEW intent.
 */
package app.action;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.velnelia.thegamescompany.Activities.SearchActivity;
import com.velnelia.thegamescompany.Activities.SplashActivity;
import com.velnelia.thegamescompany.R;

import app.ads.AdsUtility;
import holders.SearchSaveTask;

public final class UpdateDialogClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * The object's class must match actionId (a SearchActivity for 0, an AdsAndListCallback
     * otherwise), or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public UpdateDialogClickListener(int actionId, Object obj) {
        this.actionId = actionId;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                SearchActivity searchActivity = (SearchActivity)target;

                // A blank or whitespace-only query does nothing: no history change and no ad.
                if (!searchActivity.queryEditText.getText().toString().trim().isEmpty()) {

                    Gson gson = new Gson();

                    // The trim happens before adding. At size 10 the add makes 11; at size 11 the
                    // oldest is removed first, so the list holds at most 11 after each add.
                    if (searchActivity.recentSearchKeywords.size() > 10) {
                        searchActivity.recentSearchKeywords.remove(0);
                    }
                    searchActivity.recentSearchKeywords.add(searchActivity.queryEditText.getText().toString().trim());

                    String json = gson.toJson(searchActivity.recentSearchKeywords);

                    searchActivity.preferenceHelper.setSearchHistory(json);

                    // The SearchSaveTask receives the raw text, including surrounding spaces,
                    // while the history stores the trimmed form.
                    String keyword = searchActivity.queryEditText.getText().toString();

                    AdsUtility.showInterstitial(searchActivity, new SearchSaveTask(searchActivity, keyword, 22));
                }
                break;
            default:
                AdsAndListCallback adsAndListCallback = (AdsAndListCallback)target;

                int requirementId = SplashActivity.DEFAULT_FLAG;
                SplashActivity splashActivity = (SplashActivity) adsAndListCallback.host;

                String updateUrl = adsAndListCallback.host.getString(R.string.app_link) + splashActivity.getPackageName();

                Log.e("URL", updateUrl);
                try {
                    // If no activity can open the URL, the exception is only logged and the click
                    // ends quietly.
                    splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(updateUrl)));
                } catch (Exception e) {
                    Log.e("Error", e.getMessage());
                }

                break;
        }
    }
}
