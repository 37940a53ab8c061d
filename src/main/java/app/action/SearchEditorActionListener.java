/*
 * Handles the keyboard action key in three search fields, with mode choosing the field: 0 filters
 * the category list, 1 reloads MainActivity's games, and any other mode saves a search and opens
 * its results. Only IME_ACTION_SEARCH does the work, returning true to consume the event, and
 * other actions return false. Modes 0 and 1 hide the soft keyboard first for any action.
 */
package app.action;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnelia.thegamescompany.Activities.CatActivity;
import com.velnelia.thegamescompany.Activities.MainActivity;
import com.velnelia.thegamescompany.Activities.SearchActivity;

import app.ads.AdsUtility;
import app.base.BaseActivity;
import app.gameweb.GameLoadTask;
import holders.SearchSaveTask;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final int mode;

    public final BaseActivity host;

    public SearchEditorActionListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean processed = false;

        switch (mode) {
            case 0:
                try {
                    InputMethodManager inputManager = (InputMethodManager) ((CatActivity) host).getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(((CatActivity) host).getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    // no focused view to hide the keyboard from
                }
                // Uses the same trimmed, case-insensitive substring filter as the other category
                // searches, rebuilding filteredCategories in place from allCategories.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    processed = true;
                    ((CatActivity) host).filteredCategories.clear();
                    for (int k = 0; k < ((CatActivity) host).allCategories.size(); k++) {
                        if (((CatActivity) host).allCategories.get(k).getCategory().toLowerCase().contains(((CatActivity) host).queryEditText.getText().toString().trim().toLowerCase()))
                            ((CatActivity) host).filteredCategories.add(((CatActivity) host).allCategories.get(k));
                    }
                    if (((CatActivity) host).adapter != null) {
                        ((CatActivity) host).adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 1:
                try {
                    InputMethodManager inputManager = (InputMethodManager) ((MainActivity) host).getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(((MainActivity) host).getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    // no focused view to hide the keyboard from
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    processed = true;

                    ((MainActivity) host).games.clear();
                    // The games list is emptied and the grid refreshed before a new GameLoadTask
                    // starts for the host, so old results disappear while the refresh spinner
                    // shows.
                    if (((MainActivity) host).gridAdapter != null) ((MainActivity) host).gridAdapter.notifyDataSetChanged();
                    ((MainActivity) host).swipeRefresh.setRefreshing(true);
                    GameLoadTask task = new GameLoadTask((MainActivity) host);
                    task.execute();


                }
                break;
            default:
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    processed = true;
                    // A blank query is still consumed but saves and opens nothing.
                    if (!((SearchActivity) host).queryEditText.getText().toString().trim().isEmpty()) {
                        String json;
                        Gson gson = new Gson();
                        // The oldest keyword is dropped only when more than ten are stored, so the
                        // list stops growing at eleven: 11 entries drop to 10, and the new one
                        // makes 11 again.
                        if (((SearchActivity) host).recentSearchKeywords.size() > 10) {
                            ((SearchActivity) host).recentSearchKeywords.remove(0);
                        }
                        ((SearchActivity) host).recentSearchKeywords.add(((SearchActivity) host).queryEditText.getText().toString().trim());
                        // The whole keyword list is saved as JSON before the interstitial is
                        // shown.
                        json = gson.toJson(((SearchActivity) host).recentSearchKeywords);
                        ((SearchActivity) host).preferenceHelper.saveSearches(json);

                        // SearchSaveTask receives the raw text while the stored keyword is
                        // trimmed, so " Racing " is saved as "Racing" but handed on with its
                        // spaces.
                        AdsUtility.showInterstitial(((SearchActivity) host), new SearchSaveTask(((SearchActivity) host), ((SearchActivity) host).queryEditText.getText().toString(), 22));
                        break;
                    }
                    break;
                }
        }
        
        return processed;
    }
}
