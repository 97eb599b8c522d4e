/*
 * Callback interface whose only method receives the ImageView on which the tap occurred.
 */
package top.quanotra.mkbaselib.view.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    /**
     * 点击事件不在图片上
     * @param imageView
     */
    void onOutsidePhotoTap(ImageView imageView);
}
