package top.quanotra.mkbaselib.widget.imageviewer.view.photoview

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that zooms: pinch to scale between [minZoom] and [maxZoom], drag to pan a zoomed
 * image, double tap to zoom in or back out. The zoom is drawn on top of the image's scale type and
 * the image always covers the view while zoomed in.
 */
open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    protected var minZoom = 1f
    protected var maxZoom = 3f
    /** Double tap also moves the tapped point to the middle of the view. */
    protected var centerOnDoubleTap = false
    private var zoomDuration = 200
    private val zoomMatrix = Matrix()
    private val matrixValues = FloatArray(9)
    private val bounds = RectF()

    private val scale: Float
        get() {
            zoomMatrix.getValues(matrixValues)
            return matrixValues[Matrix.MSCALE_X]
        }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val target = (scale * detector.scaleFactor).coerceIn(minZoom, maxZoom)
            zoomMatrix.postScale(target / scale, target / scale, detector.focusX, detector.focusY)
            keepInBounds()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            animateZoom(if (scale > minZoom) minZoom else (minZoom + maxZoom) / 2, e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            keepInBounds()
            return true
        }
    })

    fun setZoomTransitionDuration(milliseconds: Int) {
        zoomDuration = milliseconds
    }

    private fun animateZoom(target: Float, focusX: Float, focusY: Float) {
        val start = Matrix(zoomMatrix)
        val startScale = scale
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = zoomDuration.toLong()
            addUpdateListener {
                val fraction = it.animatedFraction
                val ratio = (startScale + (target - startScale) * fraction) / startScale
                zoomMatrix.set(start)
                zoomMatrix.postScale(ratio, ratio, focusX, focusY)
                if (centerOnDoubleTap) zoomMatrix.postTranslate((width / 2f - focusX) * fraction, (height / 2f - focusY) * fraction)
                keepInBounds()
            }
        }.start()
    }

    /** Keeps a zoomed-in image over the whole view and a zoomed-out one centred. */
    private fun keepInBounds() {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        zoomMatrix.mapRect(bounds)
        val dx = when {
            bounds.width() <= width -> (width - bounds.width()) / 2 - bounds.left
            bounds.left > 0 -> -bounds.left
            bounds.right < width -> width - bounds.right
            else -> 0f
        }
        val dy = when {
            bounds.height() <= height -> (height - bounds.height()) / 2 - bounds.top
            bounds.top > 0 -> -bounds.top
            bounds.bottom < height -> height - bounds.bottom
            else -> 0f
        }
        zoomMatrix.postTranslate(dx, dy)
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While zoomed in or pinching, the pager and the drag-to-close helper keep their hands off.
        if (scale > minZoom || event.pointerCount > 1) parent?.requestDisallowInterceptTouchEvent(true)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.concat(zoomMatrix)
        super.onDraw(canvas)
        canvas.restore()
    }
}
