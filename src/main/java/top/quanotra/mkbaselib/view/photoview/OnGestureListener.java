package top.quanotra.mkbaselib.view.photoview;

/**
 * 手势监听
 */
interface OnGestureListener {
    /**
     * @param x      x 移动的距离
     * @param y      y 移动的距离
     */
    void onDrag(float x, float y);

    /**
     * 缩放
     * @param scaleFactor  缩放参数
     * @param focusX
     * @param focusY
     */
    void onScale(float scaleFactor, float focusX, float focusY);

    /**
     * 惯性滑动
     * @param startX      x方向 开始位置
     * @param startY      y方向 开始位置
     * @param velocityX   x方向 速度
     * @param velocityY   y方向 速度
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);
}
