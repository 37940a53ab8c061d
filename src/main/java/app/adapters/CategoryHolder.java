/*
 * Wraps a category row and keeps its single image view, which MultiTypeAdapter loads and makes
 * clickable in mode 0.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.velnelia.thegamescompany.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CategoryHolder extends ViewHolder {
   public final ImageView categoryImage;

   public CategoryHolder(View view) {
      super(view);
      this.categoryImage = (ImageView) view.findViewById(R.id.imgCategory);
   }
}
