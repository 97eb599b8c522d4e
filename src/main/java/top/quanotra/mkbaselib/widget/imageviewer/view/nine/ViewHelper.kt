package top.quanotra.mkbaselib.widget.imageviewer.view.nine

import android.view.View

/**
 * Sets a view's scroll, scale and alpha for the image viewer's drag-to-close.
 */
object ViewHelper {
    @JvmStatic
    fun setScrollY(view: View, value: Int) {
        view.scrollY = value
    }

    @JvmStatic
    fun setScaleX(view: View, value: Float) {
        view.scaleX = value
    }

    @JvmStatic
    fun setScaleY(view: View, value: Float) {
        view.scaleY = value
    }

    @JvmStatic
    fun setAlpha(view: View, value: Float) {
        view.alpha = value
    }
}
