/*
 * Holds the keyword text and the remove view of a recent-search row, both found once when the row
 * is created.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.velnelia.thegamescompany.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/** One recent search keyword with its remove cross. */
public final class SearchKeywordHolder extends ViewHolder {
    public final TextView keyword;
    /**
     * A plain View, so any view with the imgRemove id can take the click.
     */
    public final View removeView;

    public SearchKeywordHolder(View view) {
        super(view);
        this.keyword = (TextView) view.findViewById(R.id.txtKeyword);
        this.removeView = view.findViewById(R.id.imgRemove);
    }
}
