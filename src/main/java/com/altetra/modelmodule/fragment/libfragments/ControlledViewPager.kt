/*
 * A ViewPager whose touch input can be turned off with setScrollEnabled, and which logs each touch
 * event's action at dispatch, intercept and handling. When scrolling is disabled,
 * dispatchTouchEvent returns false without calling super, so neither the pager nor its pages
 * receive the event.
 */
package com.altetra.modelmodule.fragment.libfragments

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ControlledViewPager : ViewPager {
    private var scrollEnabled = true
    private var lastTouchX: Int = 0
    private var lastTouchY: Int = 0

    /**
     * Both constructors force-unwrap context, so passing null throws before the view is built.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        Log.i("liup","ViewPager\u7b2c\u4e8c\u5c42 \u89e6\u6478\u5165\u53e3:"+ev.action)
        return if (scrollEnabled) super.dispatchTouchEvent(ev) else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        Log.i("liup","ViewPager\u7b2c\u4e8c\u5c42 \u62e6\u622a:"+ev?.action)
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        Log.i("liup","ViewPager\u7b2c\u4e8c\u5c42 \u5b9e\u9645\u5904\u7406:"+ev?.action)
        return super.onTouchEvent(ev)
    }

    fun setScrollEnabled(scrollEnabled: Boolean) {
        this.scrollEnabled = scrollEnabled
    }

}
