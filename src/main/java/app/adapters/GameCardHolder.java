/*
 * Holds the four views of a game card row, looked up once by id when the holder is created so
 * binding code can reach them without repeated findViewById calls.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velnelia.thegamescompany.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class GameCardHolder extends ViewHolder {
    public final AppCompatImageView background;
    public final AppCompatImageView gameImage;
    public final TextView nameView;
    public final AppCompatTextView playView;

    public GameCardHolder(View view) {
        super(view);
        this.gameImage = (AppCompatImageView) view.findViewById(R.id.imgGame);
        // The background uses imgBg, the same id CategoryItemHolder reads for its image.
        this.background = (AppCompatImageView) view.findViewById(R.id.imgBg);
        this.nameView = (TextView) view.findViewById(R.id.txtName);
        this.playView = (AppCompatTextView) view.findViewById(R.id.txtPlay);
    }
}
