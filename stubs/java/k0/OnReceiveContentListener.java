/*
 * Stand-in for androidx OnReceiveContentListener (not in core 1.1.0): a takes content for the
 * view and returns what it did not consume, or null.
 */
package k0;

import android.view.View;

public interface OnReceiveContentListener {
    ContentInfoCompat a(View view, ContentInfoCompat content);
}
