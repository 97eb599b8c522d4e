package com.altetra.modelmodule.ui.merge.gltf.weight

import android.content.Context
import android.util.AttributeSet
import com.belnovik.libcore.widget.operate.LoopScaleView
import kotlin.math.abs

/**
 * Endless scale of the glTF crop panel: reports each move with the number of ticks it passed, and
 * once more when a drag that moved the scale ends.
 */
class LoopScaleViewGltf @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LoopScaleView(context, attrs, defStyleAttr) {

    interface UpDownListener {
        fun up(value: Int)
        fun down(value: Int)
    }

    private var listener: UpDownListener? = null
    private var onInteractionComplete: (() -> Unit)? = null
    private var moved = false

    fun setUpDownListener(listener: UpDownListener?) {
        this.listener = listener
    }

    fun setOnInteractionCompleteListener(listener: (() -> Unit)?) {
        onInteractionComplete = listener
    }

    override fun onSteps(steps: Int) {
        moved = true
        if (steps > 0) listener?.up(steps) else listener?.down(abs(steps))
    }

    override fun onRelease() {
        if (moved) onInteractionComplete?.invoke()
        moved = false
    }
}
