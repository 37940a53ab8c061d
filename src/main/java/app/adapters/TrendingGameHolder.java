/*
 * Holds the game image, background image, name and play label views of one trending RecyclerView
 * card. Each view is found by id once, when the holder is created, so binding code needs no
 * further lookups.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velnelia.thegamescompany.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TrendingGameHolder extends ViewHolder {

    public final AppCompatImageView gameImage;
    public final AppCompatImageView bgImage;
    public final TextView nameText;
    public final AppCompatTextView playText;

    public TrendingGameHolder(View view) {
        super(view);
        gameImage = view.findViewById(R.id.imgGame);
        bgImage = view.findViewById(R.id.imgBg);
        nameText = view.findViewById(R.id.txtName);
        playText = view.findViewById(R.id.txtPlay);
    }
}
