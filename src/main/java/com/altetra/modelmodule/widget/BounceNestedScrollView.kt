/*
 * Adds an overscroll bounce to a NestedScrollView. When the user drags while the scroll position
 * is at the top or the bottom limit, the first child is shifted by half the finger travel. On
 * release, the child slides back with a short animation. onMeasure records the bottom limit.
 * onTouchEvent snapshots the child's layout bounds into originalRect once per drag and then moves
 * the child. resetContent restores those bounds and empties the rect, which is what tells the next
 * drag to take a new snapshot.
 */
package com.altetra.modelmodule.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.core.widget.NestedScrollView

class BounceNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {
    /**
     * Y of the previous move event, compared with the current Y to get the per-event drag step.
     */
    private var lastTouchY = 0f
    /**
     * The single child that gets shifted; while it is null, touch handling falls straight through
     * to the superclass.
     */
    private var contentView: View? = null
    private val originalRect = Rect() // 用于保存原始位置
    /**
     * False until the first ACTION_MOVE of a gesture; ACTION_DOWN is not handled, so at that point
     * lastTouchY still holds the last position of the previous gesture.
     */
    private var hasMoved = false
    private var maxScrollY = 0
    private var viewWidth = 0
    private var viewHeight = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) {
            contentView = getChildAt(0)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Covers children added after inflation, which onFinishInflate never sees.
        if (contentView == null && childCount > 0) contentView = getChildAt(0)
        if (contentView == null) return
        // Reads the child's vertical margins, which are subtracted from its measured height below.
        val layoutParams = contentView!!.layoutParams as MarginLayoutParams
        // Largest scroll offset, used as the bottom edge; e.g. a child measured 1200 px with no
        // margins in an 800 px view gives 400. Needs contentView, which is set in
        // onFinishInflate or on the first measure that has a child.
        maxScrollY = contentView!!.measuredHeight - layoutParams.topMargin - layoutParams.bottomMargin - viewHeight
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (contentView != null) {
            when (ev.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Positive when the finger moves up, e.g. y going from 500 to 480 gives 20.
                    var deltaY = (lastTouchY - ev.y).toInt()
                    // Zeroes the first step of a gesture so a stale lastTouchY cannot make the
                    // child jump.
                    if (!hasMoved) deltaY = 0
                    lastTouchY = ev.y
                    // 判断是否在边界
                    if (isAtEdge()) {
                        // 保存原始位置（只保存一次）
                        if (originalRect.isEmpty) {
                            // Only taken while originalRect is empty, so the rect keeps the bounds
                            // from before the first shift even though the child moves on every
                            // event.
                            val left = contentView!!.left
                            val top = contentView!!.top
                            val right = contentView!!.right
                            val bottom = contentView!!.bottom
                            originalRect[left, top, right] = bottom
                        }
                        // 移动内容视图
                        val newTop = contentView!!.top - deltaY / 2
                        val newBottom = contentView!!.bottom - deltaY / 2
                        contentView!!.layout(
                            contentView!!.left,
                            newTop,
                            contentView!!.right,
                            newBottom
                        )
                    }
                    // Set after the edge check so that every later move in the gesture uses a real
                    // delta.
                    hasMoved = true
                }

                MotionEvent.ACTION_UP -> {
                    // A non-empty rect means the child was shifted during this gesture and must go
                    // back.
                    if (hasOffset()) {
                        resetContent()
                    }
                    hasMoved = false
                }
            }
        }
        // The superclass still gets every event, so normal scrolling and flinging run alongside
        // the offset.
        return super.onTouchEvent(ev)
    }

    // 判断是否在边界位置
    private fun isAtEdge(): Boolean {
        // When the content is no taller than the view, maxScrollY is zero or negative, so every
        // scroll position counts as an edge.
        return scrollY == 0 || scrollY >= maxScrollY
    }

    // 检查内容是否发生了偏移
    private fun hasOffset(): Boolean {
        return !originalRect.isEmpty
    }

    // 重置内容到原始位置（带动画效果）
    private fun resetContent() {
        // Animates from the current offset to zero, e.g. a child pushed from top 0 to top 30
        // starts drawn 30 px down and slides up.
        val animation = TranslateAnimation(
            0f,
            0f,
            (contentView!!.top - originalRect.top).toFloat(),
            0f
        )
        animation.duration = 200
        animation.fillAfter = true
        contentView!!.startAnimation(animation)
        // The real layout is restored at once, and the animation only draws the child displaced;
        // so the visible slide comes from the translation, not from the layout change.
        contentView!!.layout(
            originalRect.left,
            originalRect.top,
            originalRect.right,
            originalRect.bottom
        )
        // Emptying the rect makes hasOffset false and lets the next edge drag take a fresh
        // snapshot.
        originalRect.setEmpty()
    }
}
