/* Stand-in for the scroll actions of androidx AccessibilityActionCompat: the real constants. */
package l0;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityActionCompat {
    public static final AccessibilityNodeInfoCompat.AccessibilityActionCompat h = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD;
    public static final AccessibilityNodeInfoCompat.AccessibilityActionCompat i = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_BACKWARD;
    public static final AccessibilityNodeInfoCompat.AccessibilityActionCompat m = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_UP;
    public static final AccessibilityNodeInfoCompat.AccessibilityActionCompat n = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_DOWN;
}
