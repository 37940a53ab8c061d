/* Stand-in for RecyclerView's view holder under a shortened name: the real androidx ViewHolder,
   with its item view also known as containerView. d1.e1_2 is the same holder under another name. */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerHolder extends RecyclerView.ViewHolder {
    public final View containerView;

    public RecyclerHolder(View view) {
        super(view);
        this.containerView = view;
    }
}
