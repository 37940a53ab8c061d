package app.widget.scroll;

import android.view.animation.AnimationUtils;

/**
 * The ramped scroll speed behind ListViewAutoScroller. mDeltaX and mDeltaY are the target speeds
 * in pixels per millisecond; the speed ramps up over mRampUpDuration after start() and down over
 * mEffectiveRampDown after a stop. computeScrollDelta() turns the time since the last frame into
 * whole pixels in mScrollX and mScrollY.
 */
public final class ScrollerState {
    public int mRampUpDuration;
    public int mRampDownDuration;
    public float mDeltaX;
    public float mDeltaY;
    public long mStartTime = Long.MIN_VALUE;
    public long mStopTime = -1;
    public long mFrameTime;
    public float mStopValue;
    public int mEffectiveRampDown;
    public int mScrollX;
    public int mScrollY;

    public void start() {
        mStartTime = AnimationUtils.currentAnimationTimeMillis();
        mStopTime = -1;
        mFrameTime = mStartTime;
        mStopValue = 0.5f;
        mScrollX = 0;
        mScrollY = 0;
    }

    // Finished once the ramp-down after a stop has run out.
    public boolean isFinished() {
        return mStopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > mStopTime + mEffectiveRampDown;
    }

    // Runs 0 to 0.5 while ramping up, then on to 1 while ramping down after a stop.
    public float computeValue(long time) {
        if (time < mStartTime) {
            return 0f;
        } else if (mStopTime < 0 || time < mStopTime) {
            return 0.5f * ListViewAutoScroller.clamp((time - mStartTime) / (float) mRampUpDuration, 0, 1);
        }
        return (1 - mStopValue) + mStopValue * ListViewAutoScroller.clamp((time - mStopTime) / (float) mEffectiveRampDown, 0, 1);
    }

    public void computeScrollDelta() {
        final long now = AnimationUtils.currentAnimationTimeMillis();
        final float value = computeValue(now);
        // 0 at both ends of the ramp, 1 at its middle.
        final float scale = -4 * value * value + 4 * value;
        final long elapsed = now - mFrameTime;
        mFrameTime = now;
        mScrollX = (int) (elapsed * scale * mDeltaX);
        mScrollY = (int) (elapsed * scale * mDeltaY);
    }
}
