/*
 * Debounces clicks by time: a click counts as single only when more than timeInterval milliseconds
 * have passed since the last accepted click, otherwise onFastClick runs.
 */
package top.quanotra.mkbaselib.base

import android.view.View

/**
 *
 *  Des : 每次点击间隔timeInterval时间才视为有效点击
 */
abstract class CustomClickListener(private val timeInterval: Long) : View.OnClickListener {
    private var mLastClickTime = 0L
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis();
        // Fast clicks do not move the window: with 500, clicks at t, t+300 and t+600 give single,
        // fast, single.
        if (currentTime - mLastClickTime > timeInterval) {
            onSingleClick()
            // 超过点击间隔后再将lastClickTime重置为当前点击时间
            mLastClickTime = currentTime
        } else {
            onFastClick()
        }
    }

    abstract fun onSingleClick()

    abstract fun onFastClick()

}
