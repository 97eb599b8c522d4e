/*
 * Draws a vertical ruler of ticks from startValue to endValue, one every space pixels, and lets
 * the user drag or fling it under a centre line; the scroll offset decides which tick is selected.
 * Drags call scrollTo and report through computeAndCallback; a fast release starts a Scroller
 * fling that computeScroll follows and then snaps to a tick, while a slow release snaps and clamps
 * at once. onMeasure sets BASELINE_OFFSET to half the height and restores the position of number,
 * so offsets are only right after measuring.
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

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.belnovik.libcore.widget.modelcrop.AllRulerCallback;

public class VerticalRulerBigger extends View {
    private static final String TAG = "VerticalRulerBigger";
    private Paint verticalLinePaint;
    private Paint centerLinePaint;
    /**
     * Pixel gap between ticks; offsets and values below are multiples or quotients of it. Examples
     * use 27 px.
     */
    private final int space = SizeUtils.dp2px(9.0F);
    private Context mContext;
    private int height;
    private int width;
    //用于检测手指
    private VelocityTracker mVelocityTracker;
    //惯性滚动的最小和最大速度
    private int mMinimumVelocity;
    private int mMaximumVelocity;
    private Scroller mScroller;
    /**
     * Finger movement since the previous ACTION_MOVE; several methods use a local of the same name
     * for a scroll offset.
     */
    private int currentOffset;
    private int startValue = 0;
    private int endValue = 36; //容器内容
    private int BASELINE_OFFSET;//基准偏移 也就是中心线到尺子0刻度的偏移
    private int number;
    /**
     * True from a fling release until computeScroll snaps the end position; a new touch clears it.
     */
    private boolean isFastScroll;
    private float mLastY;
    private int minSize = 0;
    private AllRulerCallback mListener;

    public VerticalRulerBigger(Context context) {
        this(context, null);
    }

    public VerticalRulerBigger(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        centerLinePaint = new Paint();
        centerLinePaint.setAntiAlias(true);
        centerLinePaint.setColor(Color.parseColor("#FFFFFF"));
        centerLinePaint.setStrokeWidth(SizeUtils.dp2px(2F));
        verticalLinePaint = new Paint();
        verticalLinePaint.setAntiAlias(true);
        verticalLinePaint.setStrokeWidth(SizeUtils.dp2px(1F));
        final ViewConfiguration viewConfiguration = ViewConfiguration.get(mContext);
        mScroller = new Scroller(mContext);
        mMinimumVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both ends are drawn, at y = (i - startValue) * space in content coordinates; the canvas
        // carries the scroll offset, so scrolling moves the ticks.
        for (int i = startValue; i < endValue + 1; i++) {
            int startX = SizeUtils.dp2px(8);
            // Every third value gets an opaque tick inset 7 dp from each side instead of 8 dp, so
            // it is slightly longer.
            if (i % 3 == 0) {
                //更长更粗，更亮
                verticalLinePaint.setColor(Color.parseColor("#FFFFFFFF"));
                startX = SizeUtils.dp2px(7);
            } else {
                //灰色，小一些
                verticalLinePaint.setColor(Color.parseColor("#66FFFFFF"));
            }
            int currentY = (i - startValue) * space;
            if (currentY > 0 || currentY < height) {
                canvas.drawLine(startX, currentY, getMeasuredWidth() - startX, currentY, verticalLinePaint);
            }
        }
        centerLinePaint.setStyle(Paint.Style.STROKE);
        centerLinePaint.setStyle(Paint.Style.FILL);
        //绘制中心线
        float currentNumber = BASELINE_OFFSET + getScrollY() - BASELINE_OFFSET % space;
        // The line sits at scrollY plus BASELINE_OFFSET rounded down to a multiple of space, so it
        // meets a tick when scrollY is a multiple of space: height 1000 gives BASELINE_OFFSET 500,
        // 500 % 27 = 14, line at scrollY + 486.
        canvas.drawLine(0, currentNumber, getMeasuredWidth(), currentNumber, centerLinePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //---------------------------wrap_content处理-------------------------------------
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);

        } else {
            width = (int) (200 * mContext.getResources().getDisplayMetrics().density + 0.5);
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);

        } else {
            height = mContext.getResources().getDisplayMetrics().heightPixels;
        }
        setMeasuredDimension(width, height);
        BASELINE_OFFSET = height / 2;
        // Puts number under the centre line: start 0, number 10 gives 270 - 500 + 14 = -216, and
        // -216 + 486 = 270 is tick 10. The remainder step below rounds any non-multiple toward
        // zero.
        int currentOffset = (number - startValue) * space - BASELINE_OFFSET + BASELINE_OFFSET % space;
        if (currentOffset % space != 0) {
            currentOffset -= currentOffset % space;
        }
        scrollTo(0, currentOffset);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        obtainVelocityTracker();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                isFastScroll = false;
                mLastY = event.getY();
                if (!mScroller.isFinished()) {
                    // A touch ends a running fling, and clearing isFastScroll keeps computeScroll
                    // from snapping afterwards.
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isFastScroll = false;
                float tY = event.getY();
                currentOffset = (int) (tY - mLastY);
                // Content follows the finger: moving down 20 px lowers scrollY by 20, and each
                // move is reported without snapping or clamping.
                scrollTo(0, getScrollY() - currentOffset);
                computeAndCallback(getScrollY());
                mLastY = tY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // Pixels per second, capped at the platform maximum; the sign is flipped for
                // flingY because scrollY grows as the finger moves up.
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                int tempYVelocity = (int) mVelocityTracker.getYVelocity();

                if (Math.abs(tempYVelocity) > mMinimumVelocity) {
                    //开启惯性滚动
                    isFastScroll = true;
                    flingY(-tempYVelocity);
                } else {
                    //校准
                    int currentOffset = getScrollY();
                    // Rounds scrollY toward zero to a multiple of space, so -100 becomes -81 since
                    // -100 % 27 is -19, then clamps so the centre line rests on the first or last
                    // tick.
                    if (currentOffset % space != 0) {
                        currentOffset -= currentOffset % space;
                    }
                    if (currentOffset < -BASELINE_OFFSET) {
                        currentOffset = -BASELINE_OFFSET + BASELINE_OFFSET % space;
                    } else if (currentOffset > (endValue - startValue) * space - BASELINE_OFFSET) {
                        currentOffset = (endValue - startValue) * space - BASELINE_OFFSET + BASELINE_OFFSET % space;
                    }
                    scrollTo(0, currentOffset);
                    computeAndCallback(currentOffset);

                }
                releaseVelocityTracker();
                break;
        }
        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(event);
        }
        return true;
    }

    private void obtainVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        Log.d(TAG, "computeScroll: " + mScroller.getCurrY());
        //惯性滚动结束后对齐到刻度
        if (!mScroller.isFinished() || isFastScroll) {
            if (mScroller.computeScrollOffset()) {
                int currY = mScroller.getCurrY();
                scrollTo(0, currY);
                computeAndCallback(currY);
                postInvalidate();
            } else if (isFastScroll) {
                isFastScroll = false;
                // After a fling ends, the baseline remainder is added before rounding down: currY
                // 100 becomes 114, minus 114 % 27 = 6, giving 108.
                int currY = mScroller.getCurrY() + BASELINE_OFFSET % space;
                if (currY % space != 0) {
                    currY -= currY % space;
                }
                scrollTo(0, currY);
                computeAndCallback(currY);
                postInvalidate();
            }
        }
    }

    public void flingY(int velocityY) {
        // Bounds the fling between -BASELINE_OFFSET and the last tick's offset minus
        // BASELINE_OFFSET; x stays 0.
        mScroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, -BASELINE_OFFSET, (endValue - startValue) * space - BASELINE_OFFSET);
        awakenScrollBars(mScroller.getDuration());
        invalidate();

    }

    /**
     * Before the first measure BASELINE_OFFSET is 0, so onMeasure recomputes this position from
     * number; the listener is not told.
     */
    public void setNumber(int number) {
        this.number = number;
        int currentOffset = (number - startValue) * space - BASELINE_OFFSET + BASELINE_OFFSET % space;
        if (currentOffset % space != 0) {
            currentOffset -= currentOffset % space;
        }
        scrollTo(0, currentOffset);
    }

    public void scrollToCenter() {
        // Integer division picks the middle tick, so a range of 37 uses 18; the listener hears
        // before the view scrolls.
        int currentOffset = (endValue - startValue) / 2 * space - BASELINE_OFFSET + BASELINE_OFFSET % space;
        computeAndCallback(currentOffset);
        scrollTo(0, currentOffset);
    }

    public void setMin(int num) {
        startValue = num;
        postInvalidate();
    }

    public void setMax(int num) {
        endValue = num;
        postInvalidate();
    }

    public int getMinSize() {
        return minSize;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
        postInvalidate();
    }

    private void computeAndCallback(int currentOffset) {
        if (mListener == null) {
            return;
        }
        // Offset -216 with BASELINE_OFFSET 500 gives 284, rounded down to 270, tick 10, so
        // startValue + 10 is reported with the range endValue - startValue.
        int tempY = BASELINE_OFFSET + currentOffset;
        if (tempY % space != 0) {
            tempY -= tempY % space;
        }
        tempY = startValue + tempY / space;
        mListener.onRulerSelected(endValue - startValue, tempY);
    }

    public void setRuleListener(AllRulerCallback callback) {
        mListener = callback;
    }
}
