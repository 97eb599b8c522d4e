/*
 * Lets this layout take a gesture away from its children once the finger moves mostly downward
 * from its down point. It then reports the vertical offset while the finger moves and a reset when
 * the gesture ends. Both touch handlers share the start point and the drag flag, which
 * interception sets.
 */
package com.altetra.othermodule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

public class DownLinearLayout extends LinearLayoutCompat {

    /**
     * Start point of the current gesture, written on ACTION_DOWN during interception and read by
     * both handlers.
     */
    private float mInitialX;
    private float mInitialY;
    /**
     * Stays true after the gesture ends and is cleared only by the next ACTION_DOWN.
     */
    private boolean mIsBeingDragged;

    public DownLinearLayout(@NonNull Context context) {
        super(context);
    }

    public DownLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DownLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下的时候记下down事件的坐标
                mInitialX = ev.getX();
                mInitialY = ev.getY();
                // 这里先置为false
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float y = ev.getY();
                final float x = ev.getX();
                // 计算距离按下时y轴的差
                final float yDiff = y - mInitialY;
                // 计算距离按下时x轴的差
                final float xDiff = x - mInitialX;

                // 这里设置一个条件便是往下的距离大于0，且大于水平方向距离的2倍
                if (yDiff > 0 && yDiff / Math.abs(xDiff) > 2) {
                    // Example: a down at y 100 and a move to y 130 with x shifted by -10 give 30 /
                    // 10 = 3, so the gesture is taken. With x shifted by 15 the ratio is 2 and it
                    // is not taken. With no horizontal shift the float division gives infinity,
                    // which also passes.
                    mIsBeingDragged = true;
                } else {
                    break;
                }

                // 这里返回true拦截事件，交给自己的onTouchEvent处理
                return true;
            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    float y = ev.getY();
                    float yDiff = y - mInitialY;
                    // The offset is measured from the down point, not from the previous move, and
                    // is truncated to whole pixels.
                    changeHeader((int) yDiff);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    resetHeader();
                    return true;
                }
                break;
        }

        // Moves made before the threshold is met, and all other actions, fall through to the
        // default handling.
        return super.onTouchEvent(ev);
    }

    private void resetHeader() {
    }

    private void changeHeader(int diffY) {
    }

    public interface OnLayoutDownListener {
        void onReset();

        void onDown();
    }
}
