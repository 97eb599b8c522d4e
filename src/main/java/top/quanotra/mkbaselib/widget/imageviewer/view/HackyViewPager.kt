/*
 * Wraps ViewPager so that a failure inside touch interception reports the event as not
 * intercepted, and both setCurrentItem overloads jump pages instantly, discarding any requested
 * animation.
 */
package top.quanotra.mkbaselib.widget.imageviewer.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 继承于ViewPager，拦截触摸事件时忽略IllegalArgumentException，切换页面时不使用平滑滚动
 */
class HackyViewPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ViewPager(context, attributeSet) {
    /**
     * Returning false when the base throws hands the gesture on to child views instead of ending
     * touch dispatch with an exception.
     */
    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(motionEvent)
        } catch (iae: IllegalArgumentException) {
        }
        return false
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    override fun setCurrentItem(index: Int, smoothScroll: Boolean) {
        super.setCurrentItem(index, false)
    }

}
