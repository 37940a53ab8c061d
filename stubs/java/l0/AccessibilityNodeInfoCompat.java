/*
 * Stand-in for androidx AccessibilityNodeInfoCompat under its shortened member names: extends the
 * real one; a is the wrapped node, b the parent's virtual descendant id (-1: none), g sets the
 * class name, b(action) adds an action.
 */
package l0;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeInfoCompat extends androidx.core.view.accessibility.AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo a;
    public int b = -1;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        super(info);
        this.a = info;
    }

    public void g(CharSequence className) {
        setClassName(className);
    }

    public void b(androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat action) {
        addAction(action);
    }
}
