/*
 * Shows each game's image and name in one row layout held by PopularGameHolder. A tap attaches
 * ClickHandler kind 7 with the row's position. intent is public and never set here; IndexedTask
 * kind 6 starts it, so it must be assigned before that runs.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;


import java.util.ArrayList;

/** The "recommended games" row: image and name of each game; a tap opens it (ClickHandler's last kind). */
public final class RecommendedAdapter extends RecyclerView.Adapter<ViewHolder> {

    public Intent intent;
    public final ArrayList<GamesItem> games;
    public final Activity activity;

    public RecommendedAdapter(Activity act, ArrayList<GamesItem> games) {
        this.activity = act;
        this.games = games;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopularGameHolder(LayoutInflater.from(activity).inflate(R.layout.recommended_game_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes PopularGameHolder.
        PopularGameHolder popularGameHolder = (PopularGameHolder) holder;
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity)
                .load(games.get(position).getGameImage()).h()).into(popularGameHolder.imageView);
        popularGameHolder.nameText.setText(games.get(position).getGameName());
        // The position is captured at bind time, so the handler refers to the row as it was then
        // bound.
        popularGameHolder.itemView.setOnClickListener(new ClickHandler(this, position, 7));
    }

    @Override
    public final int getItemCount() {
        // One row per game; an empty list shows nothing.
        return games.size();
    }
}
