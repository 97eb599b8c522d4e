package top.quanotra.mkbaselib.widget.imageviewer

import android.view.View
import androidx.annotation.DrawableRes

/**
 * What the next ImagePreviewActivity shows: the images, the view and name of the shared-element
 * transition, the placeholder for an image that fails to load and the zoom settings. reset()
 * clears the images and the transition when the viewer closes.
 */
class ImagePreview private constructor() {
    var imageInfoList: List<String> = emptyList()
    var transitionView: View? = null
    var transitionShareElementName: String? = null

    @DrawableRes
    var errorPlaceHolder: Int = android.R.color.darker_gray
    var zoomTransitionDuration = 200
    var minScale = 1.0f
    var maxScale = 5.0f
    var isEnableDragClose = true

    fun reset() {
        imageInfoList = emptyList()
        transitionView = null
        transitionShareElementName = null
    }

    companion object {
        @JvmStatic
        val instance: ImagePreview by lazy { ImagePreview() }
    }
}
