/*
 * Holds the image and name views of one RecyclerView card, looked up once when the holder is
 * created so binding code can set them directly.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.velnelia.thegamescompany.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class PopularGameHolder extends ViewHolder {

    public final AppCompatImageView imageView;
    public final TextView nameText;

    public PopularGameHolder(View view) {
        super(view);
        CardView card = view.findViewById(R.id.card);
        imageView = view.findViewById(R.id.imageView);
        nameText = view.findViewById(R.id.textView);
    }
}
