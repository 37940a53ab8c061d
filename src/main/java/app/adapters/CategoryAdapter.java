/*
 * Shows categories in a RecyclerView and turns a tap into a stored category choice.
 * onCreateViewHolder inflates a cat_item row and wraps it in a CategoryItemHolder.
 * onBindViewHolder picks one of fifteen drawable and colour pairs from the row's position, writes
 * the category name and attaches a kind 0 ClickHandler. That handler reads the categories list and
 * the GamesPrefs straight from this adapter's public fields, so rows and list entries must share
 * the same index. The list is kept by reference, so changes to it show up in getItemCount.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.velnelia.thegamescompany.Activities.CatActivity;
import com.velnelia.thegamescompany.Model.Category;
import com.velnelia.thegamescompany.R;

import holders.GamesPrefs;
import app.utils.ListUtils;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Used as the inflater's context for every row and passed by ClickHandler to the interstitial
     * call after a tap.
     */
    public final Activity activity;
    /**
     * Raw list whose entries are cast to Category both when a row is bound and when it is tapped.
     */
    public final ArrayList categories;
    public final GamesPrefs preferences;

    /**
     * Keeps the given list by reference rather than copying it, and builds the GamesPrefs from the
     * same activity.
     */
    public CategoryAdapter(CatActivity catActivity, ArrayList arrayList) {
        new ArrayList();
        this.activity = catActivity;
        this.categories = arrayList;
        this.preferences = new GamesPrefs(catActivity);
        catActivity.getSharedPreferences("GameCompany_pref", 0).edit();
    }

    @Override
    public final int getItemCount() {
        // An empty list gives an empty RecyclerView.
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder recyclerHolder, int position) {
        int style;
        // The cast holds because onCreateViewHolder only ever creates CategoryItemHolder
        // instances.
        CategoryItemHolder categoryItemHolder = (CategoryItemHolder) recyclerHolder;
        // Cycle through the 15 category styles for positions below 300
        if (position >= 15) {
            if (position < 30) {
                style = position - 15;
            } else if (position < 45) {
                style = position - 30;
            } else if (position < 60) {
                style = position - 45;
            } else if (position < 75) {
                style = position - 60;
            } else if (position < 90) {
                style = position - 75;
            } else if (position < 105) {
                style = position - 90;
            } else if (position < 120) {
                style = position - 105;
            } else if (position < 135) {
                style = position - 120;
            } else if (position < 150) {
                style = position - 135;
            } else if (position < 165) {
                style = position - 150;
            } else if (position < 180) {
                style = position - 165;
            } else if (position < 195) {
                style = position - 180;
            } else if (position < 210) {
                style = position - 195;
            } else if (position < 225) {
                style = position - 210;
            } else if (position < 240) {
                style = position - 225;
            } else if (position < 255) {
                style = position - 240;
            } else if (position < 270) {
                style = position - 255;
            } else if (position < 285) {
                style = position - 270;
            } else if (position < 300) {
                style = position - 285;
            } else {
                style = position;
            }
        } else {
            style = position;
        }
        AppCompatImageView appCompatImageView = categoryItemHolder.image;
        TextView textView = categoryItemHolder.play;
        // Each case hands the background image, a drawable, a colour string and the play label to
        // ListUtils.styleCategory; case 8 and the default pass the same drawable and colour.
        switch (style) {
            case 0:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g9, "#30006D", textView);
                break;
            case 1:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g7, "#42CDA2", textView);
                break;
            case 2:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g2, "#FFB800", textView);
                break;
            case 3:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g4, "#6917FF", textView);
                break;
            case 4:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g5, "#9733EE", textView);
                break;
            case 5:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g6, "#FF8838", textView);
                break;
            case 6:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g10, "#EB058B", textView);
                break;
            case 7:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g11, "#fc4a1a", textView);
                break;
            case 8:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g1, "#0193FA", textView);
                break;
            case 9:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g8, "#f80759", textView);
                break;
            case 10:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g3, "#FCBF01", textView);
                break;
            case 11:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g12, "#9809FF", textView);
                break;
            case 12:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g15, "#FCBF01", textView);
                break;
            case 13:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g14, "#7200EC", textView);
                break;
            case 14:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g13, "#ED0D87", textView);
                break;
            default:
                ListUtils.styleCategory(appCompatImageView, R.drawable.g1, "#0193FA", textView);
                break;
        }
        // The style comes from the row position, not from the category, so reordering the list
        // changes which category gets which look.
        categoryItemHolder.name.setText(((Category) this.categories.get(position)).getCategory());
        // A new listener is built on every bind so it carries this row's current position; kind 0
        // makes it treat the target as a CategoryAdapter.
        recyclerHolder.itemView.setOnClickListener(new ClickHandler(this, position, 0));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // The viewType argument is ignored because every row uses the same layout, inflated
        // without attaching so RecyclerView can add it itself.
        return new CategoryItemHolder(LayoutInflater.from(this.activity).inflate(R.layout.cat_item, recyclerView, false));
    }
}
