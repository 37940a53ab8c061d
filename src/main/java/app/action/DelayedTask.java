/*
 * Runs a deferred UI step, with mode choosing the target type: 0 filters the category list for a
 * SearchTextWatcher, 1 and 2 reveal a PlayActivity's play layout (through a NextGameAction or
 * directly), and any other mode shows an error toast through a GameLoadTask's owner.
 */
package app.action;

import android.view.View;

import com.velnelia.thegamescompany.Activities.CatActivity;
import com.velnelia.thegamescompany.Activities.PlayActivity;

import app.gameweb.GameLoadTask;
import app.toast.ToastMaker;

public final class DelayedTask implements Runnable {

    public final int mode;

    /**
     * run casts this to the type the mode expects, so a mismatch throws ClassCastException when
     * the task runs.
     */
    public final Object target;


    public DelayedTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;

    }

    @Override
    public final void run() {

        switch (mode) {

            case 0:

                SearchTextWatcher watcher = (SearchTextWatcher) target;

                ((CatActivity) watcher.host).filteredCategories.clear();
                for (int i1 = 0; i1 < ((CatActivity) watcher.host).allCategories.size(); i1++) {
                    // The query is read when the task runs, not when it was posted, so every
                    // pending task filters by the current text.
                    if (((CatActivity) watcher.host).allCategories.get(i1).getCategory().toLowerCase().contains(((CatActivity) watcher.host).queryEditText.getText().toString().trim().toLowerCase()))
                        ((CatActivity) watcher.host).filteredCategories.add(((CatActivity) watcher.host).allCategories.get(i1));
                }
                if (((CatActivity) watcher.host).adapter != null) {
                    ((CatActivity) watcher.host).adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                NextGameAction holder = (NextGameAction) target;
                holder.activity.playLayout.setVisibility(View.VISIBLE);
                break;
            case 2:

                ((PlayActivity) target).playLayout.setVisibility(View.VISIBLE);
                break;
            default:
                GameLoadTask task = (GameLoadTask) target;
                ToastMaker.makeText(((PlayActivity) task.owner).getApplicationContext(), "Something went wrong. Please try again.", 3).show();
                break;
        }
    }
}
