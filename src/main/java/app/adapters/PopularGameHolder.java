package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.velnelia.thegamescompany.R;

import d1.e1_2;

public final class PopularGameHolder extends e1_2 {

    public final AppCompatImageView imageView;
    public final TextView nameText;

    public PopularGameHolder(View view) {
        super(view);
        CardView card = view.findViewById(R.id.card);
        imageView = view.findViewById(R.id.imageView);
        nameText = view.findViewById(R.id.textView);
    }
}
