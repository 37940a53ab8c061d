/*
 * This accessibility delegate is configured by kind. For kind 0, scrollRange measures how far the
 * content overflows the padded viewport. The event and node-info methods use that range to report
 * scrollability, position and the allowed scroll directions. performAccessibilityAction uses it to
 * move one visible page with smoothScrollBy. Other kinds defer to AccessibilityDelegateCompat;
 * node info also loses its parent when the view is not important for accessibility.
 */
package app.widget.scroll;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;

/**
 * kind 0 adapts a NestedScrollView; other kinds only use the base behaviour, plus the parent rule
 * in onInitializeAccessibilityNodeInfo.
 */
public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * 0 selects the NestedScrollView handling in all three overrides; any other value takes the
     * default branches.
     */
    public final int kind;

    public ScrollViewAccessibilityDelegate(int kind) {
        this.kind = kind;
    }

    // How far the first child reaches below the padded viewport, as NestedScrollView counts it.
    static int scrollRange(NestedScrollView view) {
        // With no child there is nothing to scroll, so the range is 0.
        if (view.getChildCount() == 0) {
            return 0;
        }
        View child = view.getChildAt(0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        // A child 1500 tall with no margins, inside a 1000-tall view with no padding, gives 500.
        // Content that fits gives a negative value, clamped to 0.
        return Math.max(0, child.getHeight() + lp.topMargin + lp.bottomMargin - (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()));
    }

    /**
     * Kind 0 fills the event after the base call. It takes the ScrollView class name, is
     * scrollable only when scrollRange is positive, and uses scrollRange as the maximum vertical
     * scroll.
     */
    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (kind) {
            case 0:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView)view;

                accessibilityEvent.setClassName(ScrollView.class.getName());

                boolean isScrollable;
                isScrollable = scrollRange(nestedScrollView) > 0;
                accessibilityEvent.setScrollable(isScrollable);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                AccessibilityRecordCompat.setMaxScrollX(accessibilityEvent, nestedScrollView.getScrollX());
                AccessibilityRecordCompat.setMaxScrollY(accessibilityEvent, scrollRange(nestedScrollView));
                break;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                break;
        }
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.unwrap();
        switch (kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                NestedScrollView nestedScrollView = (NestedScrollView)view;

                accessibilityNodeInfoCompat.setClassName(ScrollView.class.getName());

                // Actions depend on position. At scrollY 0 with range 500, only forward and down
                // are offered. At 500, only backward and up. In between, both pairs.
                if (nestedScrollView.isEnabled()) {
                    if (scrollRange(nestedScrollView) > 0) {
                        accessibilityNodeInfo.setScrollable(true);

                        if (nestedScrollView.getScrollY() > 0) {
                            accessibilityNodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                            accessibilityNodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_UP);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange(nestedScrollView)) {
                            accessibilityNodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                            accessibilityNodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_SCROLL_DOWN);
                        }
                    }
                }
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);

                // When DrawerLayout.includeChildForAccessibility would reject the view, the node is
                // given no parent (that method is not public: the same test here).
                if (view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_NO || view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS) {
                    accessibilityNodeInfoCompat.mParentVirtualDescendantId = -1;
                    accessibilityNodeInfo.setParent(null);
                }
                break;
        }
    }

    @Override // androidx.core.view.AccessibilityDelegateCompat
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        switch (kind) {
            case 0: {
                int max;
                int currentScrollY;
                int targetScrollY;
                // An action the base delegate handles is reported as done and not processed again
                // here.
                if (super.performAccessibilityAction(view, action, bundle)) {
                    return true;
                }

                NestedScrollView nestedScrollView = (NestedScrollView)view;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }

                // Without a transform, the on-screen visible height is used instead, so a page
                // matches what the user actually sees.
                int height = nestedScrollView.getHeight();
                Rect rect = new Rect();
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }

                // Forward and scroll-down share the code at the end; other actions return false.
                if (action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
                    if (action != AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD && action != android.R.id.accessibilityActionScrollUp) {
                        if (action != android.R.id.accessibilityActionScrollDown) {
                            return false;
                        }
                    } else {
                        // Backward or up moves one padded page toward the top, floored at 0. From
                        // scrollY 300 with an 800-pixel page, the target is 0, so the scroll is by
                        // -300.
                        int height2 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                        max = Math.max(nestedScrollView.getScrollY() - height2, 0);
                        if (max != nestedScrollView.getScrollY()) {
                            // Passing the negated scrollX as the horizontal delta also brings the
                            // horizontal offset back to 0.
                            currentScrollY = 0 - nestedScrollView.getScrollX();
                            targetScrollY = max - nestedScrollView.getScrollY();

                            nestedScrollView.smoothScrollBy(currentScrollY, targetScrollY);
                            return true;
                        }
                        // Already at the top, so nothing moves and false is returned.
                        return false;
                    }
                }

                int height3 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                // Forward or down moves one page but stops at the range. From 0, with a page of
                // 800 and a range of 500, the target is 500.
                max = Math.min(nestedScrollView.getScrollY() + height3, scrollRange(nestedScrollView));

                if (max != nestedScrollView.getScrollY()) {
                    currentScrollY = 0 - nestedScrollView.getScrollX();
                    targetScrollY = max - nestedScrollView.getScrollY();

                    nestedScrollView.smoothScrollBy(currentScrollY, targetScrollY);
                    return true;

                }

                // Already at the end of the range, so the action is reported as not performed.
                return false;

            }
            default:
                return super.performAccessibilityAction(view, action, bundle);
        }
    }
}
