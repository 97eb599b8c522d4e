/*
 * Lets a vertical one-finger drag move this container with the finger, then either reports a close
 * or slides it back. onInterceptTouchEvent stores the down point and decides when a move has
 * become a drag. From then on, onTouchEvent receives the moves, sets translationY from the stored
 * down point and passes each offset to the listener. On release it compares the offset with a
 * fifth of the height. The downX, downY and dragging fields are shared by both methods, so the
 * down event must pass through interception first.
 */
package top.quanotra.mkbaselib.widget.imageviewer.view.helper

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Drag-to-close container of the image viewer: a vertical one-finger drag moves the content with
 * the finger and reports each offset; released past a fifth of the height it reports the close,
 * otherwise the content slides back.
 */
class FingerDragHelper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnEventChangedListener {
        fun onFinishedEvent()
        fun onTranslationYChanged(event: MotionEvent?, translationY: Float)
    }

    private var listener: OnEventChangedListener? = null
    /**
     * Minimum travel, in pixels, before a move can count as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun setOnAlphaChangeListener(listener: OnEventChangedListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = abs(ev.rawY - downY)
                // A move counts as a drag only if a listener is set, there is one pointer, and the
                // vertical travel both exceeds the slop and exceeds the horizontal travel. With a
                // slop of 16, dy 40 and dx 10 starts a drag, while dy 40 and dx 50 does not, so
                // horizontal swipes stay with the children.
                dragging = listener != null && ev.pointerCount == 1 && dy > touchSlop && dy > abs(ev.rawX - downX)
            }
        }
        // Once this returns true, the children lose the rest of the gesture and later moves arrive
        // at onTouchEvent.
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Claims the down only when a listener is set; with none, the rest of the gesture is
            // not delivered here.
            MotionEvent.ACTION_DOWN -> return listener != null
            MotionEvent.ACTION_MOVE -> if (dragging) {
                // Measured in raw screen coordinates, so moving this view does not change the
                // value it is computed from.
                translationY = event.rawY - downY
                listener?.onTranslationYChanged(event, translationY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                // With a height of 1000, a release at 250 px reports the close; at 150 px the view
                // animates back to 0 and reports each step with a null event.
                if (abs(translationY) > height / 5f) {
                    listener?.onFinishedEvent()
                } else {
                    animate().translationY(0f).setUpdateListener { listener?.onTranslationYChanged(null, translationY) }.start()
                }
            }
        }
        return true
    }
}
