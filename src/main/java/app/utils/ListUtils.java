package app.utils;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

/** Gives a list cell its picture and its colour (written on the cell's text). */
public final class ListUtils {

    public static void applyColors(ImageView image, int drawable, String colour, TextView text) {
        image.setImageResource(drawable);
        text.setTextColor(Color.parseColor(colour));
    }

    public static void styleCategory(ImageView image, int drawable, String colour, TextView text) {
        applyColors(image, drawable, colour, text);
    }
}
