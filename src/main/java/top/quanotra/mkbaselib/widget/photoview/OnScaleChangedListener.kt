package top.quanotra.mkbaselib.widget.photoview

/**
 * Called while zooming; focusX and focusY give the point the scale centres on.
 */
interface OnScaleChangedListener {
    /**
     * Callback for when the scale changes, i.e. the user has zoomed.
     *
     * @param scaleFactor The scale factor of the current zoom.
     * @param focusX      Focus X of the scaling
     * @param focusY      Focus Y of the scaling
     */
    fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float)
}
