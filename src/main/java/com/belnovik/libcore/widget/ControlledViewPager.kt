/*
 * ViewPager whose swiping is switched by a flag that starts off. Touch handling and interception
 * go through to ViewPager only after setScrollEnabled(true); until then the pager neither consumes
 * nor intercepts touches.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class ControlledViewPager : ViewPager {
    /** 默认为 false，不可滚动；为 true 时可滚动 */
    private var scrollEnabled = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returning false means the pager does not consume the gesture, so the touch goes back to its
     * parent.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (scrollEnabled)
            super.onTouchEvent(event)
        else
            false
    }

    /**
     * Returning false keeps the pager from stealing touches, so child views still receive them.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (scrollEnabled)
            super.onInterceptTouchEvent(event)
        else false
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return if (scrollEnabled)
            super.dispatchTouchEvent(event);
        else
            super.dispatchTouchEvent(event)
    }

    /**
     * Can be called at any time; it takes effect from the next touch event.
     */
    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

}
