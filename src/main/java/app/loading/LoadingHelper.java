/*
 * Keeps at most one loading dialog in a static field. setLoading hides any previous one first,
 * then builds a new untitled, transparent, non-cancelable spinner dialog only when asked and the
 * activity isn't finishing.
 */
package app.loading;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/** The loading dialog shown while a screen waits for the server: one at a time. */
public final class LoadingHelper {

    public static Dialog dialog;

    public static void setLoading(Activity activity, boolean show) {
        hide();
        if (show && !activity.isFinishing()) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(new ProgressBar(activity));
            // Back and outside taps can't close it; only hide or dismiss do.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public static void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when it wasn't showing, so a later hide does nothing.
        dialog = null;
    }

    public static void dismiss() {
        hide();
    }
}
