package top.quanotra.mkbaselib.view.photoview;

import android.view.MotionEvent;

/**
 * The return value tells the caller whether this fling was handled here.
 */
public interface OnSingleFlingListener {

    /**
     *  图片单指滑动
     * @param e1         开始MotionEvent
     * @param e2         结束MotionEvent
     * @param velocityX  X方向的速度(x/s)
     * @param velocityY  Y方向的速度(x/s)
     * @return            事件是否拦截
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
