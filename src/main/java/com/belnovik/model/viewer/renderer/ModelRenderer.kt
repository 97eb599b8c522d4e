/*
 * Renders the model each frame, drawing a sky box behind it once one is set and, in crop mode, the
 * crop face, crop box and rotate ring over it. The edit methods change camera, crop box or model
 * state and set isModified. onDrawFrame reads that state on every frame, so an edit shows on the
 * next frame drawn. A screenshot request is a one-shot callback that the next frame serves after
 * it has drawn. The tint and threshold methods at the end forward to the model unchanged.
 */
package com.belnovik.model.viewer.renderer

import android.graphics.Bitmap
import android.opengl.GLES30
import android.opengl.GLSurfaceView
import com.belnovik.model.viewer.Boundary
import com.belnovik.model.viewer.Color
import com.belnovik.model.viewer.Vertex
import com.belnovik.model.viewer.entity.AutoTuneThreshParams
import com.belnovik.model.viewer.entity.TextureTintParams
import com.belnovik.model.viewer.model.Camera
import com.belnovik.model.viewer.model.CropBox
import com.belnovik.model.viewer.model.CropFace
import com.belnovik.model.viewer.model.Direction
import com.belnovik.model.viewer.model.Model
import com.belnovik.model.viewer.model.RotateDirection
import com.belnovik.model.viewer.model.RotateIndicator
import com.belnovik.model.viewer.model.SkyBox
import com.belnovik.model.viewer.model.SkyBoxCube
import com.belnovik.model.viewer.tools.Matrix
import com.belnovik.model.viewer.view.CropOrientation
import com.belnovik.model.viewer.view.SceneMode
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws the model with its crop box, crop face and rotate ring, and keeps the camera and crop
 * state that ModelView edits. Crop and camera state is saved by cropBoundary/saveOperationState
 * and restored by the restore* calls.
 */
class ModelRenderer(private val model: Model) : GLSurfaceView.Renderer {

    /**
     * Written only through changeRenderMode, which passes every change on to the model.
     */
    @SceneMode
    var renderMode = SceneMode.RENDER_MODEL
        private set

    /** True after a crop or camera edit that has not been saved. */
    var isModified = false
        private set

    /**
     * Read at the start of every onDrawFrame, so a new color shows from the next frame.
     */
    var backgroundColor = Color(0x000000)

    /**
     * The initializer stores DIR_RIGHT straight into the field without running the setter. cropBox
     * and cropFace get that value through their constructors below. Later assignments go through
     * the setter, and resetCrop returns to this value.
     */
    @CropOrientation
    var defaultCropOrientation = CropOrientation.DIR_RIGHT
        set(value) {
            field = value
            changeCropOrientation(value)
        }

    /**
     * Called by touchCropBox after a face is picked, with the new axis and the model's current
     * crop angle about it.
     */
    var onModelRotateDirChangeListener: ((dir: RotateDirection, rotateScalar: Float) -> Unit)? = null

    val lastTextureTintParams: TextureTintParams?
        get() = model.getLastTextureTintParams()

    val lastModelRotate: Vertex
        get() = model.getLastRotate()

    /**
     * Falls back to 1 when the boundary length is zero or negative, so the camera distance and
     * clip planes never collapse to zero. With maxLength 2 the camera starts at distance 4 and the
     * clip planes sit at 0.02 and 200.
     */
    private val maxLength = model.objectData.boundary.maxLength().let { if (it > 0f) it else 1f }
    private val cropBox = CropBox(model, defaultCropOrientation)
    private val cropFace = CropFace(model.objectData.boundary, defaultCropOrientation)
    private val rotateIndicator = RotateIndicator(model)
    private val skyBoxCube = SkyBoxCube()
    /**
     * skyBoxInited is cleared on every surface creation, so the cube is set up again, inside
     * onDrawFrame, for the new context.
     */
    private var hasSkyBox = false
    private var skyBoxInited = false

    /** Camera position relative to the recentred model; z is minus the viewing distance. */
    private var cameraOffset = Vertex(0f, 0f, -maxLength * 2f)
    private var camera = Camera().apply { translate(cameraOffset) }
    /**
     * Restore point for restoreLastCameraState; only saveOperationState replaces it.
     */
    private var savedCamera = camera.copy()
    private var savedCameraOffset = cameraOffset.copy()

    /**
     * Stays identity until the first onSurfaceChanged.
     */
    private var projectionMatrix = Matrix.identity()
    private var viewWidth = 0
    private var viewHeight = 0
    private var screenShotCallback: OnScreenShotCallback? = null

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        model.init()
        skyBoxInited = false
        // Culling is switched on once per surface; no call here switches it off.
        GLES30.glEnable(GLES30.GL_CULL_FACE)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        GLES30.glViewport(0, 0, width, height)
        // Guards against height 0; a 1080 by 1920 view gives a ratio of 0.5625.
        val ratio = if (height == 0) 1f else width.toFloat() / height
        // Vertical field of view of 45 degrees; near and far scale with the model, at one
        // hundredth and one hundred times maxLength.
        projectionMatrix = Matrix.perspective(45f, ratio, maxLength / 100f, maxLength * 100f)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES30.glClearColor(backgroundColor.r(), backgroundColor.g(), backgroundColor.b(), backgroundColor.a())
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT or GLES30.GL_DEPTH_BUFFER_BIT)
        // One view matrix per frame, shared by the sky box, the model and the overlays.
        val viewMatrix = camera.viewMatrix()
        if (hasSkyBox) {
            // GL setup runs here, with the context current, because setSkyBox only hands the sky
            // box over.
            if (!skyBoxInited) {
                skyBoxCube.init()
                skyBoxInited = true
            }
            skyBoxCube.draw(viewMatrix, projectionMatrix)
        }
        val isCrop = renderMode == SceneMode.CROP_MODEL
        model.draw(viewMatrix, projectionMatrix, isCrop)
        // The face and box use model.finalModelMatrix so they follow the model's transform; the
        // rotate ring gets only the view and projection matrices.
        if (isCrop) {
            cropFace.draw(model.finalModelMatrix(), viewMatrix, projectionMatrix)
            cropBox.draw(model.finalModelMatrix(), viewMatrix, projectionMatrix)
            rotateIndicator.draw(viewMatrix, projectionMatrix)
        }
        // The field is cleared before the callback runs, so one frame serves each request. The
        // pixels are read after all drawing, so the bitmap holds the finished frame.
        screenShotCallback?.let {
            screenShotCallback = null
            it.onScreenShotOver(readPixels())
        }
    }

    /** Reads the frame just drawn; GL rows run bottom-up, so they are flipped. */
    private fun readPixels(): Bitmap? {
        // With no size yet there is no frame to read, and the callback receives null.
        if (viewWidth <= 0 || viewHeight <= 0) return null
        // Four bytes per RGBA pixel: 1080 by 1920 needs 8,294,400 bytes.
        val buffer = ByteBuffer.allocateDirect(viewWidth * viewHeight * 4).order(ByteOrder.nativeOrder())
        GLES30.glReadPixels(0, 0, viewWidth, viewHeight, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, buffer)
        // Rewound because copyPixelsFromBuffer reads from the buffer's position.
        buffer.position(0)
        val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(buffer)
        // Scaling y by -1 mirrors the image vertically; createBitmap shifts the result back into
        // bounds, so row 0 becomes the top of the screen.
        val flip = android.graphics.Matrix().apply { postScale(1f, -1f) }
        return Bitmap.createBitmap(bitmap, 0, 0, viewWidth, viewHeight, flip, false)
    }

    fun screenshot(callback: OnScreenShotCallback) {
        // Only the latest request is kept: a second call before the next frame replaces the first,
        // whose callback never runs. The callback runs on the thread that calls onDrawFrame.
        screenShotCallback = callback
    }

    fun setSkyBox(skyBox: SkyBox) {
        skyBoxCube.changeSkyBox(skyBox)
        hasSkyBox = true
    }

    fun changeRenderMode(@SceneMode mode: Int) {
        renderMode = mode
        model.changeRenderMode(mode)
        // On entering crop mode the model gets the current box at once, so the next frame already
        // uses it.
        if (mode == SceneMode.CROP_MODEL) {
            model.refreshCropBoundary(cropBox.nowBoxBoundary())
        }
    }

    /**
     * Crop box and crop face are switched together so the highlighted face matches the box.
     */
    fun changeCropOrientation(@CropOrientation orientation: Int) {
        cropBox.changeCropOrientation(orientation)
        cropFace.changeCropOrientation(orientation)
    }

    fun faceHighLightColor(color: Color) = cropFace.changeHighLightColor(color)

    fun cropBoxLineColor(color: Color) = cropBox.changeBoxLineColor(color)

    fun cropBoxLineWidth(width: Float) = cropBox.changeBoxLineWidth(width)

    /**
     * Picks the crop face under a tap, in view pixels, and makes its axis the one the crop
     * rotation turns about. Returns false when no face is hit or not in crop mode.
     */
    fun touchCropBox(x: Float, y: Float): Boolean {
        if (renderMode != SceneMode.CROP_MODEL) return false
        // onTouch returns null when the tap misses every face, and orientation and axis stay as
        // they were.
        val orientation = cropBox.onTouch(x, y, viewWidth, viewHeight) ?: return false
        changeCropOrientation(orientation)
        // Front and back faces turn the model about Z, left and right about X, and any other face
        // about Y.
        when (orientation) {
            CropOrientation.DIR_FRONT, CropOrientation.DIR_BACK -> rotateIndicator.switchToZ()
            CropOrientation.DIR_LEFT, CropOrientation.DIR_RIGHT -> rotateIndicator.switchToX()
            else -> rotateIndicator.switchToY()
        }
        when (rotateIndicator.dir) {
            Direction.X -> onModelRotateDirChangeListener?.invoke(RotateDirection.X, model.cropRotateXAngle)
            Direction.Y -> onModelRotateDirChangeListener?.invoke(RotateDirection.Y, model.cropRotateYAngle)
            Direction.Z -> onModelRotateDirChangeListener?.invoke(RotateDirection.Z, model.cropRotateZAngle)
        }
        return true
    }

    /** Turns the camera: half a degree per dp dragged. */
    fun rotate(xAngle: Float, yAngle: Float) {
        // A 40 dp drag turns the camera 20 degrees.
        camera.rotateX(xAngle * 0.5f)
        camera.rotateY(yAngle * 0.5f)
        isModified = true
    }

    /** Pans by dp moved and zooms by the pinch ratio. */
    fun translate(dx: Float, dy: Float, scale: Float) {
        // The distance is positive. Panning moves one five-hundredth of it per dp, so it scales
        // with zoom: at distance 4, dx 50 moves x by 0.4.
        val distance = -cameraOffset.z
        val perDp = distance / 500f
        // The distance is divided by the pinch ratio and clamped to 0.3 to 10 times maxLength.
        // With maxLength 2, distance 4 and scale 2 give 2. A scale of 0 or below leaves the
        // distance as it is.
        val newDistance = if (scale > 0f) (distance / scale).coerceIn(maxLength * 0.3f, maxLength * 10f) else distance
        // A positive dy lowers y, while a positive dx raises x.
        cameraOffset = Vertex(cameraOffset.x + dx * perDp, cameraOffset.y - dy * perDp, -newDistance)
        camera.translate(cameraOffset)
        isModified = true
    }

    fun resetCamera() {
        cameraOffset = Vertex(0f, 0f, -maxLength * 2f)
        camera = Camera().apply { translate(cameraOffset) }
        // Marked modified because the camera may now differ from the saved one.
        isModified = true
    }

    fun restoreLastCameraState() {
        // Copies keep the saved state intact for later restores; isModified is left as it is.
        camera = savedCamera.copy()
        cameraOffset = savedCameraOffset.copy()
    }

    fun upBoundary() {
        // Each crop box change goes through refreshCrop, so the model, the crop face and
        // isModified stay in step.
        cropBox.upBoundary()
        refreshCrop()
    }

    fun downBoundary() {
        cropBox.downBoundary()
        refreshCrop()
    }

    /** Back to the whole model, keeping the saved crop until the next cropBoundary. */
    fun restoreBoundary() {
        cropBox.restoreBoundary()
        refreshCrop()
    }

    fun resetCrop() {
        // Unlike restoreBoundary, this also returns the orientation to defaultCropOrientation.
        cropBox.restoreBoundary()
        changeCropOrientation(defaultCropOrientation)
        refreshCrop()
    }

    fun restoreLastCrop() {
        cropBox.restoreLastBoundary()
        // Uses restoreCropBoundary rather than refreshCropBoundary, and clears isModified since
        // the crop is back to the saved one.
        model.restoreCropBoundary(cropBox.nowBoxBoundary())
        cropFace.refreshBoundary(cropBox.nowBoxBoundary())
        isModified = false
    }

    private fun refreshCrop() {
        model.refreshCropBoundary(cropBox.nowBoxBoundary())
        cropFace.refreshBoundary(cropBox.nowBoxBoundary())
        isModified = true
    }

    /**
     * Applies the crop box to the model. When nothing would be left, onCropped gets a null
     * boundary and hasQuitCrop true, and nothing is saved.
     */
    fun cropBoundary(
        isTotalJudgment: Boolean,
        onCropped: ((newBound: Boundary?, position: Vertex, rotation: Vertex, hasQuitCrop: Boolean) -> Unit)?
    ) {
        // Box and angles are read before postCrop, so the callback reports the box that was
        // applied, with its centre as the position.
        val box = cropBox.nowBoxBoundary()
        val rotation = Vertex(model.cropRotateXAngle, model.cropRotateYAngle, model.cropRotateZAngle)
        if (model.postCrop(isTotalJudgment, box)) {
            onCropped?.invoke(null, box.center(), rotation, true)
            return
        }
        // Saved before the callback, so the callback already sees isModified false and the new
        // restore point.
        saveOperationState()
        onCropped?.invoke(box, box.center(), rotation, false)
    }

    /**
     * Makes the current crop box, crop rotation and camera the restore point that restoreLastCrop
     * and restoreLastCameraState return to.
     */
    fun saveOperationState() {
        cropBox.saveBoundaryState()
        model.restoreCropBoundary(cropBox.nowBoxBoundary())
        model.cacheRotate(Vertex(model.cropRotateXAngle, model.cropRotateYAngle, model.cropRotateZAngle))
        savedCamera = camera.copy()
        savedCameraOffset = cameraOffset.copy()
        isModified = false
    }

    /** Turns the model about the axis of the crop face last tapped. */
    fun rotateCropModel(angle: Float) {
        // Uses the axis set by the last touchCropBox hit.
        when (rotateIndicator.dir) {
            Direction.X -> model.rotateCropX(angle)
            Direction.Y -> model.rotateCropY(angle)
            Direction.Z -> model.rotateCropZ(angle)
        }
        isModified = true
    }

    fun resetCropModelRotate() = model.resetCropRotate()

    fun restoreLastModelRotate() = model.restoreLastRotate()

    /**
     * From here down, calls go straight to the model and leave isModified untouched.
     */
    fun autoTuneTextureThresh(onChanged: (AutoTuneThreshParams) -> Unit) = model.autoTuneTextureThresh(onChanged)

    fun cacheTintParams() = model.cacheTintParams()

    fun restoreLastTextureTint() = model.restoreLastTextureTint()

    fun resetTextureTint() = model.resetTextureTint()

    fun changeUpper(upper: Int) = model.changeUpper(upper)

    fun changeLower(lower: Int) = model.changeLower(lower)

    fun changeSharpening(sharpening: Int) = model.changeSharpening(sharpening)

    fun changeWB(wb: Int) = model.changeWB(wb)

    fun changeTint(tint: Int) = model.changeTint(tint)

    fun changeSaturation(sat: Int) = model.changeSaturation(sat)

    fun changeGamma(gamma: Int) = model.changeGamma(gamma)

    fun changeBrightness(brightness: Int) = model.changeBrightness(brightness)

    fun changeContrast(contrast: Int) = model.changeContrast(contrast)
}
