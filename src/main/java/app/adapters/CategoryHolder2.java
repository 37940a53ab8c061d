package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.velnelia.thegamescompany.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CategoryHolder2 extends ViewHolder {
    public final ImageView imageView;

    public CategoryHolder2(View view) {
        super(view);
        imageView = view.findViewById(R.id.imgCategory);
    }
}
