/*
 * Stand-in for androidx AccessibilityDelegateCompat under its shortened member names: extends the
 * real one; c, d and g are onInitializeAccessibilityEvent, onInitializeAccessibilityNodeInfo and
 * performAccessibilityAction, a is the plain framework delegate the real one hands on to.
 */
package k0;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import l0.AccessibilityNodeInfoCompat;

public class AccessibilityDelegateCompat extends androidx.core.view.AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate a;

    public AccessibilityDelegateCompat() {
        this(new View.AccessibilityDelegate());
    }

    private AccessibilityDelegateCompat(View.AccessibilityDelegate original) {
        super(original);
        this.a = original;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        c(host, event);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        d(host, new AccessibilityNodeInfoCompat(info.unwrap()));
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        return g(host, action, args);
    }

    public void c(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
    }

    public void d(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
    }

    public boolean g(View host, int action, Bundle args) {
        return super.performAccessibilityAction(host, action, args);
    }
}
