/*
 * Reacts to edits in a search field, with mode choosing the screen: 0 filters CatActivity's
 * categories after typing, and any other mode resets MainActivity's grid when its field is
 * cleared. Mode 0 works in afterTextChanged and the other mode works in onTextChanged, and each
 * leaves the other callback empty.
 */
package app.action;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.velnelia.thegamescompany.Activities.CatActivity;
import com.velnelia.thegamescompany.Activities.MainActivity;

import app.adapters.MainGameAdapter;
import app.base.BaseActivity;

public final class SearchTextWatcher implements TextWatcher {


    public final int mode;

    public final BaseActivity host;

    public SearchTextWatcher(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;


    }

    @Override
    public final void afterTextChanged(Editable s) {

        switch (mode) {
            case 0:
                CatActivity activity = (CatActivity) this.host;

                // An empty field restores the full list at once by copying allCategories back into
                // filteredCategories. Otherwise each edit posts its own DelayedTask; none is
                // cancelled, and each one filters by the text present when it runs.
                if (activity.queryEditText.getText().toString().trim().isEmpty()) {
                    activity.filteredCategories.clear();
                    activity.filteredCategories.addAll(activity.allCategories);
                    activity.adapter.notifyDataSetChanged();
                } else {
                    // filter after a short pause in typing
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(0, this), 500);

                }
                break;
            default:


                break;


        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:

                break;

            default:
                MainActivity activity = (MainActivity) this.host;
                // Only an exactly empty field, with no trimming, triggers the reset: a new
                // MainGameAdapter over the current games list replaces the grid's adapter.
                if (activity.searchEdit.getText().toString().equals("")) {
                    activity.gridAdapter = new MainGameAdapter(activity, activity, activity.games);
                    activity.gridView.setAdapter(activity.gridAdapter);

                }
                break;


        }
    }
}
