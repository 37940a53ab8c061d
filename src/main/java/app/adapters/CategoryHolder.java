package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.velnelia.thegamescompany.R;

import recycler.RecyclerHolder;

public final class CategoryHolder extends RecyclerHolder {
   public final ImageView categoryImage;

   public CategoryHolder(View view) {
      super(view);
      this.categoryImage = (ImageView) view.findViewById(R.id.imgCategory);
   }
}
