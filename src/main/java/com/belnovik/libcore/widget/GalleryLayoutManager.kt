package com.belnovik.libcore.widget

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 画廊式布局：单行（orientation 0 为横向）或单列，离中心最近的条目吸附到中心，
 * 每个条目按离中心的距离交给 ItemTransformer，居中的条目回调为选中项
 */
class GalleryLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    interface ItemTransformer {
        /**
         * @param position 条目中心离列表中心的距离，以条目尺寸为单位（0 为居中，±1 为相邻）
         */
        fun transformItem(layoutManager: GalleryLayoutManager, item: View, position: Float)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(recyclerView: RecyclerView?, item: View?, position: Int)
        fun needFixPosition()
    }

    private val snapHelper = LinearSnapHelper()
    private var recyclerView: RecyclerView? = null
    private var itemTransformer: ItemTransformer? = null
    private var onItemSelectedListener: OnItemSelectedListener? = null
    private var callbackInFling = false
    private var curSelectedPosition = -1

    fun attach(recyclerView: RecyclerView, selectedPosition: Int) {
        this.recyclerView = recyclerView
        recyclerView.layoutManager = this
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) selectCenterItem()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (callbackInFling) selectCenterItem()
            }
        })
        if (selectedPosition >= 0) scrollToPosition(selectedPosition)
    }

    fun setItemTransformer(itemTransformer: ItemTransformer) {
        this.itemTransformer = itemTransformer
    }

    fun setOnItemSelectedListener(onItemSelectedListener: OnItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    /**
     * true 时滚动过程中（含惯性滑动）也回调选中项，否则只在停止后回调
     */
    fun setCallbackInFling(callbackInFling: Boolean) {
        this.callbackInFling = callbackInFling
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        transformChildren()
        if (curSelectedPosition == -1) selectCenterItem()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollHorizontallyBy(dx, recycler, state).also { transformChildren() }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollVerticallyBy(dy, recycler, state).also { transformChildren() }

    private fun selectCenterItem() {
        val view = snapHelper.findSnapView(this) ?: return
        val position = getPosition(view)
        if (position == curSelectedPosition) return
        curSelectedPosition = position
        onItemSelectedListener?.onItemSelected(recyclerView, view, position)
    }

    private fun transformChildren() {
        val transformer = itemTransformer ?: return
        val horizontal = orientation == HORIZONTAL
        val center = if (horizontal) (paddingLeft + width - paddingRight) / 2f else (paddingTop + height - paddingBottom) / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenter = if (horizontal) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            val size = if (horizontal) getDecoratedMeasuredWidth(child) else getDecoratedMeasuredHeight(child)
            transformer.transformItem(this, child, if (size == 0) 0f else (childCenter - center) / size)
        }
    }
}
