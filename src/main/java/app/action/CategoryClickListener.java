/*
 * Handles clicks on the category screen, with mode choosing the branch: 0 continues to the game
 * list when a stored selection parses, 1 resets the stored selection and continues anyway, and any
 * other mode filters the categories by the search text. Both continuing modes show an interstitial
 * first and navigate through NavigationAction mode 0 once it finishes.
 */
package app.action;

import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.velnelia.thegamescompany.Activities.CatActivity;

import app.ads.AdsUtility;
import app.toast.ToastMaker;

import java.util.ArrayList;

public final class CategoryClickListener implements View.OnClickListener {

    public final int mode;

    public final CatActivity activity;

    public CategoryClickListener(CatActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The "[]" default parses to an empty list, which is not null, so it still
                // continues. Only a stored value that Gson parses to null, such as "null", shows
                // the toast.
                String json = ((SharedPreferences) activity.preferenceHelper.preferences).getString("CATEGORIES", "[]");
                Gson gson = new Gson();
                ArrayList<String> categories = gson.fromJson(json, new StringListTypeToken().getType());
                if (categories != null) {
                    AdsUtility.showInterstitial(activity, new NavigationAction(0, activity));
                } else {
                    ToastMaker.makeText(activity, "Please Select Categories.", 2).show();
                }
                break;
            case 1:
                activity.preferenceHelper.resetSelection();
                SharedPreferences.Editor editor = ((SharedPreferences) activity.preferenceHelper.preferences).edit();
                // LAUNCH is set before the page and step reset; NavigationAction mode 0 sets it
                // again after it opens the game list.
                editor.putBoolean("LAUNCH", true);
                editor.apply();
                activity.preferenceHelper.setPage(0);
                activity.preferenceHelper.setStep(1);
                AdsUtility.showInterstitial(activity, new NavigationAction(0, activity));
                break;
            default:

                activity.filteredCategories.clear();
                for (int k = 0; k < activity.allCategories.size(); k++) {
                    // Matches case-insensitive substrings of the trimmed query. An empty query
                    // matches every category, and " act " keeps "Action".
                    if (activity.allCategories.get(k).getCategory().toLowerCase().contains(activity.queryEditText.getText().toString().trim().toLowerCase()))
                        activity.filteredCategories.add(activity.allCategories.get(k));
                }
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
                break;
        }
    }


}
