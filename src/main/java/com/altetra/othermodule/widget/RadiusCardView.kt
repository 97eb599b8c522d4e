/*
 * Clips a FrameLayout's children to a rounded rectangle whose corner radius is 13dp, converted to
 * pixels once at construction.
 */
package com.altetra.othermodule.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils

/**
 * Container whose content is clipped to a rounded rectangle (13dp corners, like the banner images).
 */
class RadiusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val radius = SizeUtils.dp2px(13f).toFloat()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline is built from the view's current width and height each time it is
                // requested, so the rounding follows size changes.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
