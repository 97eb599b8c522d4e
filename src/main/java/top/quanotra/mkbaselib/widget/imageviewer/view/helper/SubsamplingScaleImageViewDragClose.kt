package top.quanotra.mkbaselib.widget.imageviewer.view.helper

import android.content.Context
import android.util.AttributeSet
import top.quanotra.mkbaselib.widget.imageviewer.view.photoview.PhotoView

/**
 * Zoomable view for still images in the image viewer, set up with the viewer's scale type,
 * double-tap style and zoom limits.
 */
class SubsamplingScaleImageViewDragClose @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PhotoView(context, attrs, defStyleAttr) {

    /** 1: fit inside the view, 2: fill the view (crop). */
    fun setMinimumScaleType(scaleType: Int) {
        this.scaleType = if (scaleType == SCALE_TYPE_CENTER_CROP) ScaleType.CENTER_CROP else ScaleType.CENTER_INSIDE
    }

    /** 1: zoom in around the tapped point, 2: also bring the tapped point to the centre. */
    fun setDoubleTapZoomStyle(style: Int) {
        centerOnDoubleTap = style == ZOOM_FOCUS_CENTER
    }

    fun setDoubleTapZoomDuration(milliseconds: Int) {
        setZoomTransitionDuration(milliseconds)
    }

    fun setMinScale(minScale: Float) {
        minZoom = minScale
    }

    fun setMaxScale(maxScale: Float) {
        maxZoom = maxScale
    }

    companion object {
        private const val SCALE_TYPE_CENTER_CROP = 2
        private const val ZOOM_FOCUS_CENTER = 2
    }
}
