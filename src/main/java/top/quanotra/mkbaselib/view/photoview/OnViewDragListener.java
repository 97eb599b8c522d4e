package top.quanotra.mkbaselib.view.photoview;

/**
 * Receives each drag step as the distance moved on both axes.
 */
public interface OnViewDragListener {

    /**
     * 图片滑动
     * @param dx  x方向移动的距离
     * @param dy  y方向移动的距离
     */
    void onDrag(float dx, float dy);
}
