/*
 * Shows a centred row of 4dp dots and highlights the one at the current position. The dots exist
 * only after start runs, so calling changePoint earlier finds an empty list and changes nothing.
 */
package com.altetra.othermodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.SizeUtils
import com.belnovik.libcore.R

class PointView @JvmOverloads constructor(
        private val mContext: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(mContext, attrs) {
    private val viewArray by lazy { ArrayList<View>() }

    private var started = false

    init {
        gravity = Gravity.CENTER
    }

    fun changePoint(position: Int) {
        val size = viewArray.size

        for (index in 0 until size) {
            val view = viewArray[index]

            // The matching dot is drawn opaque and all others at 0.3 alpha. A position past the
            // end leaves every dot dimmed.
            view.alpha = if (index == position) 1f else 0.3f
        }
    }

    fun start(count: Int) {
        if (started) {
            return
        }

        if (count >= 0) {
            // Both ends of the range are included, so count 0 still yields one dot.
            for (index in 0..count) {
                viewArray.add(View(mContext).apply {
                    layoutParams =
                            LayoutParams(SizeUtils.dp2px(4f), SizeUtils.dp2px(4f)).apply {
                                // Every dot except the first gets an 8dp left margin, which spaces
                                // the dots evenly.
                                if (index > 0) {
                                    leftMargin = SizeUtils.dp2px(8f)
                                }
                            }
                    setBackgroundResource(R.drawable.actv_style_information_scroll_point)
                })
            }
        }

        for (item in viewArray) {
            this.addView(item)
        }

        // This guard makes repeat calls add nothing, so the row is never filled twice.
        started = true
    }


}
