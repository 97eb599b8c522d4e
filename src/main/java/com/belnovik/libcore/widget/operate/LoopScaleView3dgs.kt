package com.belnovik.libcore.widget.operate

import android.content.Context
import android.util.AttributeSet
import kotlin.math.abs

/**
 * Endless scale for the 3DGS crop and transform panels: reports each move with the number of
 * ticks it passed.
 */
class LoopScaleView3dgs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LoopScaleView(context, attrs, defStyleAttr) {

    interface OnUpDownListener {
        fun up(value: Int)
        fun down(value: Int)
    }

    private var listener: OnUpDownListener? = null

    fun setUpDownListener(listener: OnUpDownListener?) {
        this.listener = listener
    }

    override fun onSteps(steps: Int) {
        if (steps > 0) listener?.up(steps) else listener?.down(abs(steps))
    }
}
