/*
 * Caches a ListView row's name and image views in the row's tag.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public final class GameItemHolder {
    public TextView nameView;
    public ImageView imageView;
}
