/* Stand-in for androidx ViewCompat under its shortened name: hands on to the real ViewCompat. */
package k0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class c0_2 {
    // Runs the runnable on the view's next animation frame after the delay.
    public static void n(View view, Runnable runnable, long delay) {
        ViewCompat.postOnAnimationDelayed(view, runnable, delay);
    }
}
