/*
 * Draws a horizontal slider whose value runs from mMin to mMax (-180 to 180 by default) as a
 * progress line, a track line and a round thumb, and changes that value through touch gestures. A
 * GestureDetector turns raw touches into three actions: dragging the thumb sets the value from the
 * finger position, a single tap away from the thumb steps it by 10 toward the tap after a 300 ms
 * RxJava timer, and a double tap resets it to 0. mProgress is the single source of truth; the
 * thumb X is recomputed from it on every draw, and calculateProgress maps an X back to a value.
 * onMeasure must run before drawing or hit testing, because it fills mLeft, mRight and
 * mTrackLength. Changes are reported through OnProgressChangedListener, and touch start and end
 * are reported through OnTouchEventListener.
 */
package com.belnovik.libcore.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class RotationSeekBar extends View {

    private static final String TAG = "BubbleSeekBar";

    /**
     * Sets up the paint and the value range before the gesture detector exists. Its setProgress
     * call reaches no listener, since none can be registered yet.
     */
    public RotationSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setTextAlign(Paint.Align.CENTER);
        initConfigByPriority();

        // Each listener callback reads and writes the view's fields on the main thread, where
        // touch events arrive.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            //在屏幕上双击触发一下事件
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.d(TAG, "dev onDoubleTap: ");
                // Drops a tap step whose timer has not fired yet, so the first tap of the pair
                // cannot move the value after the reset.
                cancelEvent();//  结束上滑的定时器
                mProgress = 0;//仪表盘闪动线归位
                invalidate();// 仪表盘显示数据更新
                //外部显示更新
                if (mProgressListener != null) {
                    mProgressListener.onProgressChanged(RotationSeekBar.this, getProgress(), getProgressFloat(), true);
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                Log.i(TAG, "onDown: dev  按下");
                // A drag only follows the finger if the press began inside the enlarged thumb hit
                // circle; otherwise the gesture is treated as a tap.
                isThumbOnDragging = isThumbTouched(e);
                return super.onDown(e);
            }

            @Override
            public void onShowPress(MotionEvent e) {//在屏幕上，手指点下，一段时间后没有抬起
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.d(TAG, "dev onSingleTapUp 按 抬起: ");
                //这里是否需要控制一定范围或次数限制点击
                if (!isThumbOnDragging) {
                    postEvent(e);
                }
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {//首先有down事件，之后move事件时触发执行
                Log.d(TAG, "onScroll: " + distanceX);
                if (isThumbOnDragging) {
                    // The thumb is clamped to [mLeft, mRight] before the value is derived from it,
                    // which keeps mProgress within [mMin, mMax] while dragging.
                    mThumbCenterX = e2.getX() + dx;
                    if (mThumbCenterX < mLeft) {
                        mThumbCenterX = mLeft;
                    }
                    if (mThumbCenterX > mRight) {
                        mThumbCenterX = mRight;
                    }
                    mProgress = calculateProgress();
                    invalidate();
                    if (mProgressListener != null) {
                        Log.i(TAG, "dev 自定义bar内部更新进度:" + getProgress());
                        mProgressListener.onProgressChanged(RotationSeekBar.this, getProgress(), getProgressFloat(), true);
                    }
                }
                return super.onFling(e1, e2, distanceX, distanceY);
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }


    /**
     * Sizes are converted once, when the view is created, using the system display density.
     */
    private final int mLineHeight = dp2px(2); //进度条高度
    private final int mIndicatorRadius = dp2px(11);//游标半径
    //点击区域增大
    private final int clickPadding = dp2px(16);
    private int mLineRightColor = Color.parseColor("#FFFFFFFF");
    private int mIndicatorColor = Color.parseColor("#FFFFFFFF");  //指示器颜色
    private int mProgressColor = Color.parseColor("#FF0029FF");//进度条颜色
    private int moveCount = 0;
    /**
     * Offset added to the finger X while dragging.
     */
    float dx;
    private Paint mPaint;
    private float mMin = -180F;
    private float mMax = 180F;
    /**
     * Range width, mMax - mMin. It is the divisor in the value-to-X mapping, so it must not be
     * zero.
     */
    private float mDelta;
    private float mProgress = 0f;
    private float mLeft; // 游标最小值中心点
    private float mRight; // 游标最大值中心点
    private float mThumbCenterX;// 游标位置
    private float xLeft = 0f;// 进度条开始位置
    private float mTrackLength;
    private boolean isEnable = false; //是否启用seekbar

    public void setProgressColor(@ColorInt int dotsColor) {
        if (mProgressColor != dotsColor) {
            mProgressColor = dotsColor;
            invalidate();
        }
    }

    public void setThumbColor(@ColorInt int thumbColor) {
        if (mIndicatorColor != thumbColor) {
            mIndicatorColor = thumbColor;
            invalidate();
        }
    }

    public void setTrackColor(@ColorInt int trackColor) {
        if (mLineRightColor != trackColor) {
            mLineRightColor = trackColor;
            invalidate();
        }
    }

    /**
     * Unlike setProgress, this does not notify the progress listener. Because it uses
     * postInvalidate, it can be called from a thread other than the UI thread.
     */
    public void setProgressAndColor(@ColorInt int color, float progress) {
        this.mProgressColor = color;
        this.mProgress = progress;
        postInvalidate();
    }

    private final boolean isTouchToSeek = true;
    private Disposable mDisposable;

    /**
     * Stops a pending tap step. If no tap has run yet, it does nothing.
     */
    public void cancelEvent() {
        if (mDisposable != null)
            mDisposable.dispose();
    }

    /**
     * Controls only this view's own touch handling, which onTouchEvent checks. It is separate from
     * View.setEnabled.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isEnable() {
        return isEnable;
    }

    private boolean isThumbOnDragging; //游标是否在拖动
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
    };
    private Runnable runnable = null;

    public RotationSeekBar(Context context) {
        this(context, null);
    }

    public RotationSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is fixed by the thumb diameter plus the extra click padding, for example 22dp
        // + 16dp = 38dp, whatever the parent allows. The width defaults to 180dp when the parent
        // does not constrain it.
        int heightSize = mIndicatorRadius * 2 + clickPadding;
        int width = resolveSize(dp2px(180), widthMeasureSpec);
        setMeasuredDimension(width, heightSize);
        // With no padding at density 1, mLeft = 11, mRight = 169 and mTrackLength = 158, so a
        // value of 0 puts the thumb at 11 + 158/360*180 = 90.
        mLeft = getPaddingLeft() + mIndicatorRadius;
        mRight = getMeasuredWidth() - getPaddingRight() - mIndicatorRadius;
        mTrackLength = mRight - mLeft;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posting requestLayout makes onMeasure run again at the new size, so the track endpoints
        // follow the real width.
        post(this::requestLayout);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The parent view's state is nested under its own key so that both parts can be restored.
        bundle.putParcelable("save_instance", super.onSaveInstanceState());
        bundle.putFloat("progress", mProgress);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mProgress = bundle.getFloat("progress");
            Parcelable superData = bundle.getParcelable("save_instance");
            super.onRestoreInstanceState(superData);
            // Restoring goes through setProgress, so the listener hears the restored value with
            // fromUser false.
            setProgress(mProgress);
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        xLeft = getPaddingLeft() + mIndicatorRadius;
        float xRight = getMeasuredWidth() - getPaddingRight();
        float lineY = getPaddingTop() + mIndicatorRadius;
        // This maps the value back to X. For example, with mProgress = -90 it gives 11 +
        // 158/360*90 = 50.5.
        mThumbCenterX = xLeft + mTrackLength / mDelta * (mProgress - mMin);

        //画左边进度
        mPaint.setColor(mProgressColor);
        mPaint.setStrokeWidth(mLineHeight);
        canvas.drawLine(xLeft, lineY, mThumbCenterX, lineY, mPaint);
        //画右边的线
        mPaint.setColor(mLineRightColor);
        mPaint.setStrokeWidth(mLineHeight);
        canvas.drawLine(mThumbCenterX, lineY, xRight - mIndicatorRadius, lineY, mPaint);

        //画游标
        mPaint.setColor(mIndicatorColor);
        canvas.drawCircle(mThumbCenterX, lineY, mIndicatorRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are still consumed while disabled, so touches do not fall through to views behind
        // this one.
        if (!isEnable) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Assumes setOnTouchEventListener was called; here there is no null check, unlike
                // the progress listener.
                onTouchEventListener.pressed();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                onTouchEventListener.upOrCancel();
                if (mProgressListener != null) {
                    // Every touch sequence ends with a final-value report, even when it was a tap
                    // whose step arrives later.
                    mProgressListener.getProgressOnFinally(RotationSeekBar.this, getProgress(), getProgressFloat(), true);
                }
                break;
        }
        // The detector receives every event after the listener calls, including DOWN, which it
        // needs to recognise later scrolls and taps.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * 点击后启动一个300毫秒的定时器,
     * 在定时器的回调中根据点击位置调整进度,最终更新界面
     */
    public void postEvent(MotionEvent event) {
        final float eventX = event.getX();
        // The timer emits once and then completes, so onNext applies one step and onComplete
        // reports the result. mDisposable keeps only the latest subscription.
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        //根据event的位置调整进度
                        if (eventX < mThumbCenterX) {
                            // The step goes toward the side that was tapped. A tap exactly on the
                            // thumb centre leaves the value unchanged.
                            mProgress = mProgress - 10f;
                        } else if (eventX > mThumbCenterX) {
                            mProgress = mProgress + 10f;
                        }
                        mThumbCenterX = xLeft + mTrackLength / mDelta * (mProgress - mMin);
                        // The clamp works on X and then re-derives the value. For example, 175 +
                        // 10 = 185 puts X past mRight, which clamps the value to 180.
                        if (mThumbCenterX < mLeft) {
                            mThumbCenterX = mLeft;
                            mProgress = calculateProgress();
                        }
                        if (mThumbCenterX > mRight) {
                            mThumbCenterX = mRight;
                            mProgress = calculateProgress();
                        }
                        invalidate();
                        if (mProgressListener != null) {
                            mProgressListener.onProgressChanged(RotationSeekBar.this, getProgress(), getProgressFloat(), true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "onComplete: dev 取消定时事件");
                        if (mProgressListener != null) {
                            mProgressListener.getProgressOnFinally(RotationSeekBar.this, getProgress(), getProgressFloat(), true);
                        }
                        //释放定时器
                        cancelEvent();
                    }
                });
    }


    /**
     * get the progress value
     *
     * @return progress
     */
    public int getProgress() {
        // Math.round rounds halves upward, so -2.5 becomes -2. getProgressFloat gives -3 for the
        // same value.
        return Math.round(mProgress);
    }

    /**
     * get the progress value
     * 四舍五入取整
     *
     * @return progress
     */
    public float getProgressFloat() {
        return formatFloat(mProgress);
    }

    /**
     * set the progress value
     *
     * @param progress
     */
    public void setProgress(float progress) {
        // No clamping is done here, so values outside [mMin, mMax] draw the thumb off the track.
        mProgress = progress;
        if (mProgressListener != null) {
            mProgressListener.onProgressChanged(this, getProgress(), getProgressFloat(), false);
        }
        postInvalidate();
    }


    private OnTouchEventListener onTouchEventListener;

    public void setOnTouchEventListener(OnTouchEventListener l) {
        onTouchEventListener = l;
    }

    private OnProgressChangedListener mProgressListener;

    /**
     * Register a callback to be invoked when the progress changes
     *
     * @param listener callback
     */
    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mProgressListener = listener;
    }

    private GestureDetector mGestureDetector;

    //初始化配置
    private void initConfigByPriority() {
        mDelta = mMax - mMin;
        // Runs the same notify-and-redraw path that an external set would use.
        setProgress(mProgress);
    }

    public interface OnProgressChangedListener {

        /**
         * This method will be invoked when the progress changed.
         *
         * @param bubbleSeekBar The RotationSeekBar whose progress has changed
         * @param progress      The current progress.
         * @param progressFloat The current progress with float type.
         * @param fromUser      True if the progress change was initiated by the user.
         */
        void onProgressChanged(RotationSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        /**
         * This method will be invoked when the user's touch event ends.
         *
         * @param bubbleSeekBar The RotationSeekBar whose progress has changed
         * @param progress      The current progress.
         * @param progressFloat The current progress with float type.
         */
        void getProgressOnActionUp(RotationSeekBar bubbleSeekBar, int progress, float progressFloat);

        /**
         * Called at the end of each touch sequence and when a tap step's timer completes, always
         * with fromUser true in this view.
         */
        void getProgressOnFinally(RotationSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

    }

    //是否按压
    public interface OnTouchEventListener {
        void pressed();

        void upOrCancel();
    }

    private float calculateProgress() {
        // This inverts the draw mapping. For example, (90 - 11) * 360 / 158 - 180 = 0.
        return (mThumbCenterX - mLeft) * mDelta / mTrackLength + mMin;
    }

    /**
     * check touch the thumb or not
     */
    private boolean isThumbTouched(MotionEvent event) {
        // The hit radius is the thumb radius + 11dp + clickPadding, which is larger than the drawn thumb.
        float currentX = mLeft + mTrackLength / mDelta * (mProgress - mMin);
        //游标的y中心位置
        float yCenter = getMeasuredHeight() / 2f;
        // The hit radius mLeft - paddingLeft equals the thumb radius. The test compares squared
        // distances, so no square root is needed. The vertical centre used is half the measured
        // height.
        return (event.getX() - currentX) * (event.getX() - currentX)
                + (event.getY() - yCenter) * (event.getY() - yCenter) <= (mLeft - getPaddingLeft() + dp2px(11) + clickPadding) * (mLeft - getPaddingLeft() + dp2px(11) + clickPadding);
    }

    /**
     * check touch on the track or not
     */
    private boolean isTrackTouched(MotionEvent event) {
        // Uses the framework's isEnabled flag, not the isEnable field, and tests against the
        // padded content bounds.
        return isEnabled()
                && event.getX() >= getPaddingLeft()
                && event.getX() <= getMeasuredWidth() - getPaddingRight()
                && event.getY() >= getPaddingTop()
                && event.getY() <= getMeasuredHeight() - getPaddingBottom();
    }

    public static int dp2px(int dp) {
        // The result is truncated toward zero. For example, 11dp at density 2.75 gives 30.25,
        // which becomes 30px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    //四舍五入取整
    private float formatFloat(float f) {
        // HALF_UP rounds halves away from zero, so 2.5 becomes 3 and -2.5 becomes -3.
        return BigDecimal.valueOf(f).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public float getMax() {
        return mMax;
    }

    public void setmMax(float mMax) {
        // Only the range is recomputed. The new bounds show on the next redraw, and the current
        // progress is not clamped.
        this.mMax = mMax;
        mDelta = mMax - mMin;
    }

    public float getMin() {
        return mMin;
    }

    public void setmMin(float mMin) {
        this.mMin = mMin;
        mDelta = mMax - mMin;
    }

    public float getmMin() {
        return mMin;
    }

    public float getmMax() {
        return mMax;
    }
}
