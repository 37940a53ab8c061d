package androidx.activity;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;

import app.widget.scroll.ListViewAutoScroller;
import app.widget.scroll.ScrollerState;

/**
 * The app's small runnables, one class with a kind. Kind 4: one frame of ListViewAutoScroller;
 * scrolls the list by the scroller's deltas and posts itself again while animating.
 */
public final class e_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public e_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ListViewAutoScroller helper = (ListViewAutoScroller) owner;
                if (!helper.mAnimating) {
                    return;
                }
                ScrollerState scroller = helper.mScroller;
                // The first frame after a start begins the ramp.
                if (helper.mResetOnStop) {
                    helper.mResetOnStop = false;
                    scroller.start();
                }
                if (scroller.isFinished() || !helper.canScrollList()) {
                    helper.mAnimating = false;
                    return;
                }
                // Once scrolling starts, the list's own handling of the touch is cancelled.
                if (helper.mTouching) {
                    helper.mTouching = false;
                    long now = SystemClock.uptimeMillis();
                    MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                    helper.mTargetView.onTouchEvent(cancel);
                    cancel.recycle();
                }
                scroller.computeScrollDelta();
                helper.mTarget.scrollListBy(scroller.mScrollY);
                ViewCompat.postOnAnimation(helper.mTargetView, this);
                break;
        }
    }
}
