package top.quanotra.mkbaselib.widget.photoview

import android.widget.ImageView

/**
 * For taps that land outside the photo's displayed area.
 */
interface OnOutsidePhotoTapListener {
    /**
     * A callback to receive when the outside photo has been tapped.
     *
     * @param imageView The ImageView which was tapped by the client.
     */
    fun onOutsidePhotoTap(imageView: ImageView)
}
