package app.handlers;

import android.view.View;

/** Posted after a tap that disabled its view (kinds 15..20, one per tapped list): enables it again. */
public final class DelayedClickTask implements Runnable {
    public final Object listener;
    public final int kind;
    public final View view;

    public DelayedClickTask(Object listener, int kind, View view) {
        this.listener = listener;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        view.setEnabled(true);
    }
}
