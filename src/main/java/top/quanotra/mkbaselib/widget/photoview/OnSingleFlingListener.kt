package top.quanotra.mkbaselib.widget.photoview

import android.view.MotionEvent

/**
 * Returning true reports the fling as handled. Velocities are signed pixels per second, so a
 * negative velocityX means leftward motion.
 */
interface OnSingleFlingListener {
    /**
     * Callback for when has Fling action happen.
     *
     * @param e1        The first down motion event that started the fling.
     * @param e2        The move motion event that triggered the current onFling.
     * @param velocityX The velocity of this fling measured in pixels per second along the x axis.
     * @param velocityY The velocity of this fling measured in pixels per second along the y axis.
     * @return Have been handle the fling action.
     */
    fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean
}
