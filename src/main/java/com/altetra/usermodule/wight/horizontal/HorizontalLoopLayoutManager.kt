package com.altetra.usermodule.wight.horizontal

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out in one horizontal line. With loop enabled the line has no ends: after the
 * last item comes the first again, in both directions.
 */
class HorizontalLoopLayoutManager : RecyclerView.LayoutManager() {

    private var loopEnabled = false

    fun setLoopEnabled(enabled: Boolean) {
        loopEnabled = enabled
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun canScrollHorizontally() = true

    /** Lets a wrap_content list take the height of its items. */
    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.isPreLayout) return
        // Relayout starts again from the first visible item at its current place.
        val first = if (childCount > 0) getPosition(getChildAt(0)!!) else 0
        val start = if (childCount > 0) getDecoratedLeft(getChildAt(0)!!) else paddingLeft
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) return
        var position = first % itemCount
        var left = start
        while (left < width - paddingRight) {
            val w = addItem(recycler, position, left, true)
            if (w <= 0) break
            left += w
            position++
            if (position == itemCount) {
                if (!loopEnabled) break
                position = 0
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || dx == 0) return 0
        var moved = dx
        if (dx > 0) {
            var last = getChildAt(childCount - 1)!!
            while (getDecoratedRight(last) - dx < width - paddingRight) {
                val next = nextPosition(getPosition(last), 1) ?: break
                if (addItem(recycler, next, getDecoratedRight(last), true) <= 0) break
                last = getChildAt(childCount - 1)!!
            }
            if (!loopEnabled) moved = minOf(dx, maxOf(0, getDecoratedRight(last) - (width - paddingRight)))
        } else {
            var first = getChildAt(0)!!
            while (getDecoratedLeft(first) - dx > paddingLeft) {
                val previous = nextPosition(getPosition(first), -1) ?: break
                if (addItem(recycler, previous, getDecoratedLeft(first), false) <= 0) break
                first = getChildAt(0)!!
            }
            if (!loopEnabled) moved = maxOf(dx, minOf(0, getDecoratedLeft(first) - paddingLeft))
        }
        offsetChildrenHorizontal(-moved)
        // Items that left the visible width go back to the recycler.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)!!
            if (getDecoratedRight(child) < 0 || getDecoratedLeft(child) > width) removeAndRecycleView(child, recycler)
        }
        return moved
    }

    private fun nextPosition(position: Int, step: Int): Int? {
        val next = position + step
        if (next in 0 until itemCount) return next
        return if (loopEnabled) (next + itemCount) % itemCount else null
    }

    /** Adds the item with its left (or, when not [atEnd], its right) edge at [edge]; returns its width. */
    private fun addItem(recycler: RecyclerView.Recycler, position: Int, edge: Int, atEnd: Boolean): Int {
        val view: View = recycler.getViewForPosition(position)
        if (atEnd) addView(view) else addView(view, 0)
        measureChildWithMargins(view, 0, 0)
        val w = getDecoratedMeasuredWidth(view)
        val left = if (atEnd) edge else edge - w
        layoutDecorated(view, left, paddingTop, left + w, paddingTop + getDecoratedMeasuredHeight(view))
        return w
    }
}
