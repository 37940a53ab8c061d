/*
 * Caches the name, icon and delete-button views of one recent-list row.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class RecentItemHolder {
    public TextView nameText;
    public ImageView iconImage;
    public AppCompatImageView deleteButton;
}
