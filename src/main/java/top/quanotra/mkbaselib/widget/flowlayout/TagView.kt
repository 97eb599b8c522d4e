/*
 * Wraps one tag's view in a FrameLayout that implements Checkable. The checked flag is merged into
 * the drawable state, so state_checked selectors on this view follow selection.
 */
package top.quanotra.mkbaselib.widget.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout

/**
 * item的容器view,可以选中，点击
 */
class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0):
    FrameLayout(context, attrs, defStyle), Checkable {
    private var isChecked = false


    val tagView: View?
        get() = if (childCount > 0) {
            getChildAt(0)
        } else null

    override fun isChecked(): Boolean {
        return isChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // +1 because there is one more state below
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECK_STATE)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Redraws only on a real change, whereas toggle always flips the flag and redraws.
        if (isChecked != checked) {
            isChecked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !isChecked
        refreshDrawableState()
    }

    companion object {
        private val CHECK_STATE = intArrayOf(
            android.R.attr.state_checked
        )
    }
}
