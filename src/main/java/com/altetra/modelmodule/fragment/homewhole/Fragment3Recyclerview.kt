/*
 * Inner RecyclerView that reports its first completely visible position to LoadingDialogController
 * on every intercepted touch event. OuterRecyclerView reads that value during downward drags to
 * decide whether to show the top bar.
 */
package com.altetra.modelmodule.fragment.homewhole

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altetra.modelmodule.fragment.newFragments.LoadingDialogController

class Fragment3Recyclerview(context: Context, attributeSet: AttributeSet) :
    RecyclerView(context, attributeSet) {
    companion object {
        const val LOG_TAG = "dev聚合内层recyclerview中"
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // The cast throws if a layout manager other than LinearLayoutManager is set.
        val manager = (layoutManager as LinearLayoutManager)
        val first =
            manager.findFirstCompletelyVisibleItemPosition()
        LoadingDialogController.reportFirstVisiblePosition(first)

        Log.i(LOG_TAG, "当前第一个:${first}")
        return super.onInterceptTouchEvent(e)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
    }
}
