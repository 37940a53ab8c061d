package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

/** What the screens tests share: a list row bound as on screen, and the next screen started. */
public final class Screens {
    @SuppressWarnings("unchecked")
    public static <H extends RecyclerView.ViewHolder> H bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return (H) holder;
    }

    /** The next activity started from activity, once started (after any interstitial). */
    public static Intent started(Activity activity) {
        AppTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
