/*
 * Shows a back-camera CameraX preview and takes still photos inside a FrameLayout, adding
 * tap-to-focus and manual ISO and shutter control through Camera2 interop. bind() or retryBind()
 * must run before anything that reads camera, because the Camera2 control, info and range values
 * are built lazily from it. A session capture callback records each frame's ISO, exposure time and
 * compensation, reports them to a listener on the main thread, and keeps an auto-mode ISO and
 * shutter pair. Manual ISO or shutter changes use that pair to derive the other value. Taps go
 * from onTouchEvent to performClick, which starts focus metering and reapplies exposure options
 * through lockAF. takePictureOnceOnly writes a timestamped JPEG and notifies the registered
 * listeners.
 */
package com.belnovik.libcore.widget.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The context must be an Activity that is also a LifecycleOwner, because bind, retryBind and
 * initOutputDirectory cast it to those types.
 */
class CustomCameraView(context: Context) : FrameLayout(context), LifecycleEventObserver {

    /**
     * Set to true by the marker's focus-start callback and cleared in both focus-end callbacks;
     * while it is true, performClick ignores new taps.
     */
    private var isFocusing = false

    /**
     * Updated from every completed capture result, with 0 when the frame lacks the key;
     * changeCameraTOMMode reapplies it as the starting compensation index.
     */
    var lastExposureCompensation = 0
        private set
    /**
     * Refreshed only while isAllAEAutoMode is true, so after a manual change it keeps the last
     * auto reading. Its product with allAutoModeShutterValue is the exposure that the manual
     * derivations hold constant. Both values are 0 until the first frame arrives.
     */
    var allAutoModeISOValue = 0L

    /**
     * Exposure time in nanoseconds from the last auto-mode frame, paired with allAutoModeISOValue.
     */
    var allAutoModeShutterValue = 0L

    private val mSound by lazy { MediaActionSound() }

    /**
     * When set, photos go here instead of outputDirectory.
     */
    private var selfSavePath: File? = null

    private var takeStatus: TakeStatus = TakeStatus.Taken


    private val mPreviewView = PreviewView(context)


    private val cameraProviderFuture by lazy {
        ProcessCameraProvider.getInstance(context)
    }

    /**
     * The first access blocks the calling thread on get() until the provider future completes.
     */
    private val cameraProvider by lazy {
        cameraProviderFuture.get()
    }

    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * isAutoISO and isAutoShutter are cleared when that value is set by hand. While the other one
     * is still auto, it is derived from the auto-mode ISO and shutter pair.
     */
    var isAutoISO = true
    var isAutoShutter = true
    /**
     * Cleared by either manual change and set back to true only by changeCameraToAutoAEMode. It
     * selects the branches in the capture callback, lockAF and performClick.
     */
    var isAllAEAutoMode = true
        private set


    /**
     * Exposure time is in nanoseconds, and evVaule is the compensation index, not EV.
     */
    interface OnAEAutoValueChangeListener {
        fun changed(
            isAEMode: Boolean,
            lastISOValue: Int,
            lastExposureTime: Long,
            evVaule: Int
        )
    }

    /**
     * Called on the main thread once for every completed capture result the session callback
     * receives.
     */
    var onAEAutoValueChangeListener: OnAEAutoValueChangeListener? = null


    /**
     * Lazy, so the surface provider is attached once, and bind and retryBind reuse the same
     * Preview instance.
     */
    private val preview by lazy {
        previewBuild
            .build()
            .also {
                it.setSurfaceProvider(mPreviewView.surfaceProvider)
            }
    }


    private val previewBuild by lazy {
        Preview.Builder().setTargetResolution(Size(2160, 2880))
    }

    /**
     * In auto mode these follow each frame. In manual mode they hold the values set by
     * changeCameraShutterSpeed or changeCameraISO, and lockAF reapplies them.
     */
    internal var lastExposureTime = 0L
    internal var lastISOValue = 0


    private val imageCaptureBuilder by lazy {
        val build = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetResolution(Size(3024, 4032))
            .setFlashMode(ImageCapture.FLASH_MODE_OFF)

        // The session capture callback sees the session's capture results, so these values update
        // continuously, not only when a photo is taken.
        val camera2InterOp = Camera2Interop.Extender(build);
        camera2InterOp.setSessionCaptureCallback(object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureStarted(
                session: CameraCaptureSession,
                request: CaptureRequest,
                timestamp: Long,
                frameNumber: Long
            ) {
                super.onCaptureStarted(session, request, timestamp, frameNumber)
            }

            override fun onCaptureFailed(session: CameraCaptureSession, request: CaptureRequest, failure: CaptureFailure) {
                super.onCaptureFailed(session, request, failure)
            }

            override fun onCaptureCompleted(
                session: CameraCaptureSession,
                request: CaptureRequest,
                result: TotalCaptureResult
            ) {
                val isoCurrent = result.get(CaptureResult.SENSOR_SENSITIVITY)
                val shutterSpeedCurrent = result.get(CaptureResult.SENSOR_EXPOSURE_TIME)
                val exposureCompensation = result.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION)
                // Missing keys default to 0 here and in the values below.
                lastExposureCompensation = exposureCompensation ?: 0

                // Runs on the callback's thread before the post, so the auto pair is written
                // there, not on the main thread.
                if (isAllAEAutoMode) {
                    allAutoModeISOValue = isoCurrent?.toLong() ?: 0
                    allAutoModeShutterValue = shutterSpeedCurrent ?: 0
                }

                // Posting moves the field updates and the listener call onto the main thread.
                post {
                    if (isAllAEAutoMode) {

                        // Either way lastISOValue ends up as isoCurrent, or 0 when the frame has
                        // no ISO; the same holds for exposure time below.
                        if (isoCurrent == null || isoCurrent != lastISOValue) {
                            lastISOValue = isoCurrent ?: 0
                        }
                        if (shutterSpeedCurrent == null || shutterSpeedCurrent != lastExposureTime) {
                            lastExposureTime = shutterSpeedCurrent ?: 0
                        }
                    }

                    // In manual mode the listener gets the frame's own values, not the stored
                    // manual ones.
                    onAEAutoValueChangeListener?.run {
                        changed(
                            isAllAEAutoMode,
                            if (isAllAEAutoMode) lastISOValue else (isoCurrent ?: 0),
                            if (isAllAEAutoMode) lastExposureTime else (shutterSpeedCurrent ?: 0),
                            exposureCompensation ?: 0
                        )
                    }

                }
            }
        })
        build
    }


    private fun onTakingStart() {
        blinkingView.show()
        blinkingView.hide()
    }

    private fun onTakeOver() {
    }

    private val imageCapture by lazy { imageCaptureBuilder.build() }

    /**
     * 相机控制
     */
    private val camera2CameraControl by lazy {
        // Lazy, so the first access applies AE off with auto control mode once and needs camera to
        // be bound. Later callers replace these options with their own.
        Camera2CameraControl.from(camera.cameraControl).apply {
            setCaptureRequestOptions(
                CaptureRequestOptions.Builder()
                    .setCaptureRequestOption(
                        CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF
                    )
                    .setCaptureRequestOption(
                        CaptureRequest.CONTROL_MODE,
                        CaptureRequest.CONTROL_MODE_AUTO
                    )
                    .build()
            )
        }
    }

    private val camera2CameraInfo by lazy {
        Camera2CameraInfo.extractCameraCharacteristics(camera.cameraInfo)
    }

    /**
     * Exposure time range in nanoseconds. It may be null, and changeCameraShutterSpeed returns
     * false in that case.
     */
    val exposureTimeRange by lazy {
        camera2CameraInfo.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE)
    }

    /**
     * EV per compensation index step as a float; for example, a step of 1/3 gives about 0.333.
     */
    val evStep by lazy {
        camera.cameraInfo.exposureState.exposureCompensationStep.toFloat()
    }

    /**
     * 设备旋转处理
     */
    private var nowRotation = -1
    private val orientationEventListener by lazy {
        object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
            }
        }
    }

    /**
     * Range of valid compensation indices that setExposure checks against.
     */
    val exposureRange by lazy {
        camera.cameraInfo.exposureState.exposureCompensationRange
    }

    val isoRange by lazy {
        camera2CameraInfo.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE)
    }


    /**
     * Property initializers and init run in declaration order. markerView and blinkingView are
     * declared further down, so their addView calls are posted to run after construction. They are
     * then added after the preview, so they draw above it.
     */
    init {
        initCamera()
        initMarker()
        initBlinkingView()
    }

    /**
     * Assigned by bind or retryBind. Any camera-derived lazy value read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var camera: Camera

    /**
     * Binds the back camera, with the single lazy preview and imageCapture, to the hosting
     * Activity's lifecycle.
     */
    fun bind() {
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()


        val cameraProvider = cameraProvider
        val camera = cameraProvider.bindToLifecycle(
            context as LifecycleOwner,
            cameraSelector,
            preview,
            imageCapture,
        )
        this.camera = camera
    }

    /**
     * Saves the superclass state plus the capture target rotation in a Bundle. Reading
     * imageCapture here builds it if it was not built yet.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("super", super.onSaveInstanceState())
        bundle.putInt("rotation", imageCapture.targetRotation)
        return bundle
    }

    /**
     * Reads back the keys written by onSaveInstanceState; any other state type goes straight to
     * the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("super"))
            val rotation = state.getInt("rotation")
            Log.e("onRestoreInstanceState", "rotation: $rotation")
            imageCapture.targetRotation = rotation
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            VISIBLE -> {
                // -1 means no rotation has been recorded, so the capture's current rotation is
                // kept.
                if (nowRotation != -1) {
                    imageCapture.targetRotation = nowRotation
                }
                orientationEventListener.enable()
            }
            INVISIBLE, GONE -> {
                orientationEventListener.disable()
            }
        }
    }

    /**
     * Listeners are only ever added; registering the same one twice makes it fire twice.
     */
    private val takePhotoListener = mutableListOf<OnTakePhotoListener>()

    interface OnTakePhotoListener {
        fun onTakeOver(photoFile: File)
        // On failure it receives a fixed message and the ImageCaptureException.
        fun onTakeFiled(string: String, e: Exception)
    }

    fun addTakePhotoListener(onTakePhotoListener: OnTakePhotoListener) {
        takePhotoListener.add(onTakePhotoListener)
    }


    private val outputDirectory by lazy { initOutputDirectory() }

    private val markerView by lazy { DefaultAutoFocusMarker(context) }
    private val blinkingView by lazy { BlinkingView(context) }

    /**
     * Uses a "Photo" folder under the first external media directory, creating it if needed. If
     * there is no such directory or creation failed, it falls back to the app's filesDir.
     */
    private fun initOutputDirectory(): File {
        val mediaDir = (context as Activity).externalMediaDirs.firstOrNull()?.run {
            File(this, "Photo").apply { mkdirs() }
        }
        return if (mediaDir != null && mediaDir.exists()) mediaDir else (context as Activity).filesDir
    }

    fun setSavePath(path: File) {
        selfSavePath = path
    }

    /**
     * The file name uses FILENAME_FORMAT with milliseconds, so two shots in the same millisecond
     * get the same name. Callbacks run on the main executor. onTakeOverListener runs on both
     * success and error, after the registered listeners.
     */
    fun takePictureOnceOnly(onTakeOverListener: () -> Unit) {
        onTakingStart()

        val photoFile = File(
            selfSavePath ?: outputDirectory,
            SimpleDateFormat(
                FILENAME_FORMAT,
                Locale.US
            ).format(System.currentTimeMillis()) + ".jpg"
        )
        // Needed when selfSavePath points at a folder that does not exist yet.
        photoFile.parentFile?.run {
            if (!exists()) mkdirs()
        }

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        imageCapture.takePicture(
            outputOptions, ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {

                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                    takePhotoListener.forEach {
                        it.onTakeFiled("Taken failed!Please Retry", exc)
                    }
                    Log.d(TAG, "onError: Photo taken failed!${exc.message}")
                    onTakeOverListener()
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val savedUri = Uri.fromFile(photoFile)
                    val msg = "Photo capture succeeded: $savedUri"
                    Log.d(TAG, msg)
                    takePhotoListener.forEach { it.onTakeOver(photoFile) }
                    onTakeOver()
                    onTakeOverListener()
                }
            })
    }


    private fun initCamera() {
        isFocusable = true
        isClickable = true
        mPreviewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        addView(mPreviewView)
    }

    /**
     * Lets children draw outside their own bounds.
     */
    private fun initMarker() {
        clipChildren = false
        post { addView(markerView) }
    }

    private fun initBlinkingView() {
        post { addView(blinkingView) }
    }

    /**
     * Forces the preview to fill this view on every layout pass, before the children are laid out.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        mPreviewView.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            mPreviewView.layoutParams = this
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Returns true for every event so that the gesture's ACTION_UP arrives here; only ACTION_UP
     * starts focusing.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {

            MotionEvent.ACTION_UP -> {
                performClick(event)
            }
            else -> {

            }
        }
        return true
    }

    internal fun setFocusing(value: Boolean) {
        isFocusing = value
    }

    /**
     * 焦点和曝光值重合
     */

    internal fun lockAF(isLock: Boolean) {


        // setCaptureRequestOptions replaces every interop option set before. In manual mode, ISO
        // and exposure time are therefore written again with AE off and locked, or the manual
        // exposure would be lost. In auto mode, AE is on and unlocked.
        camera2CameraControl.run {
            val builder = CaptureRequestOptions.Builder()
            builder.setCaptureRequestOption(
                CaptureRequest.CONTROL_AE_MODE,
                if (isAllAEAutoMode) CaptureRequest.CONTROL_AE_MODE_ON else CaptureRequest.CONTROL_AE_MODE_OFF
            )


            if (isAllAEAutoMode) {
                builder.setCaptureRequestOption(
                    CaptureRequest.CONTROL_AE_LOCK,
                    false
                )
            } else {
                builder.setCaptureRequestOption(
                    CaptureRequest.CONTROL_AE_LOCK,
                    true
                )
                builder.setCaptureRequestOption(
                    CaptureRequest.SENSOR_SENSITIVITY,
                    lastISOValue
                )
                builder.setCaptureRequestOption(
                    CaptureRequest.SENSOR_EXPOSURE_TIME,
                    lastExposureTime
                )
            }

            builder.setCaptureRequestOption(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_AUTO
            )

            // Called with false before metering and with true after a successful focus. These
            // options repeat on every frame, so the trigger stays idle here and the one-shot
            // focus trigger comes from startFocusAndMetering.
            builder.setCaptureRequestOption(
                CaptureRequest.CONTROL_AF_TRIGGER,
                CaptureRequest.CONTROL_AF_TRIGGER_IDLE
            )

            setCaptureRequestOptions(
                builder.build()
            )
        }
    }

    /**
     * Replaces all interop options with AE on alone, which drops any manual ISO, exposure time and
     * AF options.
     */
    fun changeCameraToAutoAEMode() {

        isAllAEAutoMode = true
        isAutoISO = true
        isAutoShutter = true

        camera2CameraControl.run {
            setCaptureRequestOptions(CaptureRequestOptions.Builder().apply {
                setCaptureRequestOption(
                    CaptureRequest.CONTROL_AE_MODE,
                    CaptureResult.CONTROL_AE_MODE_ON
                )
            }.build())
        }
    }

    /**
     * EV compensation works with auto exposure on, so the camera returns to auto AE first. An
     * index outside the device range is ignored.
     */
    fun setExposure(index: Int) {
        changeCameraToAutoAEMode()
        if (exposureRange.contains(index)) {
            camera.cameraControl.setExposureCompensationIndex(index)
        }
    }

    /**
     * M mode starts from auto exposure at the current compensation; the ISO and shutter rulers
     * then set those by hand.
     */
    fun changeCameraTOMMode() {
        setExposure(lastExposureCompensation)
    }

    /**
     * Back to auto exposure with no compensation.
     */
    fun reset() {
        setExposure(0)
    }

    /**
     * Returns false when the device has no exposure time range or applying the options throws.
     * isAllAEAutoMode is cleared before the attempt in both cases.
     */
    fun changeCameraShutterSpeed(shutterSpeedInt: Int): Boolean {
        if (exposureTimeRange == null) return false
        isAllAEAutoMode = false
        isAutoShutter = false
        val max: Long = exposureTimeRange!!.upper
        val min: Long = exposureTimeRange!!.lower
        var shutterSpeed: Long =
            CameraConfig.shutterSpeedSupportList[shutterSpeedInt].shutterSpeed
        // Values outside the range are clamped to the nearer end; for example, with range [100000,
        // 1000000000] a 2000000000 ns pick becomes 1000000000.
        if (!(min <= shutterSpeed && shutterSpeed <= max)) {
            shutterSpeed = if (shutterSpeed > max) max else min
        }

        try {
            //先关闭自动曝光
            var isoValue = lastISOValue
            // Keeps the auto exposure product constant. With an auto reading of 10000000 ns at ISO
            // 200 and a chosen 20000000 ns, the ISO becomes 100.
            if (isAutoISO) {
                isoValue = (allAutoModeShutterValue * allAutoModeISOValue / shutterSpeed).toInt()
            }
            camera2CameraControl.run {
                setCaptureRequestOptions(CaptureRequestOptions.Builder().run {
                    setCaptureRequestOption(
                        CaptureRequest.CONTROL_AE_MODE,
                        CaptureResult.CONTROL_AE_MODE_OFF
                    )
                    setCaptureRequestOption(
                        CaptureRequest.SENSOR_SENSITIVITY, isoValue
                    )
                    setCaptureRequestOption(
                        CaptureRequest.SENSOR_EXPOSURE_TIME, shutterSpeed
                    )
                    build()
                })
            }
            // Stored only after the options were applied, so a thrown exception leaves the
            // previous manual values.
            lastExposureTime = shutterSpeed
            lastISOValue = isoValue
            return true
        } catch (e: Exception) {
            Log.d("CameraView", "changeCameraShutterSpeed: ${e.message}")
            return false

        }

    }

    /**
     * Indexes outside isoSupportList return at once without changing any mode flag.
     */
    fun changeCameraISO(index: Int) {
        if (index < 0 || index >= CameraConfig.isoSupportList.size) return
        isAllAEAutoMode = false
        isAutoISO = false
        val value = CameraConfig.isoSupportList[index].toInt()

        try {
            var shutterSpeed = lastExposureTime
            // Mirror of the shutter derivation: with an auto product of 10000000 ns × 200, ISO 400
            // gives 5000000 ns.
            if (isAutoShutter) {
                shutterSpeed = allAutoModeShutterValue * allAutoModeISOValue / value
            }
            camera2CameraControl.run {
                setCaptureRequestOptions(CaptureRequestOptions.Builder().run {
                    setCaptureRequestOption(
                        CaptureRequest.CONTROL_AE_MODE,
                        CaptureResult.CONTROL_AE_MODE_OFF
                    ) //先关闭自动曝光
                    setCaptureRequestOption(
                        CaptureRequest.SENSOR_SENSITIVITY,
                        value
                    )//手动设置ISO
                    setCaptureRequestOption(
                        CaptureRequest.SENSOR_FRAME_DURATION,
                        30 * 1000 * 1000 / 9L
                    )
                    setCaptureRequestOption(
                        CaptureRequest.SENSOR_EXPOSURE_TIME,
                        shutterSpeed
                    )
                    build()
                })
            }
            lastISOValue = value
            lastExposureTime = shutterSpeed
        } catch (e: Exception) {
            Log.d("CameraView", "changeCameraISO: ${e.message}")
        }
    }


    /**
     * Synchronized on this view. A tap first reapplies options with the AE lock off, then meters,
     * then locks again through lockAF(true) on success.
     */
    @Synchronized
    private fun performClick(event: MotionEvent) {
        if (isFocusing) return

        lockAF(false)
        val eventX = event.x
        val eventY = event.y
        markerView.refreshPosition(eventX, eventY)
        markerView.onFocusStart { setFocusing(true) }
        val factory = mPreviewView.meteringPointFactory

        // Sizes are fractions of the preview: AF uses about 0.167 and AE 0.25.
        val afPointWidth = 1.0f / 6.0f

        val aePointWidth = afPointWidth * 1.5f
        val afPoint = factory.createPoint(eventX, eventY, afPointWidth)

        val aePoint =
            factory.createPoint(eventX, eventY, aePointWidth) //default is 0.15f
        val cameraControl = camera.cameraControl

        val builder =
            FocusMeteringAction.Builder(afPoint, /*mode = */FocusMeteringAction.FLAG_AF)
        // The AE point is added only in auto mode, so metering does not override a manual
        // exposure.
        if (isAllAEAutoMode) {
            builder.addPoint(
                aePoint,
                /*mode = */
                FocusMeteringAction.FLAG_AE
            )
        }
        // The focus and metering action auto-cancels after 5 seconds.
        val future = cameraControl.startFocusAndMetering(
            builder.setAutoCancelDuration(
                5,
                TimeUnit.SECONDS
            ).build()
        )
        // The direct executor runs these callbacks on whichever thread completes the future.
        Futures.addCallback(
            future,
            object : FutureCallback<FocusMeteringResult?> {
                override fun onSuccess(result: FocusMeteringResult?) {
                    Log.d("CameraView", "onFocus success")
                    // Focusing is cleared before lockAF(true) reapplies the options.
                    markerView.onFocusEnd(true) { setFocusing(false); lockAF(true); }
                }

                override fun onFailure(t: Throwable) {
                    markerView.onFocusEnd(false) {
                        Log.d("CameraView", "onFocus failed ")
                        setFocusing(false)
                    }
                }
            }, CameraXExecutors.directExecutor()
        )
    }

    companion object {
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val TAG = "CameraView"
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {

            }
            else -> {

            }
        }
    }

    /**
     * unbindAll removes every use case from the process-wide provider before the default back
     * camera is bound again with the same preview and imageCapture.
     */
    fun retryBind() {
        cameraProvider.unbindAll()
        //如果摄像头开启失败， 可以尝试更换摄像头ID？
        val camera = cameraProvider.bindToLifecycle(
            context as LifecycleOwner,
            CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture,
        )
        this.camera = camera

    }
}
