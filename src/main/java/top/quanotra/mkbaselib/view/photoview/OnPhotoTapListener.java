package top.quanotra.mkbaselib.view.photoview;

import android.widget.ImageView;

/**
 * Callback for a single tap that lands on the drawn image.
 */
public interface OnPhotoTapListener {

    /**
     * 单击图片时触发
     * @param view
     * @param xTop
     * @param yTop
     */
    void onPhotoTap(ImageView view, float xTop, float yTop);
}
