package top.quanotra.mkbaselib.widget.photoview

/**
 * Receives the horizontal and vertical drag distances for each drag update.
 */
interface OnViewDragListener {
    /**
     * 拖拽时的回调
     *
     * @param dx 当前x轴滑动的距离
     * @param dy 当前y轴滑动的距离
     */
    fun onDrag(dx: Float, dy: Float)
}
