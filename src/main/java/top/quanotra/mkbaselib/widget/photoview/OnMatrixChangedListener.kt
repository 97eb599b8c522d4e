package top.quanotra.mkbaselib.widget.photoview

import android.graphics.RectF

/**
 * Called each time the image matrix changes, with the displayed image bounds.
 */
interface OnMatrixChangedListener {
    /**
     * Callback for when the matrix of the image changes.
     *
     * @param rect - The displayed rect for the picture
     */
    fun onMatrixChanged(rect: RectF)
}
