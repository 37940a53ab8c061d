/*
 * This touch listener auto-scrolls a ListView while a finger stays near its edges. On each down or
 * move, computeDelta turns the touch position inside an edge zone into a signed velocity per axis,
 * stored in mScroller. If no animation is running and canScrollList finds room in the vertical
 * direction, a shared ScrollAnimationRunnable starts, after a tap-timeout delay on the gesture's
 * first start. Up or cancel calls stopScroll. mEnabled starts false, so nothing happens until a
 * caller sets it, and onTouch always returns false so the list still receives every event.
 */
package app.widget.scroll;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

public final class ListViewAutoScroller implements View.OnTouchListener {

    /* Values for mMode. */
    private static final int NONE = 0;
    private static final int ABSOLUTE = 1;
    private static final int RELATIVE = 2;

    /* Axis indices into the per-axis arrays. */
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    /**
     * False after ACTION_DOWN until the first animation start of the gesture, then true. It
     * decides whether the start is delayed.
     */
    public boolean mAbsolute;
    // When set, stopping only clears the animating flag instead of ramping the scroller down.
    public boolean mResetOnStop;
    public boolean mTouching;
    public boolean mAnimating;
    /**
     * Defaults to false. While false, handleTouch returns immediately and no scrolling starts.
     */
    public boolean mEnabled;
    public ScrollAnimationRunnable mRunnable;
    public final ScrollerState mScroller = new ScrollerState();
    public final AccelerateInterpolator mInterpolator;
    public final float[] mRelativeEdges = new float[] { 0f, 0f };
    public final float[] mMaxSpeed = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
    public final float[] mAcceleration = new float[] { 0f, 0f };
    public final float[] mMinimumVelocity = new float[] { 0f, 0f };
    public final float[] mMaximumVelocity = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
    public final View mTargetView;
    public int mMode;
    public int mDelay;
    public final ListView mTarget;

    public ListViewAutoScroller(ListView target) {
        mTargetView = target;
        mInterpolator = new AccelerateInterpolator();

        // Speeds are set in dp per second and stored as pixels per millisecond. With density 2,
        // maxVel is 3150, giving 3.15 px/ms, and minVel is 630, giving 0.63 px/ms.
        final float density = Resources.getSystem().getDisplayMetrics().density;
        final float maxVel = density * 1575;
        final float minVel = density * 315;
        mMaximumVelocity[VERTICAL] = mMaximumVelocity[HORIZONTAL] = (int) (maxVel + 0.5F) / 1000f;
        mMinimumVelocity[VERTICAL] = mMinimumVelocity[HORIZONTAL] = (int) (minVel + 0.5F) / 1000f;

        mMode = ABSOLUTE;
        mMaxSpeed[HORIZONTAL] = Float.MAX_VALUE;
        mMaxSpeed[VERTICAL] = Float.MAX_VALUE;
        // Each edge zone is 20% of the view's extent on that axis. mMaxSpeed is the cap on that
        // zone's size in computeDelta.
        mRelativeEdges[HORIZONTAL] = 0.2f;
        mRelativeEdges[VERTICAL] = 0.2f;
        mAcceleration[HORIZONTAL] = 0.001f;
        mAcceleration[VERTICAL] = 0.001f;
        // Waiting a tap timeout before the first start keeps a quick tap near an edge from
        // scrolling the list.
        mDelay = TAP_TIMEOUT;
        mScroller.mRampUpDuration = 500;
        mScroller.mRampDownDuration = 500;
        mTarget = target;
    }

    /**
     * Returns upper above the range and lower below it. For example, clamp(5, 0, 3) is 3 and
     * clamp(-1, 0, 3) is 0.
     */
    public static float clamp(float value, float lower, float upper) {
        return value > upper ? upper : (value < lower ? lower : value);
    }

    /**
     * Take extent 1000 and value 950. The zone is 200, the near-end weight is 1 - 50/200 = 0.75,
     * and the start weight is 0. The interpolator gives 0.5625. With target 1000, accel is 1, so
     * 0.5625 is clamped up to the minimum velocity, for example 0.63.
     */
    public final float computeDelta(float value, float extent, float target, int axis) {
        float velocity = 0;
        final float w = mRelativeEdges[axis] * extent;
        final float zone = clamp(w, 0, mMaxSpeed[axis]);
        final float weight = computeEdgeWeight(extent - value, zone) - computeEdgeWeight(value,
            zone);
        if (weight < 0) {
            velocity = -mInterpolator.getInterpolation(-weight);
            velocity = clamp(velocity, -1, 1);
        } else if (weight > 0) {
            velocity = mInterpolator.getInterpolation(weight);
            velocity = clamp(velocity, -1, 1);
        }
        if (velocity != 0) {
            final float acceleration = mAcceleration[axis];
            final float min = mMinimumVelocity[axis];
            final float max = mMaximumVelocity[axis];
            final float accel = acceleration * target;
            return velocity > 0 ? clamp(velocity * accel, min, max) : -clamp(-velocity * accel,
                min, max);
        }
        return 0;
    }

    /**
     * In NONE or ABSOLUTE mode, the weight is 1 at the edge and falls linearly to 0 at the zone's
     * inner boundary. A position outside the view counts as 1 only while animating in ABSOLUTE
     * mode. In RELATIVE mode, only outside positions weigh, growing with distance. A zero-size
     * zone always gives 0.
     */
    public final float computeEdgeWeight(float value, float leading) {
        float w = 0;
        if (leading != 0) {
            if ((mMode == NONE) || (mMode == ABSOLUTE)) {
                w = value < leading ? (value >= 0 ? 1 - value / leading
                    : mAnimating && mMode == ABSOLUTE ? 1 : 0) : 0;
            } else {
                w = mMode == RELATIVE ? (value < 0 ? value / -leading : 0) : 0;
            }
        }
        return w;
    }

    public final boolean handleTouch(View v, MotionEvent event) {
        if (!mEnabled) {
            return false;
        }
        final int action = event.getActionMasked();

        switch (action) {
            // A new gesture clears mAbsolute, so its first animation start goes through the
            // delayed post.
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                mAbsolute = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                final float x = event.getX();
                final float y = event.getY();
                final float vX = computeDelta(x, v.getWidth(), mTargetView.getWidth(), HORIZONTAL);
                final float vY = computeDelta(y, v.getHeight(), mTargetView.getHeight(), VERTICAL);

                // The deltas are refreshed on every move, including while an animation is already
                // running.
                mScroller.mDeltaX = vX;
                mScroller.mDeltaY = vY;
                if (!mAnimating && canScrollList()) {
                    if (mRunnable == null) {
                        // The runnable is created once and reused by later gestures.
                        mRunnable = new ScrollAnimationRunnable(4, this);
                    }
                    mAnimating = true;
                    mResetOnStop = true;
                    // Only the first start after ACTION_DOWN, with a positive mDelay, goes through
                    // ViewCompat.postOnAnimationDelayed. Later starts in the same gesture call run() directly because
                    // mAbsolute is then true.
                    if ((!mAbsolute) && mDelay > 0) {
                        ViewCompat.postOnAnimationDelayed(mTargetView, mRunnable,
                            mDelay);
                    } else {
                        mRunnable.run();
                    }
                    mAbsolute = true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopScroll();
                break;
        }

        return false;
    }

    /**
     * When not just resetting, the ramp-down is the elapsed time clamped to 0..mRampDownDuration.
     * With duration 500, an elapsed 300 gives 300, 800 gives 500, and a negative value gives 0.
     * The current value and time are recorded as the stop point.
     */
    public final void stopScroll() {
        if (mResetOnStop) {
            mAnimating = false;
        } else {
            final long currentTime = AnimationUtils.currentAnimationTimeMillis();
            final int elapsed = (int) (currentTime - mScroller.mStartTime);
            final int rampDownDuration = mScroller.mRampDownDuration;
            int rampDown = 0;
            if (elapsed > rampDownDuration) {
                rampDown = rampDownDuration;
            } else if (elapsed >= 0) {
                rampDown = elapsed;
            }
            mScroller.mEffectiveRampDown = rampDown;
            mScroller.mStopValue = mScroller.computeValue(currentTime);
            mScroller.mStopTime = currentTime;
        }
    }

    public final boolean canScrollList() {
        // This is the sign of mDeltaY. When mDeltaY is 0, 0/0 gives NaN, which casts to 0, so no
        // scroll is reported.
        final int direction = (int) (mScroller.mDeltaY / Math.abs(mScroller.mDeltaY));
        final int horizontal = (int) Math.abs(mScroller.mDeltaX);
        final int vertical = (int) direction;
        if (vertical != 0) {
            final ListView target = mTarget;
            final int count = target.getCount();
            final int children = target.getChildCount();
            final int firstPosition = target.getFirstVisiblePosition();
            final int lastPosition = firstPosition + children;
            // An empty list never scrolls. Moving down needs items past the last visible one, or a
            // last child whose bottom extends below the list. Moving up needs hidden items above,
            // or a first child that starts above the top.
            if (count == 0 ? false
                : (vertical > 0 ? (lastPosition < count || (target.getChildAt(children - 1)
                    .getBottom() > target.getHeight()))
                    : (vertical < 0 && (firstPosition > 0 || (target.getChildAt(0).getTop() < 0))))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The result of handleTouch is ignored. Returning false lets the ListView handle the same
     * touch normally.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        handleTouch(v, event);
        return false;
    }
}
