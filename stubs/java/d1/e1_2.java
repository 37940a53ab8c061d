/* Stand-in for RecyclerView's view holder under a shortened name: recycler.RecyclerHolder, with
   the item view read as a. */
package d1;

import android.view.View;

import recycler.RecyclerHolder;

public class e1_2 extends RecyclerHolder {
    public final View a;

    public e1_2(View view) {
        super(view);
        this.a = view;
    }
}
