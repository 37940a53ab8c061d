/*
 * Looks up a category row's background image, name text and play label once by id; CategoryAdapter
 * styles the image and label and writes the name.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.velnelia.thegamescompany.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CategoryItemHolder extends ViewHolder {
    public final AppCompatImageView image;
    public final TextView name;
    public final TextView play;

    public CategoryItemHolder(View view) {
        super(view);
        this.image = (AppCompatImageView) view.findViewById(R.id.imgBg);
        this.name = (TextView) view.findViewById(R.id.txtName);
        this.play = (TextView) view.findViewById(R.id.txtPlay);
    }
}
