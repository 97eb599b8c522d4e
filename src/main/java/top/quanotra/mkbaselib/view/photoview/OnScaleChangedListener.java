package top.quanotra.mkbaselib.view.photoview;

/**
 * 缩放监听器
 */
public interface OnScaleChangedListener {

    /**
     * @param scaleFactor 缩放小数
     * @param focusX      x 右边是x增加方向
     * @param focusY      y 下边是y增加方向
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
