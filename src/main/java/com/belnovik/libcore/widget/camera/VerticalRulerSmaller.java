/*
 * Draws a vertical ruler with one tick per integer value from startValue to endValue, spaced
 * `space` pixels apart, and a fixed center line at mid-height that marks the selected value. The
 * ruler moves by changing the view's own scrollY: drags call scrollTo directly, while fast
 * releases hand a fling to the Scroller, which computeScroll steps frame by frame. Each path snaps
 * scrollY so the center line sits on a tick and then reports the value under it through
 * computeAndCallback. BASELINE_OFFSET is set in onMeasure, and onMeasure re-applies the stored
 * number, so a setNumber call made before layout is positioned again once the height is known.
 */
package com.belnovik.libcore.widget.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.blankj.utilcode.util.SizeUtils;
import com.belnovik.libcore.widget.modelcrop.AllRulerCallback;

public class VerticalRulerSmaller extends View {
    private int space = SizeUtils.dp2px(2);
    /**
     * Half the measured height, which is the center line's distance from the view's top edge. It
     * stays 0 until the first measure.
     */
    private int BASELINE_OFFSET;
    private int startValue = 0;
    private int endValue = 900;
    private Context mContext;
    private int width;
    private int height;
    private Paint centerLinePaint;
    private Paint verticalLinePaint;
    private AllRulerCallback mListener;
    /**
     * Last value passed to setNumber, kept so onMeasure can scroll back to it after the height
     * changes.
     */
    private int number;
    private int currentOffset;
    private boolean isPressed = false;

    private final String TAG = getClass().getSimpleName();

    @Override
    public boolean isPressed() {
        return isPressed;
    }

    public VerticalRulerSmaller(Context context) {
        this(context, null);
    }

    public VerticalRulerSmaller(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        centerLinePaint = new Paint();
        centerLinePaint.setAntiAlias(true);
        centerLinePaint.setColor(Color.parseColor("#FFFFFF"));
        centerLinePaint.setStrokeWidth(SizeUtils.dp2px(2));

        verticalLinePaint = new Paint();
        verticalLinePaint.setAntiAlias(true);
        verticalLinePaint.setStrokeWidth(SizeUtils.dp2px(1));
        final ViewConfiguration configuration = ViewConfiguration.get(mContext);
        mScroller = new Scroller(mContext);
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    private int mMinimumVelocity;
    private int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private Scroller mScroller;
    /**
     * True from a fling until computeScroll finishes its final snap, which keeps computeScroll
     * running after the Scroller is done.
     */
    private boolean isFastScroll;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            // Falls back to 200dp, rounded to the nearest pixel, when the parent does not fix the
            // width.
            width = (int) (200f * mContext.getResources().getDisplayMetrics().density + 0.5);
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Falls back to the full screen height in pixels.
            height = mContext.getResources().getDisplayMetrics().heightPixels;
        }
        setMeasuredDimension(width, height);
        BASELINE_OFFSET = height / 2;
        // 调校判断，使屏幕中心竖线能够对应标尺
        int x = (number - startValue) * space - BASELINE_OFFSET + BASELINE_OFFSET % space;
        if ((x % space) != 0) {
            // Java's % keeps the sign of x, so this truncates toward zero: -102 becomes -100 with
            // space 4.
            x = x - (x % space);
        }
        scrollTo(0, x);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制刻度线
        for (int i = startValue; i < endValue + 1; i++) {
            int startX;
            if (i % 10 == 0) {
                verticalLinePaint.setColor(Color.parseColor("#FFFFFFFF"));
                // Every tenth value gets an opaque tick that reaches 1dp further toward each side
                // than the translucent minor ticks.
                startX = SizeUtils.dp2px(7f);

            } else {
                startX = SizeUtils.dp2px(8f);
                verticalLinePaint.setColor(Color.parseColor("#66FFFFFF"));
            }
            // Ticks are laid out in content coordinates, and the canvas is already offset by
            // scrollY, so scrolling moves them without recomputing.
            int startY = (i - startValue) * space;
            if (startY > 0 || startY < height) {
                canvas.drawLine(startX, startY, getMeasuredWidth() - startX, startY, verticalLinePaint);
            }
        }
        // 绘制中间线
        centerLinePaint.setStyle(Paint.Style.STROKE);
        centerLinePaint.setStyle(Paint.Style.FILL);
        // Adding getScrollY keeps the line at the same spot on screen. Subtracting BASELINE_OFFSET
        // % space aligns it to the tick grid whenever scrollY is a multiple of space.
        int startY = BASELINE_OFFSET + getScrollY() - BASELINE_OFFSET % space;
        canvas.drawLine(0, startY, getMeasuredWidth(), startY, centerLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        obtainVelocityTracker();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "onTouchEvent: ACTION_DOWN");
                isPressed = true;
                isFastScroll = false;
                mLastY = event.getY();
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "onTouchEvent: ACTION_MOVE");
                isFastScroll = false;
                float y = event.getY();
                // Finger movement this event. It is subtracted from scrollY so that dragging down
                // moves the content down.
                currentOffset = (int) (y - mLastY);
                scrollTo(0, getScrollY() - currentOffset);
                computeAndCallback(getScrollY());
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.d(TAG, "onTouchEvent: ACTION_UP ACTION_CANCEL");
                isPressed = false;
                // Velocity is in pixels per second and is capped at the platform's maximum fling
                // speed.
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                int initialVelocity = (int) mVelocityTracker.getYVelocity();
                if ((Math.abs(initialVelocity) > mMinimumVelocity)) {
                    isFastScroll = true;
                    // Negated because scrollY changes opposite to the finger's direction.
                    flingY(-initialVelocity);
                } else {
                    int finalY = getScrollY();
                    if (finalY % space != 0) {
                        finalY = finalY - (finalY % space);
                    }
                    // Limits the center line to values from startValue through endValue: a scrollY
                    // of -BASELINE_OFFSET puts tick 0 under the center line.
                    if (finalY < -BASELINE_OFFSET) {
                        finalY = -BASELINE_OFFSET + BASELINE_OFFSET % space;
                    } else if (finalY > (endValue - startValue) * space - BASELINE_OFFSET) {
                        finalY = (endValue - startValue) * space - BASELINE_OFFSET + BASELINE_OFFSET % space;
                    }
                    scrollTo(0, finalY);
                    computeAndCallback(finalY);
                }
                // Recycling sets the tracker to null, so the addMovement below skips this final
                // event.
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        // The event is recorded after the switch, so the ACTION_DOWN that starts a gesture is
        // still tracked.
        if (this.mVelocityTracker != null) {
            this.mVelocityTracker.addMovement(event);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Returns early when no fling is pending, so ordinary redraws do not re-snap or fire
        // callbacks.
        if (mScroller.isFinished() && !isFastScroll) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            int finalY = mScroller.getCurrY();
            scrollTo(0, finalY);
            computeAndCallback(finalY);
            postInvalidate();
        } else if (isFastScroll) {
            // 惯性滚动后
            isFastScroll = false;
            int currY = mScroller.getCurrY();
            // After a fling, BASELINE_OFFSET % space is added before truncating, so the snap
            // happens on the same grid the center line is drawn against.
            int y = currY + BASELINE_OFFSET % space;
            if (y % space != 0) {
                y = y - (y % space);
            }
            scrollTo(0, y);
            computeAndCallback(y);
            postInvalidate();
        }
    }

    private void releaseVelocityTracker() {
        if (this.mVelocityTracker != null) {
            this.mVelocityTracker.recycle();
            this.mVelocityTracker = null;
        }
    }

    private void obtainVelocityTracker() {
        if (this.mVelocityTracker == null) {
            this.mVelocityTracker = VelocityTracker.obtain();
        }
    }

    public void flingY(int velocityY) {
        // The fling moves only along Y and uses the same bounds as the release clamp in
        // onTouchEvent.
        this.mScroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, -BASELINE_OFFSET, (endValue - startValue) * space - BASELINE_OFFSET);
        awakenScrollBars(this.mScroller.getDuration());
        invalidate();
    }

    private void computeAndCallback(int finalY) {
        if (mListener != null) {
            // Converts scrollY into the content position under the center line, then truncates
            // that position to a tick. For example, scrollY -100 with offset 500 and space 4 gives
            // 400, which is reported as startValue + 100.
            int y = BASELINE_OFFSET + finalY;
            if (y % space != 0) {
                y = y - (y % space);
            }
            // Passes the span of the range first and the selected value second.
            mListener.onRulerSelected(endValue - startValue, startValue + y / space);
        }
    }

    public void setRuleListener(AllRulerCallback ruleListener) {
        mListener = ruleListener;
    }

    public void setNumber(int number) {
        this.number = number;
        // Same calculation as in onMeasure. Before the first measure BASELINE_OFFSET is 0, so this
        // puts the value at the top edge until onMeasure runs it again.
        int x = (number - startValue) * space - BASELINE_OFFSET + BASELINE_OFFSET % space;
        if ((x % space) != 0) {
            x = x - (x % space);
        }
        scrollTo(0, x);
    }

    public void setMin(int min) {
        startValue = min;
        // Only redraws. The current scroll position is not adjusted to the new range.
        postInvalidate();
    }

    public void setMax(int max) {
        endValue = max;
        postInvalidate();
    }
}
