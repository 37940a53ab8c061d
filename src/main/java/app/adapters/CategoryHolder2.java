package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.velnelia.thegamescompany.R;

import d1.e1_2;

public final class CategoryHolder2 extends e1_2 {
    public final ImageView imageView;

    public CategoryHolder2(View view) {
        super(view);
        imageView = view.findViewById(R.id.imgCategory);
    }
}
