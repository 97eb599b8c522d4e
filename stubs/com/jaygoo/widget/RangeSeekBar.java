// Stand-in for RangeSeekBar (com.jaygoo.widget.RangeSeekBar): a bar with two thumbs choosing a range between
// app:rsb_min (default 0) and app:rsb_max (default 100). Dragging moves the thumb nearest the touch.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBar left = new SeekBar(), right = new SeekBar();
    private final float min, max, thumbRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener listener;
    private SeekBar dragging;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only rsb_min and rsb_max are read here; the library's other attributes, such as
        // rsb_mode, colours and thumb drawables, are ignored, so the bar is always a two-thumb
        // range.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0);
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100);
        a.recycle();
        left.progress = min;
        right.progress = max;
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public SeekBar getRightSeekBar() {
        return right;
    }

    public void setProgress(float leftValue, float rightValue) {
        left.progress = clamp(Math.min(leftValue, rightValue));
        right.progress = clamp(Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left.progress, right.progress, false);
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + thumbRadius, end = getWidth() - getPaddingRight() - thumbRadius;
        return max == min ? start : start + (end - start) * (value - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Draws a light grey track, a white selected span and two white circles, not the library's
     * configurable progress colours and thumb drawables.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(xOf(left.progress), y, xOf(right.progress), y, paint);
        canvas.drawCircle(xOf(left.progress), y, thumbRadius, paint);
        canvas.drawCircle(xOf(right.progress), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(x - xOf(left.progress)) <= Math.abs(x - xOf(right.progress)) ? left : right;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, dragging == left);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == null) return false;
                float start = getPaddingLeft() + thumbRadius, end = getWidth() - getPaddingRight() - thumbRadius;
                float value = clamp(min + (max - min) * (x - start) / Math.max(1, end - start));
                // Thumbs may meet but not cross, with no minimum gap between them.
                dragging.progress = dragging == left ? Math.min(value, right.progress) : Math.max(value, left.progress);
                invalidate();
                if (listener != null) listener.onRangeChanged(this, left.progress, right.progress, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging == null) return false;
                if (listener != null) listener.onStopTrackingTouch(this, dragging == left);
                dragging = null;
                return true;
        }
        return false;
    }
}
