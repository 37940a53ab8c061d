/* Stand-in for RecyclerView's adapter under shortened member names: recycler.ListRefresher (over
   the real androidx Adapter) with a() the item count, f() creating and e() binding a holder. */
package d1;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ListRefresher;
import recycler.RecyclerHolder;

public abstract class g0_2 extends ListRefresher {

    public abstract int a();

    public abstract e1_2 f(RecyclerView recyclerView, int viewType);

    public abstract void e(e1_2 holder, int position);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        return f(recyclerView, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        e((e1_2) holder, position);
    }
}
