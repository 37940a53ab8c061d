/*
 * Robolectric tests for three helpers. ListViewAutoScroller scrolls a list while a touch is held
 * near its edge. ScrollViewAccessibilityDelegate reports and pages a NestedScrollView with kind 0,
 * and with kind 1 prunes the parent of a hidden view. TextReceiveContentListener pastes clip items
 * into a TextView. Touches are built at x 10 with a given y and dispatched directly, and idle
 * advances the main looper's clock so animations and posted scroll steps run.
 */
package app.widget.scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ContentInfoCompat.Compat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.widget.NestedScrollView;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollWidgetsTest {
    /**
     * JUnit creates a new test instance per method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void touch(View v, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and meta state is 0.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    private ListView list(ListViewAutoScroller[] out) {
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
            Collections.nCopies(200, "item")));
        // A 480 by 800 viewport over 200 rows leaves plenty of room to scroll.
        activity.setContentView(list, new FrameLayout.LayoutParams(480, 800));
        out[0] = new ListViewAutoScroller(list);
        // mEnabled is set directly and the scroller is installed as the touch listener, so it sees
        // every touch the list receives.
        out[0].mEnabled = true;
        list.setOnTouchListener(out[0]);
        // Lets the list lay out its rows before any touch arrives.
        idle(100);
        return list;
    }

    @Test
    public void autoScrollerScrollsNearEdgeOnlyUntilRelease() {
        ListViewAutoScroller[] s = new ListViewAutoScroller[1];
        ListView list = list(s);
        // y 400 is mid-way down the 800 pixel list, outside the edge zone, so a held touch moves
        // nothing.
        touch(list, MotionEvent.ACTION_DOWN, 400);                   // middle: no scroll
        idle(1000);
        assertEquals(0, list.getFirstVisiblePosition());
        touch(list, MotionEvent.ACTION_UP, 400);
        // y 790 is 10 pixels from the bottom edge, so holding it scrolls down.
        touch(list, MotionEvent.ACTION_DOWN, 790);                   // bottom edge
        idle(1000);
        assertTrue(list.getFirstVisiblePosition() > 0);
        touch(list, MotionEvent.ACTION_UP, 790);
        idle(1000);
        // After release the animation has stopped, and a further second shows the position no
        // longer changes.
        assertFalse(s[0].mAnimating);
        int stopped = list.getFirstVisiblePosition();
        idle(1000);
        assertEquals(stopped, list.getFirstVisiblePosition());
    }

    @Test
    public void accessibilityDelegateReportsAndPagesNestedScrollView() {
        NestedScrollView nsv = new NestedScrollView(activity);
        // Padding of 20 at top and bottom leaves a 360 pixel viewport.
        nsv.setPadding(0, 20, 0, 20);
        View content = new View(activity);
        content.setMinimumHeight(3000);                               // measured UNSPECIFIED
        nsv.addView(content, new FrameLayout.LayoutParams(300, 3000));
        activity.setContentView(nsv, new FrameLayout.LayoutParams(300, 400));
        idle(100);
        ScrollViewAccessibilityDelegate delegate = new ScrollViewAccessibilityDelegate(0);
        AccessibilityEvent event = AccessibilityEvent.obtain();
        delegate.onInitializeAccessibilityEvent(nsv, event);
        assertTrue(event.isScrollable());
        assertEquals(2640, event.getMaxScrollY());                    // 3000 - (400 - 40)
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        delegate.onInitializeAccessibilityNodeInfo(nsv, new AccessibilityNodeInfoCompat(info));
        // At scroll 0 only forward paging is offered; backward needs a positive scroll position.
        assertTrue(info.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD));
        assertFalse(info.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD));
        assertTrue(delegate.performAccessibilityAction(nsv, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        idle(1000);
        assertEquals(360, nsv.getScrollY());                          // one page: viewport less padding
        nsv.scrollTo(0, 2640);
        // At the maximum scroll of 2640 forward paging cannot move, so the action returns false.
        assertFalse(delegate.performAccessibilityAction(nsv, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
    }

    @Test
    public void otherKindsDropParentOfHiddenChild() {
        FrameLayout parent = new FrameLayout(activity);
        View child = new View(activity);
        parent.addView(child);
        activity.setContentView(parent);
        // The child hides itself and its descendants from accessibility, so kind 1 clears the
        // node's parent: the virtual id goes from 5 to -1 and no parent view is set.
        child.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        AccessibilityNodeInfoCompat node = new AccessibilityNodeInfoCompat(AccessibilityNodeInfo.obtain());
        // A non-default starting value shows the -1 afterwards comes from the delegate.
        node.mParentVirtualDescendantId = 5;
        new ScrollViewAccessibilityDelegate(1).onInitializeAccessibilityNodeInfo(child, node);
        assertEquals(-1, node.mParentVirtualDescendantId);
        assertNull(node.unwrap().getParent());
    }

    @Test
    public void pasteReplacesSelectionAndAppendsRest() {
        TextView text = new TextView(activity);
        text.setText("hello world", TextView.BufferType.EDITABLE);
        // Selects world at offsets 6 to 11, so the first clip item replaces it.
        Selection.setSelection((Spannable) text.getText(), 6, 11);
        ClipData clip = ClipData.newPlainText("", "there");
        clip.addItem(new ClipData.Item("again"));
        // Source 1 is the clipboard, which the listener handles fully and so returns null; later
        // items follow a newline.
        assertNull(new TextReceiveContentListener().onReceiveContent(text, new ContentInfoCompat(new Compat(clip, 1, 0))));
        assertEquals("hello there\nagain", text.getText().toString());

        SpannableString bold = new SpannableString("bold");
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
        text.setText("", TextView.BufferType.EDITABLE);
        // Flag 1 is FLAG_CONVERT_TO_PLAIN_TEXT, so the bold span is dropped on paste.
        new TextReceiveContentListener().onReceiveContent(text, new ContentInfoCompat(new Compat(ClipData.newPlainText("", bold), 1, 1)));
        assertEquals(0, ((Spanned) text.getText()).getSpans(0, 4, StyleSpan.class).length);

        ContentInfoCompat fromKeyboard = new ContentInfoCompat(new Compat(clip, 2, 0));
        // Source 2 is the input method, which this listener does not handle, so it returns the
        // same object for default handling.
        assertSame(fromKeyboard, new TextReceiveContentListener().onReceiveContent(text, fromKeyboard));
    }
}
