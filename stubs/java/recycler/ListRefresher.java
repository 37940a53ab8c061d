/* Stand-in for RecyclerView's adapter under a shortened name: the real androidx Adapter, whose
   holders are created with the RecyclerView as parent; refresh() redraws the whole list.
   d1.g0_2 is the same adapter under other member names. */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListRefresher extends RecyclerView.Adapter<RecyclerHolder> {

    public abstract RecyclerHolder onCreateViewHolder(RecyclerView recyclerView, int viewType);

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
