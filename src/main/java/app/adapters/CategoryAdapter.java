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
    public final Activity activity;
    public final ArrayList categories;
    public final GamesPrefs preferences;

    public CategoryAdapter(CatActivity catActivity, ArrayList arrayList) {
        new ArrayList();
        this.activity = catActivity;
        this.categories = arrayList;
        this.preferences = new GamesPrefs(catActivity);
        catActivity.getSharedPreferences("GameCompany_pref", 0).edit();
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder recyclerHolder, int i) {
        int i2;
        CategoryItemHolder categoryItemHolder = (CategoryItemHolder) recyclerHolder;
        // Cycle through the 15 category styles for positions below 300
        if (i >= 15) {
            if (i < 30) {
                i2 = i - 15;
            } else if (i < 45) {
                i2 = i - 30;
            } else if (i < 60) {
                i2 = i - 45;
            } else if (i < 75) {
                i2 = i - 60;
            } else if (i < 90) {
                i2 = i - 75;
            } else if (i < 105) {
                i2 = i - 90;
            } else if (i < 120) {
                i2 = i - 105;
            } else if (i < 135) {
                i2 = i - 120;
            } else if (i < 150) {
                i2 = i - 135;
            } else if (i < 165) {
                i2 = i - 150;
            } else if (i < 180) {
                i2 = i - 165;
            } else if (i < 195) {
                i2 = i - 180;
            } else if (i < 210) {
                i2 = i - 195;
            } else if (i < 225) {
                i2 = i - 210;
            } else if (i < 240) {
                i2 = i - 225;
            } else if (i < 255) {
                i2 = i - 240;
            } else if (i < 270) {
                i2 = i - 255;
            } else if (i < 285) {
                i2 = i - 270;
            } else if (i < 300) {
                i2 = i - 285;
            } else {
                i2 = i;
            }
        } else {
            i2 = i;
        }
        AppCompatImageView appCompatImageView = categoryItemHolder.image;
        TextView textView = categoryItemHolder.play;
        switch (i2) {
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
        categoryItemHolder.name.setText(((Category) this.categories.get(i)).getCategory());
        recyclerHolder.itemView.setOnClickListener(new ClickHandler(this, i, 0));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new CategoryItemHolder(LayoutInflater.from(this.activity).inflate(R.layout.cat_item, recyclerView, false));
    }
}
