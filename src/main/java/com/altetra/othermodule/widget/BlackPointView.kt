/*
 * Shows a centred row of small dots with one highlighted, as a position marker. start must run
 * before changePoint has any effect, because changePoint only walks the dots that start added.
 */
package com.altetra.othermodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.SizeUtils
import com.belnovik.libcore.R

class BlackPointView @JvmOverloads constructor(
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

            // A position outside the list, such as -1, dims every dot.
            view.alpha = if (index == position) 1f else 0.3f
        }
    }

    fun start(count: Int) {
        if (started) {
            return
        }

        if (count >= 0) {
            // The range is inclusive, so count 3 makes four dots, at indexes 0 to 3.
            for (index in 0..count) {
                viewArray.add(View(mContext).apply {
                    layoutParams =
                        LayoutParams(SizeUtils.dp2px(4f), SizeUtils.dp2px(4f)).apply {
                            if (index > 0) {
                                leftMargin = SizeUtils.dp2px(8f)
                            }
                        }
                    setBackgroundResource(R.drawable.actv_style_information_scroll_black_point)
                })
            }
        }

        for (item in viewArray) {
            this.addView(item)
        }

        // This is set even when a negative count added no dots, so every later call returns at
        // once.
        started = true
    }


}
