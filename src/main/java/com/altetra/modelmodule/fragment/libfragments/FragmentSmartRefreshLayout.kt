/*
 * A SmartRefreshLayout that logs each touch event's action at dispatch, intercept and touch
 * handling, then passes every call to the superclass unchanged so refresh behaviour stays the
 * same.
 */
package com.altetra.modelmodule.fragment.libfragments

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FragmentSmartRefreshLayout : SmartRefreshLayout {
    /**
     * All three log calls use this public, mutable tag.
     */
    var TAG="liup-\u7b2c\u4e09\u5c42"

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs for both constructors and calls the private init, which is empty.
     */
    init {
        init()
    }
    private fun init(){

    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Log.i(TAG,"\u7b2c\u4e09\u5c42 \u89e6\u6478\u5165\u53e3:ev.action :${ev?.action}")
        return super.dispatchTouchEvent(ev)
    }
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        Log.i(TAG,"\u62e6\u622a:ev.action :${ev.action}")
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.i(TAG,"onTouchEvent: event.action:${event.action}")
        return super.onTouchEvent(event)
    }
}
