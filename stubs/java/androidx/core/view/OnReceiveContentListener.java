/*
 * Stand-in for androidx OnReceiveContentListener (not in core 1.1.0): takes content for the view
 * and returns what it did not consume, or null.
 */
package androidx.core.view;

import android.view.View;

public interface OnReceiveContentListener {
    ContentInfoCompat onReceiveContent(View view, ContentInfoCompat content);
}
