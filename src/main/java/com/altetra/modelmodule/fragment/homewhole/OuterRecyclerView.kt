/*
 * Outer list that shares vertical scrolling with an inner list, which it reaches through the
 * fragment held by its last child. During finger drags, dispatchNestedPreScroll sends upward
 * movement to the inner list once the outer list cannot scroll further, and sends downward
 * movement to the inner list while that list can still move back. Whatever is left goes to the
 * nested parent. Flings are taken over in dispatchNestedPreFling and replayed frame by frame in
 * computeScroll by its own OverScroller, which splits each step between the two lists. The top bar
 * state in topBottomLine and ScrollStateManager follows which list is moving, and a touch-down
 * stops a running fling.
 */
package com.altetra.modelmodule.fragment.homewhole

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import android.widget.OverScroller
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.altetra.modelmodule.fragment.newFragments.LoadingDialogController
import helper.ScrollStateManager

class OuterRecyclerView(context: Context, attributeSet: AttributeSet) :
    RecyclerView(context, attributeSet) {
    companion object {
        const val LOG_TAG = "dev外层recyclerview中"
        /**
         * Computes f(t) = (t-1)^5 + 1, which rises quickly and then flattens. For example, f(0)=0,
         * f(0.5)=0.96875 and f(1)=1.
         */
        fun easeOutQuint(t: Float): Float {
            val t2 = t - 1.0f
            return t2 * t2 * t2 * t2 * t2 + 1.0f //控制缓动数值，可以设置出各种各样的效果。
        }
    }

    // 交给父级嵌套滚动时由其消耗的距离
    private val scrollConsumed = IntArray(2)
    private val compatOverScroller = OverScroller(context, Interpolator { t -> easeOutQuint(t) })
    /**
     * Holds the previous currY, so each frame scrolls only the change since the last frame.
     */
    private var lastScrollY = 0

    /**
     * Filled once in onMeasure by tag lookup.
     */
    private var topBottomLine: TextView? = null
    /**
     * Used only for reporting the first visible position. Scrolling goes through fetchNestedChild
     * instead.
     */
    private var innerRecyclerView: RecyclerView? = null

    /**
     * Returns null when the last child is not a TabLinearLayout, when it has no fragment or list,
     * or when anything in the lookup throws.
     */
    fun fetchNestedChild(): View? {
        runCatching {
            val layout = getChildAt(childCount - 1)
            if (layout is TabLinearLayout) {
               val fragment= layout.getMyFragmentHome()
                Log.i(LOG_TAG, "fetchNestedChild: $fragment")
                Log.i(LOG_TAG, "fetchNestedChild:获取到,fragment:${fragment}")
                Log.i(LOG_TAG, "fetchNestedChild:获取到,fragment:${fragment?.getCurrentRecyclerView()}")
                return fragment?.getCurrentRecyclerView()
            }
        }
        return null
    }

    /**
     * Returning true makes RecyclerView skip its own fling and keeps the pre-fling from reaching
     * the nested parent, so startFling alone drives the motion.
     */
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        startFling(velocityY)
        return true
    }

    fun startFling(velocity: Float) {
        Log.i(LOG_TAG, "fling: 执行惯性滑动")
        lastScrollY = 0
        // The fling starts at y=0 with unbounded limits, so only the velocity sets the distance.
        // currY is therefore relative, which is why lastScrollY is reset to 0 first.
        compatOverScroller.fling(
            0, 0, 0, velocity.toInt(), 0, 0, Int.MIN_VALUE, Int.MAX_VALUE
        )
        // Schedules a redraw so computeScroll runs and starts stepping the fling.
        invalidate()
    }

    override fun computeScroll() {
        LoadingDialogController.setScrolling(!compatOverScroller.isFinished)

        // Guards the cast, which throws while innerRecyclerView is still null.
        runCatching {
            val manager = (innerRecyclerView?.layoutManager as LinearLayoutManager)
            val first =
                manager.findFirstCompletelyVisibleItemPosition()
            LoadingDialogController.reportFirstVisiblePosition(first)
        }

        if (!compatOverScroller.isFinished) {
            LoadingDialogController.recordScrollTime(System.currentTimeMillis())
        }
        if (compatOverScroller.computeScrollOffset()
        ) {
            val currY = compatOverScroller.currY
            // For example, currY values of 0, 40 and 70 give dy values of 40 and 30 on successive
            // frames.
            val dy = currY - lastScrollY
            lastScrollY = currY
            Log.i(LOG_TAG, "computeScroll: 这里调用33")
            val tag = fetchNestedChild()
            // Moving toward the end: the outer list scrolls first, then the inner list, and the
            // fling stops when neither can move.
            if (dy > 0) {
                if (canScrollVertically(1)) {
                    Log.i(
                        LOG_TAG, "computeScroll:up滑动 dy:$dy,can:${canScrollVertically(1)} ")
                    topBottomLine?.gone()
                    ScrollStateManager.get().setTopBarShown(true)

                    scrollBy(0, dy)
                } else {
                    Log.i(
                        LOG_TAG, "computeScroll:up滑动 dy:$dy,else can:${canScrollVertically(1)}"
                    )
                    topBottomLine?.visible()
                    ScrollStateManager.get().setTopBarShown(false)

                    if (tag != null && tag.canScrollVertically(1)) {
                        tag.scrollBy(0, dy)
                    } else {
                        Log.i(
                            LOG_TAG,
                            "computeScroll:up滑动 dy:$dy,最后finish的can:${canScrollVertically(1)}"
                        )
                        if (!compatOverScroller.isFinished) {
                            compatOverScroller.abortAnimation()
                        }
                    }
                }
            }
            // Moving toward the start: the inner list scrolls back first, then the outer list, and
            // the fling stops when both are at the top.
            if (dy < 0) {
                if (tag != null && tag.canScrollVertically(-1)) {
                    Log.i(
                        LOG_TAG,
                        "computeScroll:down滑动 dy:$dy,tag.can():${tag.canScrollVertically(-1)},can:${
                            canScrollVertically(-1)}"
                    )


                    tag.scrollBy(0, dy)
                } else {
                    Log.i(
                        LOG_TAG,
                        "computeScroll:down滑动 dy:$dy,else can:${canScrollVertically(-1)}"
                    )
                    if (canScrollVertically(-1)) {

                        topBottomLine?.gone()
                        ScrollStateManager.get().setTopBarShown(true)

                        scrollBy(0, dy)
                    } else {
                        topBottomLine?.gone()
                        ScrollStateManager.get().setTopBarShown(true)

                        Log.i(
                            LOG_TAG,
                            "computeScroll:down滑动 dy:$dy,最后finish的can:${canScrollVertically(-1)}"
                        )
                        if (!compatOverScroller.isFinished) {
                            compatOverScroller.abortAnimation()
                        }
                    }
                }
            }
            // Keeps frames coming for as long as the scroller reports progress.
            invalidate()
        }
        super.computeScroll()
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        var handled = false
        // 仅处理手指拖动产生的嵌套滑动
        if (type == ViewCompat.TYPE_TOUCH) {
            Log.i(
                LOG_TAG,
                "up滑动dy:$dy,can.not():${!canScrollVertically(1)},height:${getChildAt(childCount - 1)?.top}"
            )
            // The inner list takes the drag only after the outer list has reached its end.
            if (dy >= 0 && !canScrollVertically(1)) {
                Log.i(LOG_TAG, "dispatchNestedPreScroll: 这里调用11")
                val child = fetchNestedChild()
                Log.i(LOG_TAG, "dispatchNestedPreScroll: 这里调用12,$child")
                if (child != null) {
                    Log.i(
                        LOG_TAG,
                        "dispatchNestedPreScroll: 获取到的recyclerview:$child,执行内部recyclerview的滑动"
                    )
                    child.scrollBy(0, dy)
                    // Marks the whole dy as used, so nothing of it reaches the parent below.
                    consumed?.set(1, dy)
                    if (topBottomLine?.visibility == View.GONE) {
                        topBottomLine?.visible()
                        ScrollStateManager.get().setTopBarShown(false)
                    }
                    handled = true
                }
            }
            if (dy < 0) {
                val canScroll = canScrollVertically(-1)
                Log.i(
                    LOG_TAG,
                    "dispatchNestedPreScroll:down滑动 dy:$dy,can:$canScroll,innerRecyclerview:${LoadingDialogController.firstVisiblePosition()}"
                )
                Log.i(LOG_TAG, "dispatchNestedPreScroll: 这里调用22")
                val child = fetchNestedChild()
                // Uses the position last reported by either list. Item 0 fully visible means the
                // inner list is back at its start.
                if (LoadingDialogController.firstVisiblePosition() == 0) {
                    topBottomLine?.gone()
                    ScrollStateManager.get().setTopBarShown(true)
                }
                if (child != null && child.canScrollVertically(-1)) {
                    child.scrollBy(0, dy)
                    consumed?.set(1, dy)
                    handled = true
                }
            }
        }
        val parentConsumed = scrollConsumed
        // Passes only what remains after this view's consumption. For example, a dy of -30 fully
        // taken by the inner list passes 0 up.
        val dispatched = super.dispatchNestedPreScroll(
            dx, dy - (consumed?.get(1) ?: 0), parentConsumed, offsetInWindow, type
        )
        if (consumed != null) {
            // Adds the parent's share to this view's own consumption so the caller sees the total.
            consumed[1] += parentConsumed[1]
        }
        return handled || dispatched
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //点按下的时候，停止惯性滑动
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            // Stops a running fling so that a new touch takes control immediately.
            if (!compatOverScroller.isFinished) {
                compatOverScroller.abortAnimation()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // Each view is looked up until found, since the check is on null. runCatching keeps
        // measuring going when the expected children or tags are absent.
        runCatching {
            if (topBottomLine == null) topBottomLine =
                getChildAt(childCount - 2).findViewWithTag("top_bottom_line")
            if (innerRecyclerView == null) innerRecyclerView = getChildAt(childCount - 1).findViewWithTag<RecyclerView>("fragment_3_rv")
        }
    }
}
