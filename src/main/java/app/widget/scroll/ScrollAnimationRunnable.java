package app.widget.scroll;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;

/**
 * One frame of ListViewAutoScroller (kind 4, the only kind): scrolls the list by the scroller's
 * deltas and posts itself again while animating.
 */
public final class ScrollAnimationRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ScrollAnimationRunnable(int kind, Object owner) {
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
