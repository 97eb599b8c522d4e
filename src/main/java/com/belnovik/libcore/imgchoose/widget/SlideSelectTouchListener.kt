/*
 * Once active, onInterceptTouchEvent claims every event after the down, and onTouchEvent turns
 * each move into a new end position and an auto-scroll speed. updateSelectedRange compares the
 * span min(start, end)..max(start, end) with the span last reported and passes only the changed
 * edges to the SlideSelectionHandler. scrollRunnable runs once per animation frame while
 * scrollDistance is non-zero and updates the range again at the last finger position. A new down
 * resets and deactivates, so startSlideSelection has to come after the down of the gesture, as a
 * long press does.
 */
package com.belnovik.libcore.imgchoose.widget

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * After startSlideSelection (a long press) it takes over the touches of the RecyclerView: moving
 * the finger extends or shrinks the range from the pressed item, and holding it near the top or
 * bottom edge scrolls the list. Lifting the finger ends the slide.
 */
class SlideSelectTouchListener : RecyclerView.OnItemTouchListener {
    private var selectListener: SlideSelectionHandler? = null
    private var headerCount = 0
    private var isActive = false
    /**
     * start is the pressed item and end the item under the finger; lastStart and lastEnd hold the
     * span already reported.
     */
    private var start = RecyclerView.NO_POSITION
    private var end = RecyclerView.NO_POSITION
    private var lastStart = RecyclerView.NO_POSITION
    private var lastEnd = RecyclerView.NO_POSITION
    private var recyclerView: RecyclerView? = null
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Pixels to scroll per frame; negative scrolls up and zero means no auto-scroll.
     */
    private var scrollDistance = 0

    private val scrollRunnable = object : Runnable {
        override fun run() {
            val rv = recyclerView ?: return
            // The zero check ends the frame loop once stopAutoScroll or a move out of the edge
            // zones clears the speed.
            if (scrollDistance == 0) return
            rv.scrollBy(0, scrollDistance)
            updateSelectedRange(rv, lastX, lastY)
            rv.postOnAnimation(this)
        }
    }

    fun withSelectListener(listener: SlideSelectionHandler): SlideSelectTouchListener {
        selectListener = listener
        return this
    }

    fun setRecyclerViewHeaderCount(count: Int) {
        headerCount = count
    }

    fun setActive(active: Boolean) {
        isActive = active
    }

    fun startSlideSelection(position: Int) {
        isActive = true
        start = position
        end = position
        lastStart = position
        lastEnd = position
        selectListener?.onSelectionStarted(position)
    }

    fun stopAutoScroll() {
        scrollDistance = 0
        recyclerView?.removeCallbacks(scrollRunnable)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // When inactive or with an empty adapter, touches pass through to normal list handling.
        if (!isActive || rv.adapter == null || rv.adapter!!.itemCount == 0) return false
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            // A down starts a fresh gesture: the state is cleared and the down is left to the
            // list.
            reset()
            return false
        }
        // Kept for the scroll loop and for stopAutoScroll.
        recyclerView = rv
        return true
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (!isActive) {
            reset()
            return
        }
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                lastX = e.x
                lastY = e.y
                // The edge zones are one eighth of the height. With height 800 the hotspot is 100:
                // y = 20 gives -(80)/2 - 1 = -41 px per frame, and y = 790 gives 90/2 + 1 = 46.
                // The ±1 keeps the speed non-zero right at a zone's inner edge.
                val hotspot = rv.height / 8
                val speed = when {
                    e.y < hotspot -> -(hotspot - e.y.toInt()) / 2 - 1
                    e.y > rv.height - hotspot -> (e.y.toInt() - rv.height + hotspot) / 2 + 1
                    else -> 0
                }
                val wasScrolling = scrollDistance != 0
                scrollDistance = speed
                // The loop is posted only when scrolling starts from zero, so a single loop runs
                // at a time; later speed changes are picked up by the running loop.
                if (speed != 0 && !wasScrolling) rv.postOnAnimation(scrollRunnable)
                updateSelectedRange(rv, e.x, e.y)
            }
            // Lifting a second finger also ends the slide.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> reset()
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    private fun updateSelectedRange(rv: RecyclerView, x: Float, y: Float) {
        val child = rv.findChildViewUnder(x, y) ?: return
        // Header rows are subtracted so positions are data indices. A header under the finger, or
        // NO_POSITION, gives a negative value and is ignored.
        val position = rv.getChildAdapterPosition(child) - headerCount
        if (position < 0 || position == end) return
        end = position
        // Without a listener, end moves but the reported span does not, so a listener set later
        // receives the whole change at once.
        val listener = selectListener ?: return
        val newStart = min(start, end)
        val newEnd = max(start, end)
        // Example: pressing item 5 reports 5..5. Moving to 8 gives onSelectChange(6, 8, true).
        // Moving back to 3 then gives onSelectChange(3, 4, true) and onSelectChange(6, 8, false).
        if (newStart > lastStart) listener.onSelectChange(lastStart, newStart - 1, false)
        else if (newStart < lastStart) listener.onSelectChange(newStart, lastStart - 1, true)
        if (newEnd > lastEnd) listener.onSelectChange(lastEnd + 1, newEnd, true)
        else if (newEnd < lastEnd) listener.onSelectChange(newEnd + 1, lastEnd, false)
        lastStart = newStart
        lastEnd = newEnd
    }

    private fun reset() {
        // Deactivates as well, so each new slide needs another startSlideSelection.
        isActive = false
        start = RecyclerView.NO_POSITION
        end = RecyclerView.NO_POSITION
        lastStart = RecyclerView.NO_POSITION
        lastEnd = RecyclerView.NO_POSITION
        stopAutoScroll()
    }
}
