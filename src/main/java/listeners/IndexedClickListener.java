package listeners;

import android.app.Dialog;
import android.view.View;

/** A click by kind: 4 ("Later" in the rating prompt) dismisses the dialog. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                ((Dialog) target).dismiss();
                break;
        }
    }
}
