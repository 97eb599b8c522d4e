/*
 * A ViewPager whose swipe paging starts off: both touch handlers return false until
 * setPagingEnabled(true), so the pager neither consumes nor intercepts touches, and dispatch still
 * passes them on to child views.
 */
package top.quanotra.mkbaselib.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class ControlledViewPager : ViewPager{
    /**
     * A null context throws NullPointerException here, as does the two-argument constructor.
     */
    constructor(context:Context?): super(context!!)

    constructor(context: Context?,attrs:AttributeSet?):super(context!!,attrs)

    private var ScrollEnabled=false

    override fun onTouchEvent(event: MotionEvent):Boolean{
        return if(ScrollEnabled) super.onTouchEvent(event) else false
    }

    override fun onInterceptTouchEvent(event:MotionEvent):Boolean{
        return if(ScrollEnabled) super.onInterceptTouchEvent(event) else false
    }

    override fun dispatchTouchEvent(event:MotionEvent):Boolean{
        return if(ScrollEnabled) super.dispatchTouchEvent(event) else super.dispatchTouchEvent(event)
    }

    fun setPagingEnabled(enabled:Boolean){
        ScrollEnabled=enabled
    }
}
