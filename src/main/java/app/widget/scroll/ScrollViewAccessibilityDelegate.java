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

import k0.AccessibilityDelegateCompat;
import l0.AccessibilityActionCompat;
import l0.AccessibilityNodeInfoCompat;
import l0.n_2;

/**
 * kind 0 adapts a NestedScrollView; other kinds only use the base behaviour, plus the parent rule
 * in d.
 */
public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int kind;

    public ScrollViewAccessibilityDelegate(int kind) {
        this.kind = kind;
    }

    // How far the first child reaches below the padded viewport, as NestedScrollView counts it.
    static int scrollRange(NestedScrollView view) {
        if (view.getChildCount() == 0) {
            return 0;
        }
        View child = view.getChildAt(0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return Math.max(0, child.getHeight() + lp.topMargin + lp.bottomMargin - (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()));
    }

    @Override // k0.AccessibilityDelegateCompat
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        switch (kind) {
            case 0:
                super.c(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView)view;

                // The event reports the ScrollView class, and it is scrollable only when there is
                // content beyond the viewport.
                accessibilityEvent.setClassName(ScrollView.class.getName());

                boolean isScrollable;
                isScrollable = scrollRange(nestedScrollView) > 0;
                accessibilityEvent.setScrollable(isScrollable);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                n_2.c(accessibilityEvent, nestedScrollView.getScrollX());
                n_2.d(accessibilityEvent, scrollRange(nestedScrollView));
                break;
            default:
                super.c(view, accessibilityEvent);
                break;
        }
    }

    @Override // k0.AccessibilityDelegateCompat
    public final void d(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.a;
        switch (kind) {
            case 0:
                this.a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                NestedScrollView nestedScrollView = (NestedScrollView)view;

                accessibilityNodeInfoCompat.g(ScrollView.class.getName());

                // Backward actions are offered only when scrollY > 0, and forward ones only below
                // the scroll range.
                if (nestedScrollView.isEnabled()) {
                    if (scrollRange(nestedScrollView) > 0) {
                        accessibilityNodeInfo.setScrollable(true);

                        if (nestedScrollView.getScrollY() > 0) {
                            accessibilityNodeInfoCompat.b(AccessibilityActionCompat.i);
                            accessibilityNodeInfoCompat.b(AccessibilityActionCompat.m);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange(nestedScrollView)) {
                            accessibilityNodeInfoCompat.b(AccessibilityActionCompat.h);
                            accessibilityNodeInfoCompat.b(AccessibilityActionCompat.n);
                        }
                    }
                }
                break;
            default:
                this.a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);

                // When DrawerLayout.k rejects the view, the node is given no parent.
                // (k is DrawerLayout.includeChildForAccessibility, not public: the same test here.)
                if (view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_NO || view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS) {
                    accessibilityNodeInfoCompat.b = -1;
                    accessibilityNodeInfo.setParent(null);
                }
                break;
        }
    }

    @Override // k0.AccessibilityDelegateCompat
    public final boolean g(View view, int action, Bundle bundle) {
        switch (kind) {
            case 0: {
                int max;
                int currentScrollY;
                int targetScrollY;
                if (super.g(view, action, bundle)) {
                    return true;
                }

                NestedScrollView nestedScrollView = (NestedScrollView)view;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }

                int height = nestedScrollView.getHeight();
                Rect rect = new Rect();
                // The on-screen height is used only when the view is untransformed; otherwise the
                // layout height stands.
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }

                // 4096 and 8192 are AccessibilityNodeInfo's ACTION_SCROLL_FORWARD and
                // ACTION_SCROLL_BACKWARD. Forward and scroll-down share the code at the end; other
                // actions return false.
                if (action != 4096) {
                    if (action != 8192 && action != android.R.id.accessibilityActionScrollUp) {
                        if (action != android.R.id.accessibilityActionScrollDown) {
                            return false;
                        }
                    } else {
                        // Pages back by one viewport minus vertical padding, stopping at 0.
                        // Example: height 1000, padding 20 and 20, scrollY 500 gives a page of 960
                        // and a change of -500.
                        int height2 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                        max = Math.max(nestedScrollView.getScrollY() - height2, 0);
                        if (max != nestedScrollView.getScrollY()) {
                            // currentScrollY holds the negated scrollX, not a vertical position.
                            currentScrollY = 0 - nestedScrollView.getScrollX();
                            targetScrollY = max - nestedScrollView.getScrollY();

                            nestedScrollView.smoothScrollBy(currentScrollY, targetScrollY);
                            return true;
                        }
                        return false;
                    }
                }

                // Pages forward, capped at the scroll range. Example: scrollY 500, page 960, range
                // 1200 gives 1200, a change of 700. At the limit nothing moves and false is
                // returned.
                int height3 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                max = Math.min(nestedScrollView.getScrollY() + height3, scrollRange(nestedScrollView));

                if (max != nestedScrollView.getScrollY()) {
                    currentScrollY = 0 - nestedScrollView.getScrollX();
                    targetScrollY = max - nestedScrollView.getScrollY();

                    nestedScrollView.smoothScrollBy(currentScrollY, targetScrollY);
                    return true;

                }

                return false;

            }
            default:
                return super.g(view, action, bundle);
        }
    }
}
