/*
 * Supplies the rows of the recent or favourite games list, each showing a game name over a
 * position-based background, with its icon loaded through Glide. Rows are recycled through a
 * RecentItemHolder tag. Every bind attaches two ItemClickListener instances, one to open the game
 * and one to delete it, and these reach back into this adapter's games, activity, intent and
 * actions fields.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.callbacks.FavRemoveCallback;

import com.velnelia.thegamescompany.Model.GamesItem;
import com.velnelia.thegamescompany.R;

import java.util.ArrayList;

public final class RecentGamesAdapter extends ArrayAdapter {
   public final ArrayList games;
    public static final int DEFAULT_INDEX = 0;
    public final Activity activity;
    public Intent intent;
    /**
     * The delete listener uses this callback's mode, list, Gson and activity to save changes and
     * update the host screen.
     */
    public final FavRemoveCallback actions;
    
    /**
     * context feeds the ArrayAdapter, while playActivity is kept for the connectivity check and
     * the ads in ItemClickListener.
     */
    public RecentGamesAdapter(Context context, Activity playActivity, ArrayList games, FavRemoveCallback ac ) {
        super(context, R.layout.recent_list_item, games);
       this.games=games; 
        this.activity=playActivity;
        this.actions=ac;
        playActivity.getSharedPreferences("GameCompany_pref", Context.MODE_PRIVATE).edit();
        }
    
    
    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecentItemHolder holder;
        // recyle views
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.recent_list_item, null);

            // configure view holder
            holder = new RecentItemHolder();
            holder.nameText = convertView.findViewById(R.id.textView);
            holder.iconImage = convertView.findViewById(R.id.imageView);
            holder.deleteButton = convertView.findViewById(R.id.imgDelete);
            convertView.setTag(holder);
        }

        // fill data
        else
            holder = (RecentItemHolder) convertView.getTag();
        // Positions 0 to 14 map in order to backgrounds g1 to g15, and every row from 14 onward
        // shares g15. For example, position 3 gets g4 and position 20 gets g15.
        switch (position) {
            case 0:
                holder.nameText.setBackgroundResource(R.drawable.g1);
                break;
            case 1:
                holder.nameText.setBackgroundResource(R.drawable.g2);
                break;

            case 2:
                holder.nameText.setBackgroundResource(R.drawable.g3);
                break;
            case 3:
                holder.nameText.setBackgroundResource(R.drawable.g4);
                break;

            case 4:
                holder.nameText.setBackgroundResource(R.drawable.g5);
                break;
            case 5:
                holder.nameText.setBackgroundResource(R.drawable.g6);
                break;
            case 6:
                holder.nameText.setBackgroundResource(R.drawable.g7);
                break;
            case 7:
                holder.nameText.setBackgroundResource(R.drawable.g8);
                break;
            case 8:
                holder.nameText.setBackgroundResource(R.drawable.g9);
                break;
            case 9:
                holder.nameText.setBackgroundResource(R.drawable.g10);
                break;
            case 10:
                holder.nameText.setBackgroundResource(R.drawable.g11);
                break;
            case 11:
                holder.nameText.setBackgroundResource(R.drawable.g12);
                break;

            case 12:
                holder.nameText.setBackgroundResource(R.drawable.g13);
                break;
            case 13:
                holder.nameText.setBackgroundResource(R.drawable.g14);
                break;
            case 14:
                holder.nameText.setBackgroundResource(R.drawable.g15);
                break;

            default:
                holder.nameText.setBackgroundResource(R.drawable.g15);
                break;
        }

        // Action 0 on the row opens the game and action 1 on the delete icon removes it. Both
        // listeners are recreated on each bind, so they carry the current position after recycling
        // or a deletion.
        convertView.setOnClickListener(new ItemClickListener(this,position, 0));
        holder.deleteButton.setOnClickListener(new ItemClickListener(this,position, 1));
        // games is the same list passed to super, so position is always within the count the
        // ArrayAdapter reports.
        holder.nameText.setText(((GamesItem) games.get(position)).getGameName());
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(getContext())
                .load(((GamesItem) games.get(position)).getGameImage()).h()).into(holder.iconImage);
        return convertView;
    }


}
