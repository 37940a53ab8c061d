package app.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Builds the app's toasts under the four names the callers use. The int they pass (2, 3 or 4) is
 * the message's kind; every kind shows as a plain short toast.
 */
public final class ToastMaker {

    public static Toast make(Context context, CharSequence text, int kind) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, CharSequence text, int kind) {
        return make(context, text, kind);
    }

    public static Toast makeToast(Context context, CharSequence text, int kind) {
        return make(context, text, kind);
    }

    public static Toast create(Context context, CharSequence text, int kind) {
        return make(context, text, kind);
    }
}
