/*
 * Caches the name and icon views of one main-list row for reuse.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public final class ListItemHolder {
    public TextView nameText;
    public ImageView iconImage;
}
