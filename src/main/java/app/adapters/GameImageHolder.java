/*
 * Row holder that finds the R.id.imgCategory image once, when the row is created, so binding can
 * set it without a lookup.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.velnelia.thegamescompany.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class GameImageHolder extends ViewHolder {
    public final ImageView imageView;

    public GameImageHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.imgCategory);
    }
}
