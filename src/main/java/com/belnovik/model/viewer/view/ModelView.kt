/*
 * Shows a 3D model on a translucent OpenGL ES 3 surface and turns UI calls and touch gestures into
 * calls on a ModelRenderer. Nothing works until initScene creates that renderer: before then,
 * methods that reach it do nothing or return defaults, and lifecycle calls are skipped. Most
 * public methods pass one setting or action to the renderer and then call requestRender, because
 * the surface redraws only when asked. Touch handling keeps the last pointer position and a
 * gesture mode between events. One-finger drags become rotation, and two-finger drags become
 * translation plus an incremental scale, both in dp. Crop, texture-tint and model modes are
 * switched through changeSceneMode, and the cancel methods restore the renderer's last crop or
 * tint before going back to render mode.
 */
package com.belnovik.model.viewer.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.PointF
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent
import com.belnovik.model.viewer.Boundary
import com.belnovik.model.viewer.Color
import com.belnovik.model.viewer.Vertex
import com.belnovik.model.viewer.base.TextureTinter
import com.belnovik.model.viewer.config.SelfEGLConfig
import com.belnovik.model.viewer.entity.AutoTuneThreshParams
import com.belnovik.model.viewer.entity.TextureTintParams
import com.belnovik.model.viewer.model.Model
import com.belnovik.model.viewer.model.RotateDirection
import com.belnovik.model.viewer.model.SkyBox
import com.belnovik.model.viewer.renderer.ModelRenderer
import com.belnovik.model.viewer.renderer.OnScreenShotCallback
import kotlin.math.abs
import kotlin.math.sqrt

@SuppressLint("ClickableViewAccessibility")
class ModelView : GLSurfaceView, TextureTinter {
    /**
     * Gesture states kept in touchMode: TOUCH_ROTATE is a one-finger drag, TOUCH_ZOOM is a
     * two-finger pinch, and TOUCH_NONE is set after each lift.
     */
    private companion object {
        @Deprecated("")
        const val TOUCH_NONE = 0

        @Deprecated("")
        const val TOUCH_ROTATE = 1

        @Deprecated("")
        const val TOUCH_ZOOM = 2
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * GLSurfaceView's own onResume and onPause act on the render thread that setRenderer creates,
     * so both are skipped until initScene has run.
     */
    override fun onResume() {
        if (mModelRenderer == null) {
            return
        }

        super.onResume()
    }

    override fun onPause() {
        if (mModelRenderer == null) {
            return
        }

        super.onPause()
    }

    /**
     * Reports false when no renderer exists yet.
     */
    fun isModified(): Boolean {
        return mModelRenderer?.isModified ?: false
    }

    fun restoreLastCameraState() {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.restoreLastCameraState()
        requestRender()
    }

    /**
     * Last pointer position in pixels; each move takes its delta from it and then overwrites it,
     * and during a pinch it holds the last center between the two fingers.
     */
    private var previousX = 0f
    private var previousY = 0f
    /**
     * Per-axis pixel threshold, measured against the position from the previous event, past which
     * the gesture counts as moved and a lift no longer tests the crop box.
     */
    private val smallMoveDistance = 5
    private var isMoved = false
    /**
     * Finger distance at the previous pinch move, so each scale passed to translate is relative to
     * the last event, not to the start of the pinch.
     */
    private var pinchStartDistance = 0f
    private val pinchStartPoint = PointF()
    private var touchMode = TOUCH_NONE

    /**
     * Null until initScene; every method below checks it first.
     */
    private var mModelRenderer: ModelRenderer? = null

    /**
     * GLSurfaceView accepts the client version and config chooser only before setRenderer, and the
     * render mode only after it, so this order must stay. setRenderer may run only once, so
     * calling this method a second time throws. Preserving the EGL context keeps GPU resources
     * alive across onPause. The last line uses the platform Int overload to clear the view
     * background, not the overload below.
     */
    fun initScene(model: Model) {
        preserveEGLContextOnPause = true
        setEGLContextClientVersion(3)
        holder.setFormat(PixelFormat.TRANSLUCENT)
        setEGLConfigChooser(SelfEGLConfig())
        mModelRenderer = ModelRenderer(model)
        setRenderer(mModelRenderer)
        renderMode = RENDERMODE_WHEN_DIRTY
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    /**
     * Sets the renderer's clear color, unlike the Int overload inherited from View, and does
     * nothing before initScene.
     */
    fun setBackgroundColor(color: Color) {
        val renderer = mModelRenderer ?: return
        renderer.backgroundColor = color
        requestRender()
    }

    fun changeSceneMode(@SceneMode mode: Int) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.changeRenderMode(mode)
        requestRender()
    }

    /**
     * Overload with restore and crop-callback parameters; it performs the same mode change as the
     * public one.
     */
    private fun changeSceneMode(
        @SceneMode
        mode: Int,
        needRestore: Boolean,
        onCropped: (
            ((
                newBound: Boundary?,
                position: Vertex,
                rotation: Vertex,
                hasQuitCrop: Boolean
            ) -> Unit)?
        ) = null
    ) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.changeRenderMode(mode)
        requestRender()
    }

    /**
     * Applies an orientation now, while setDefaultCropOrientation below only changes the
     * renderer's default.
     */
    fun changeCropOrientation(@CropOrientation orientation: Int) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.changeCropOrientation(orientation)
        requestRender()
    }

    fun setDefaultCropOrientation(@CropOrientation orientation: Int) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.defaultCropOrientation = orientation
        requestRender()
    }

    /**
     * Crop, tint and model modes all go through the public changeSceneMode, so they have no effect
     * before initScene.
     */
    fun cropMode() {
        changeSceneMode(SceneMode.CROP_MODEL)
    }

    /**
     * Restores the renderer's last crop and model rotation first, then switches back to render
     * mode.
     */
    fun cancelCrop() {
        restoreLastCrop()
        modelMode()
    }

    fun textureTintMode() {
        changeSceneMode(SceneMode.TEXTURE_TINT_MODEL)
    }

    /**
     * Same order as cancelCrop: roll back the tint, then return to render mode.
     */
    fun cancelTextureTint() {
        restoreLastTextureTint()
        modelMode()
    }

    override fun restoreLastTextureTint() {
        mModelRenderer?.restoreLastTextureTint()
    }

    override fun resetTextureTint() {
        mModelRenderer?.resetTextureTint()
    }

    /**
     * Without a renderer this returns a newly built set of default parameters.
     */
    override fun getLastTextureTintParams(): TextureTintParams {
        return mModelRenderer?.lastTextureTintParams ?: TextureTintParams()
    }

    /**
     * Without a renderer this returns a zero vertex.
     */
    fun getLastModelRotate(): Vertex {
        return mModelRenderer?.lastModelRotate ?: Vertex.zero()
    }

    /**
     * The listener is stored on the renderer, so one set before initScene is dropped.
     */
    fun setOnModelRotateDirChangeListener(listener: (
        dir: RotateDirection, rotateScalar: Float
    ) -> Unit) {
        mModelRenderer?.onModelRotateDirChangeListener = listener
    }

    /**
     * @param isTotalJudgment
     * true时,提取锁定范围(或默认范围)的模型展示到裁剪面板顶部
     * false时,针对当前的裁剪锁定范围的上下范围再裁剪一次
     */
    fun postCrop(
        isTotalJudgment: Boolean = true,
        onCropped: (
            (
                newBound: Boundary?,
                position: Vertex,
                rotation: Vertex,
                hasQuitCrop: Boolean
            ) -> Unit
        )? = null
    ) {
        // Passes the call to the private cropBoundary, which does nothing before initScene.
        cropBoundary(isTotalJudgment, onCropped)
    }

    /**
     * 模型的相机位置复原
     */
    fun resetCamera() {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.resetCamera()
        requestRender()
    }

    /**
     * 裁剪层级 模型层级 复原
     */
    fun resetCrop() {
        // The redraw comes from resetCropModelRotate, not from the crop reset itself.
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.resetCrop()
        resetCropModelRotate()
    }

    fun restoreLastCrop() {
        // The redraw comes from restoreLastModelRotate.
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.restoreLastCrop()
        restoreLastModelRotate()
    }

    /**
     * Saves the renderer's operation state and also caches the current tint parameters.
     */
    fun saveOperationState() {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.saveOperationState()
        cacheTintParams()
        requestRender()
    }

    fun modelMode() {
        changeSceneMode(SceneMode.RENDER_MODEL)
    }

    /**
     * 裁剪上下范围复原
     */
    fun restoreBoundary() {
        // Returns early when the renderer is null; otherwise a redraw follows whenever
        // restoreBoundary's result is non-null.
        mModelRenderer?.restoreBoundary() ?: return
        requestRender()
    }

    /**
     * @param isTotalJudgment
     * true时,提取锁定范围(或默认范围)的模型展示到裁剪面板顶部
     * false时,针对当前的裁剪锁定范围的上下范围再裁剪一次
     */
    private fun cropBoundary(
        isTotalJudgment: Boolean = true,
        onCropped: (
            (
                newBound: Boundary?,
                position: Vertex,
                rotation: Vertex,
                hasQuitCrop: Boolean
            ) -> Unit
        )? = null
    ) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.cropBoundary(isTotalJudgment, onCropped)
        requestRender()
    }

    /**
     * 调整切割面板上下范围
     */
    fun upBoundary() {
        val mModelRenderer = this.mModelRenderer ?: return
        // Boundary moves apply only in crop mode; in any other mode the call is ignored and
        // nothing is redrawn.
        if (mModelRenderer.renderMode != SceneMode.CROP_MODEL) {
            return
        }
        mModelRenderer.upBoundary()
        requestRender()
    }

    /**
     * 调整切割面板上下范围
     */
    fun downBoundary() {
        val mModelRenderer = this.mModelRenderer ?: return
        if (mModelRenderer.renderMode != SceneMode.CROP_MODEL) {
            return
        }
        mModelRenderer.downBoundary()
        requestRender()
    }

    fun faceHighLightColor(color: Color) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.faceHighLightColor(color)
        requestRender()
    }

    fun cropBoxLineColor(color: Color) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.cropBoxLineColor(color)
        requestRender()
    }

    fun cropBoxLineWidth(width: Float) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.cropBoxLineWidth(width)
        requestRender()
    }

    fun setSkyBox(skyBox: SkyBox) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.setSkyBox(skyBox)
        requestRender()
    }

    fun screenshot(callback: OnScreenShotCallback) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.screenshot(callback)
        requestRender()
    }

    /**
     * 裁剪模式下, 可旋转模型
     */
    fun rotateCropModel(angle: Float) {
        // Rotation is accepted only in crop mode.
        val mModelRenderer = this.mModelRenderer ?: return
        if (mModelRenderer.renderMode != SceneMode.CROP_MODEL) {
            return
        }
        mModelRenderer.rotateCropModel(angle)
        requestRender()
    }

    fun resetCropModelRotate() {
        // Same pattern as restoreBoundary: return only when the renderer is null.
        mModelRenderer?.resetCropModelRotate() ?: return
        requestRender()
    }

    fun restoreLastModelRotate() {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.restoreLastModelRotate()
        requestRender()
    }

    /**
     * When true, onTouchEvent returns false for every event, so the view consumes no gesture and
     * no listener is told.
     */
    private var isDisableTouch = false

    /**
     * Told only of Down and Up; moves are never reported.
     */
    private var touchTypeListener: ((TouchType) -> Unit)? = null
    /**
     * Takes a Kotlin lambda and is separate from View.setOnTouchListener, so it does not replace
     * onTouchEvent.
     */
    fun setOnTouchListener(listener: (TouchType) -> Unit) {
        this.touchTypeListener = listener
    }

    fun disableTouch() {
        isDisableTouch = true
    }

    fun enableTouch() {
        isDisableTouch = false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isDisableTouch) {
            return false
        }

        // ACTION_MASK strips the pointer index; extra fingers going down or up arrive as pointer
        // actions that no branch handles, so only down, up and move are acted on.
        when (event.action and MotionEvent.ACTION_MASK) {
            // Down records the start point and clears the moved flag for the new gesture.
            MotionEvent.ACTION_DOWN -> {
                touchTypeListener?.invoke(TouchType.Down)
                previousX = event.x
                previousY = event.y
                isMoved = false
            }

            MotionEvent.ACTION_UP -> {
                touchTypeListener?.invoke(TouchType.Up)
                // On a one-finger lift the stored point becomes the lift position, which the
                // crop-box hit test below uses.
                if (event.pointerCount == 1) {
                    if (touchMode != TOUCH_ROTATE) {
                        previousX = event.x
                        previousY = event.y
                    }
                    touchMode = TOUCH_ROTATE

                    previousX = event.x
                    previousY = event.y
                }
                // Resetting the pinch point and mode makes the next two-finger move start a fresh
                // pinch rather than scaling from an old distance.
                pinchStartPoint.set(0f, 0f)
                touchMode = TOUCH_NONE
                // performClick keeps the view usable by accessibility services, which the lint
                // suppression on the class relies on.
                performClick()
                requestRender()
                // A tap without movement may hit the crop box
                if (!isMoved) {
                    val mModelRenderer = this.mModelRenderer
                    if (mModelRenderer != null
                        && mModelRenderer.touchCropBox(previousX, previousY)
                    ) {
                        requestRender()
                    }
                }
                isMoved = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: a 6 px jump on x since the previous event sets isMoved, while 4 px on
                // both axes does not.
                if (abs(event.x - previousX) > smallMoveDistance
                    || abs(event.y - previousY) > smallMoveDistance
                ) {
                    isMoved = true
                }
                when (event.pointerCount) {
                    1 -> {
                        // Coming from a pinch or from no gesture, the stored point is the pinch
                        // center or stale, so it is reset to this event to avoid a jump in
                        // rotation.
                        if (touchMode != TOUCH_ROTATE) {
                            previousX = event.x
                            previousY = event.y
                        }
                        touchMode = TOUCH_ROTATE
                        // 计算当前Pointer类型索引的坐标和手势起始终点的差距值
                        val curX = event.x
                        val curY = event.y
                        val dx = curX - previousX
                        val dy = curY - previousY

                        previousX = curX
                        previousY = curY
                        // The vertical delta goes first and the horizontal second. Example: on a
                        // density 2 screen a 20 px drag to the right gives dx 20, so the call is
                        // rotate(0, 10).
                        mModelRenderer?.rotate(
                            dy.px2dp(),
                            dx.px2dp()
                        )
                    }

                    2 -> {
                        // The first move with two fingers only records distance and center, so no
                        // pan or scale is applied for that event.
                        if (touchMode != TOUCH_ZOOM) {
                            pinchStartDistance = getPinchDistance(event)
                            getPinchCenterPoint(
                                event, pinchStartPoint
                            )
                            previousX = pinchStartPoint.x
                            previousY = pinchStartPoint.y
                            touchMode = TOUCH_ZOOM
                        } else {
                            val point = PointF()
                            getPinchCenterPoint(event, point)
                            val dx = point.x - previousX
                            val dy = point.y - previousY
                            previousX = point.x
                            previousY = point.y
                            // Example: fingers going from 200 px to 220 px apart give a scale of
                            // 1.1; 220 is then stored, so the next event compares against it.
                            val scale = getPinchDistance(event) / pinchStartDistance
                            pinchStartDistance = getPinchDistance(event)
                            // The pan is the movement of the finger center in dp, applied together
                            // with the scale in one call.
                            mModelRenderer?.translate(
                                dx.px2dp(),
                                dy.px2dp(),
                                scale
                            )
                        }
                    }
                }
                requestRender()
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * Distance between pointers 0 and 1, so it needs at least two pointers; for example, (0,0) and
     * (30,40) give 50.
     */
    private fun getPinchDistance(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt(x * x + y * y)
    }

    // 2个点的中间点
    private fun getPinchCenterPoint(event: MotionEvent, pt: PointF) {
        val x = event.getX(0) + event.getX(1)
        val y = event.getY(0) + event.getY(1)
        // PointF.set called through Kotlin's index-operator syntax; for example, fingers at
        // (100,200) and (300,400) give (200,300).
        pt[x * 0.5f] = y * 0.5f
    }

    /**
     * Ignores its receiver and returns the display density, the number of pixels per dp.
     */
    private fun Float.densityScalar(): Float {
        val metrics = context.resources.displayMetrics
        return metrics.density
    }

    /**
     * Example: a density of 2.5 turns 50 px into 20 dp.
     */
    private fun Float.px2dp(): Float {
        return this / densityScalar()
    }

    override fun autoTuneTextureThresh(onChanged: (AutoTuneThreshParams) -> Unit) {
        // Before initScene this returns without ever calling onChanged.
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.autoTuneTextureThresh { params ->
            // Deliver the result on the UI thread
            post { onChanged(params) }
        }
        requestRender()
    }

    override fun cacheTintParams() {
        // Passed on without requesting a redraw.
        mModelRenderer?.cacheTintParams()
    }

    override fun changeUpper(upper: Int) {
        // Each tint setter from here on passes one value to the renderer and redraws; none has any
        // effect before initScene.
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.changeUpper(upper)
        requestRender()
    }

    override fun changeLower(lower: Int) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.changeLower(lower)
        requestRender()
    }

    override fun changeSharpening(sharpening: Int) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.changeSharpening(sharpening)
        requestRender()
    }

    override fun changeWB(wb: Int) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.changeWB(wb)
        requestRender()
    }

    override fun changeTint(tint: Int) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.changeTint(tint)
        requestRender()
    }

    override fun changeSaturation(sat: Int) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.changeSaturation(sat)
        requestRender()
    }

    override fun changeGamma(gamma: Int) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.changeGamma(gamma)
        requestRender()
    }

    override fun changeBrightness(brightness: Int) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.changeBrightness(brightness)
        requestRender()
    }

    override fun changeContrast(contrast: Int) {
        val mModelRenderer = this.mModelRenderer ?: return
        mModelRenderer.changeContrast(contrast)
        requestRender()
    }
}
