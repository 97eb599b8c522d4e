package top.quanotra.mkbaselib.widget.photoview

import android.widget.ImageView

/**
 * Fires for taps on the photo itself; OnViewTapListener covers taps anywhere on the view.
 */
interface OnPhotoTapListener {
    /**
     * A callback to receive when the photo has been tapped.
     *
     * 返回一个点击后的坐标
     *
     * @param view The ImageView which was tapped by the client.
     * @param x    Where the user tapped the screen, on the x axis
     * @param y    Where the user tapped the screen, on the y axis
     */
    fun onPhotoTap(view: ImageView, x: Float, y: Float)
}
