/*
 * A FrameLayout that wraps a CameraX Camera and switches its exposure between automatic AE and
 * manual ISO and exposure time, using Camera2 interop capture-request options. The nested AMMode
 * holds the shared state. The capture callback on the ImageCapture builder copies each frame's
 * sensitivity, exposure time and compensation into it. The manual setters read those readings to
 * compute a matching counterpart value. The lazy members camera2CameraControl, evStep and
 * evValueRange read the lateinit camera, so it must be assigned before their first use or the
 * access throws. Touch-up events fan out to registered OnTakePhotoListener instances.
 */
package com.belnovik.libcore.widget.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.Range
import android.util.Size
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.widget.FrameLayout

import androidx.annotation.RequiresPermission
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("WrongConstant", "UnsafeExperimentalUsageError", "RestrictedApi", "UnsafeOptInUsageError")
class CustomCameraViewNew2 : FrameLayout {
    /**
     * Mutable exposure state. The capture callback writes the auto and last fields, and the
     * exposure methods of the outer view read and update them.
     */
    class AMMode {
        var auto: Boolean = true
        var select: Int = 1
        var handIso: Int = 0
        var handKuaiMen: Int = 0
        var handEv: Int = 0


        /**
         * When kuaiMenIs is true, or auto is on, changeCameraISO derives the exposure time from
         * the latest auto reading instead of reusing lastKuaiMen. isoIs does the same for the ISO
         * in changeShutterSpeed. changeCameraTOMMode reapplies a hand value only when its flag is
         * false.
         */
        var isoIs = true
        var kuaiMenIs = true


        /**
         * Overwritten on every completed capture, and set to 0 when the result lacks the key.
         * Their product is the exposure budget that the manual setters trade between ISO and time.
         */
        var autoIso = 0L
        var autoKuaiMen: Long = 0L

        /**
         * When auto is off, lockAF sends these as the manual sensitivity and exposure time.
         */
        var lastIso: Int = 0
        var lastKuaiMen: Long = 0L

        var lastEv: Int = 0
        var autoEv: Double = 0.0

        /**
         * Only flips the flag; callers send the matching capture request themselves.
         */
        fun setAutoMode() {
            auto = true
        }

        fun setHandMode() {
            auto = false
        }
    }

    interface OnAEAutoValueChangeListener {
        /**
         * @param auto 是否是自动模式
         * @param iso ISO值
         * @param kuaiMen 快门所示 纳秒
         * @param ev EV值
         */
        fun changed(auto: Boolean, iso: Int, kuaiMen: Long, ev: Int);
    }

    /**
     * Called from the capture callback once per completed capture.
     */
    var onAEAutoValueChangeListener: OnAEAutoValueChangeListener? = null

    interface OnTakePhotoListener {
        fun onClick()
        fun onTakeOver(file: File);
        fun onTakeFiled(path: String, _e: Exception);
    }

    sealed class TakeStatusNew {
        object Taken : TakeStatusNew()
        object Taking : TakeStatusNew()
    }

    /**
     * When set, takePictureOnceOnly writes into this folder instead of outputDirectory.
     */
    private var selfSavePath: File? = null
    fun setSavePath(path: File) {
        selfSavePath = path
    }


    private val takePhotoListener = arrayListOf<OnTakePhotoListener>()
    private var isFocusing = false
    private var started = false
    val mAMode: AMMode by lazy { AMMode() }

    private var takeStatusNew: TakeStatusNew = TakeStatusNew.Taken

    private val outputDirectory: File by lazy {
        initOutputDirectory()
    }

    /**
     * Uses a "Photo" folder under the first external media dir, and falls back to filesDir when
     * there is none or it could not be created. The cast means the view needs an Activity context,
     * or a ClassCastException is thrown.
     */
    private fun initOutputDirectory(): File {
        val mediaDir = (context as Activity).externalMediaDirs.firstOrNull()?.let {
            File(it, "Photo").apply { mkdirs() }
        }

        return if (mediaDir != null && mediaDir.exists()) mediaDir else (context as Activity).filesDir
    }

    /**
     * Size of one compensation index step in EV. For example, with a step of 1/3, index 3 means +1
     * EV.
     */
    val evStep: Float by lazy {
        camera.cameraInfo.exposureState.exposureCompensationStep.toFloat()
    }

    /**
     * setEvValue ignores any index outside this range.
     */
    val evValueRange: Range<Int> by lazy {
        camera.cameraInfo.exposureState.exposureCompensationRange
    }

    private val markerView: DefaultAutoFocusMarker by lazy {
        DefaultAutoFocusMarker(context)
    }
    private val blinkingView: BlinkingView by lazy {
        BlinkingView(context)
    }

    private lateinit var camera: Camera

    /**
     * Camera2CameraControl.setCaptureRequestOptions clears all earlier options before applying the
     * new set. That is why every builder in this class repeats AE mode and the AWB lock. The first
     * access here sends AE off with CONTROL_MODE auto.
     */
    private val camera2CameraControl: Camera2CameraControl by lazy {
        Camera2CameraControl.from(camera.cameraControl).also {
            it.setCaptureRequestOptions(
                CaptureRequestOptions.Builder().also {
                    it.setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF)
                    it.setCaptureRequestOption(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO)
                }.build()
            )
        }
    }


    private val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * The target resolution is a hint, and CameraX picks the closest supported size. The interop
     * extender adds a session callback that feeds AMMode from every capture result.
     */
    private val imageCaptureBuilder: ImageCapture.Builder by lazy {
        ImageCapture.Builder().also {
            it.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            it.setTargetResolution(Size(3024, 4032))
            it.setFlashMode(ImageCapture.FLASH_MODE_OFF)
        }.also {
            Camera2Interop.Extender(it).setSessionCaptureCallback(object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    result: TotalCaptureResult
                ) {
                    // Any of these keys may be absent from a result, so each is nullable and falls
                    // back to 0 below.
                    val iso: Int? = result.get(TotalCaptureResult.SENSOR_SENSITIVITY)
                    val kuaiMen: Long? = result.get(TotalCaptureResult.SENSOR_EXPOSURE_TIME)
                    val ev: Int? = result.get(TotalCaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION)


                    mAMode.lastEv = ev ?: 0
                    mAMode.autoIso = iso?.toLong() ?: 0
                    mAMode.autoKuaiMen = kuaiMen ?: 0

                    // In auto mode, lastIso and lastKuaiMen follow the live AE output, so lockAF,
                    // once auto is off, starts from the exposure AE last chose.
                    if (this@CustomCameraViewNew2.mAMode.auto) {
                        if (iso != this@CustomCameraViewNew2.mAMode.lastIso) {
                            mAMode.lastIso = iso ?: 0
                        }

                        if (kuaiMen != this@CustomCameraViewNew2.mAMode.lastKuaiMen) {
                            mAMode.lastKuaiMen = kuaiMen ?: 0L
                        }
                    }


                    // In auto mode the tracked values are reported. In manual mode the frame's raw
                    // values are reported, so the listener sees what the sensor used.
                    onAEAutoValueChangeListener?.changed(
                        mAMode.auto,
                        if (mAMode.auto) mAMode.lastIso else (iso ?: 0),
                        if (mAMode.auto) mAMode.lastKuaiMen else (kuaiMen ?: 0L),
                        ev ?: 0
                    )
                }
            })
        }
    }


    private var nowRotation: Int = -1

    private val orientationEventListener by lazy {
        object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
            }
        }
    }

    /**
     * Sends a complete option set because each call replaces the previous one. A true focus
     * argument sends CONTROL_AF_TRIGGER_CANCEL and false sends START.
     */
    private fun lockAF(focus: Boolean) {

        CaptureRequestOptions.Builder().also {

            it.setCaptureRequestOption(
                CaptureRequest.CONTROL_AE_MODE,
                if (mAMode.auto) CaptureRequest.CONTROL_AE_MODE_ON else CaptureRequest.CONTROL_AE_MODE_OFF
            )

            if (mAMode.auto) {
                it.setCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK, false)
            } else {
                it.setCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK, true)
                it.setCaptureRequestOption(CaptureRequest.SENSOR_SENSITIVITY, mAMode.lastIso)
                it.setCaptureRequestOption(CaptureRequest.SENSOR_EXPOSURE_TIME, mAMode.lastKuaiMen)
            }

            it.setCaptureRequestOption(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_AUTO,
            )

            // White balance is held fixed only while started is true.
            it.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK, started)

            it.setCaptureRequestOption(
                CaptureRequest.CONTROL_AF_TRIGGER,
                if (focus) CaptureRequest.CONTROL_AF_TRIGGER_CANCEL else CaptureRequest.CONTROL_AF_TRIGGER_START
            )


        }.build().let {

            camera2CameraControl.setCaptureRequestOptions(it)
        }

    }

    @RequiresPermission(Manifest.permission.CAMERA)
    private fun initCamera(): Unit {
        isFocusable = true
        isClickable = true
    }

    private fun initMarker(): Unit {
        // Lets children such as the focus marker draw outside their own bounds.
        clipChildren = false
        // Posted, so the child is added from the message queue rather than inside the constructor.
        post { addView(markerView) }
    }

    private fun initBlinkingView(): Unit {
        post { addView(blinkingView) }
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    constructor(context: Context) : super(context) {
        nowRotation = -1
        initCamera()
        initMarker()
        initBlinkingView()
    }

    /**
     * Unwraps the Bundle written by onSaveInstanceState and hands the stored super state to
     * FrameLayout.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("super"))
            state.getInt("rotation")
        } else {
            super.onRestoreInstanceState(state)
        }

    }

    /**
     * Wraps the FrameLayout state under "super" so onRestoreInstanceState can unwrap it.
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle().also {
            it.putParcelable("super", super.onSaveInstanceState())
        }
    }

    fun bind(): Unit {

    }

    fun retryBind(): Unit {


    }

    /**
     * setEvValue(0) re-sends the same AE-on options and returns the compensation index to 0 when 0
     * is in range.
     */
    fun changeCameraToAutoAEMode() {
        mAMode.setAutoMode()
        CaptureRequestOptions.Builder().also {
            it.setCaptureRequestOption(
                CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON
            )
            it.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK, started)
        }.build().also {
            camera2CameraControl.setCaptureRequestOptions(it)
        }

        setEvValue(0)
    }

    /**
     * With both flags true and the hand values at 0, a later changeCameraTOMMode sends only AE-on
     * options.
     */
    fun reset() {
        changeCameraToAutoAEMode()
        mAMode.handEv = 0
        mAMode.handIso = 0
        mAMode.handKuaiMen = 0
        mAMode.isoIs = true
        mAMode.kuaiMenIs = true
    }

    /**
     * Reapplies the stored hand settings in order: EV (or plain AE on), then ISO, then shutter,
     * each treated as a list index. Later calls replace earlier options. For example, with
     * handIso=2, handKuaiMen=5 and both flags false, changeCameraISO(2) sets lastIso first.
     * changeShutterSpeed(5) then sends that ISO together with shutterSpeedSupportList[5], with AE
     * off.
     */
    fun changeCameraTOMMode() {
        mainScope.launch {

            if (mAMode.handEv != 0) {
                setEvValue(mAMode.handEv)
            } else {
                camera2CameraControl.setCaptureRequestOptions(
                    CaptureRequestOptions.Builder().apply {
                        setCaptureRequestOption(
                            CaptureRequest.CONTROL_AE_MODE,
                            CaptureRequest.CONTROL_AE_MODE_ON
                        )
                        setCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK, started)
                    }.build()
                )
            }

            if (!mAMode.isoIs) {
                if (mAMode.handIso != 0) {
                    changeCameraISO(mAMode.handIso)
                }
            }
            if (!mAMode.kuaiMenIs) {
                if (mAMode.handKuaiMen != 0) {
                    changeShutterSpeed(mAMode.handKuaiMen)
                }
            }
        }


    }

    /**
     * Sets the auto flag and AE on, then changes compensation only for an index inside
     * evValueRange. With a range of -6..6, an ev of 9 leaves compensation unchanged.
     */
    fun setEvValue(ev: Int) {

        mAMode.setAutoMode()
        CaptureRequestOptions.Builder().also {
            it.setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
            it.setCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK, started)
        }.build().also {
            camera2CameraControl.setCaptureRequestOptions(it)
        }
        if (evValueRange.contains(ev)) {

            camera.cameraControl.setExposureCompensationIndex(ev)
        }

    }


    /**
     * position indexes isoSupportList, and an out-of-range index returns without any change. The
     * exposure time keeps the auto exposure constant. For example, an auto reading of ISO 100 at
     * 20,000,000 ns with a new ISO of 400 gives 5,000,000 ns, truncated by Long division.
     */
    fun changeCameraISO(position: Int) {
        if (position < 0 || position >= CameraConfig.isoSupportList.size) return
        mAMode.setHandMode()
        val iso =
            CameraConfig.isoSupportList[position]

        try {
            var shutterTime = mAMode.lastKuaiMen

            if (mAMode.kuaiMenIs || mAMode.auto) {
                shutterTime =
                    mAMode.autoKuaiMen * mAMode.autoIso / iso
            }
            camera2CameraControl.setCaptureRequestOptions(CaptureRequestOptions.Builder().apply {
                setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF)
                setCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK, started)
                setCaptureRequestOption(CaptureRequest.SENSOR_SENSITIVITY, iso)
                setCaptureRequestOption(CaptureRequest.SENSOR_FRAME_DURATION, 3333333L)
                setCaptureRequestOption(CaptureRequest.SENSOR_EXPOSURE_TIME, shutterTime)
            }.build())
            // Reached only when the request call did not throw. Any Throwable, including division
            // by an ISO of 0, is swallowed after hand mode is already set.
            mAMode.lastIso = iso
        } catch (_e: Throwable) {

        }
    }

    /**
     * Keeps the auto exposure constant by solving for ISO. For example, an auto reading of 100 at
     * 20,000,000 ns with a shutter of 10,000,000 ns gives ISO 200, truncated by toInt. Returns
     * false if anything throws, such as a shutter of 0; lastKuaiMen and the mode then stay
     * unchanged.
     */
    fun changeShutterSpeed(position: Int): Boolean {

        val shutterSpeed = CameraConfig.shutterSpeedSupportList[position].shutterSpeed


        var iso = mAMode.lastIso

        try {
            if (mAMode.isoIs || mAMode.auto) {
                iso =
                    (mAMode.autoKuaiMen * mAMode.autoIso / shutterSpeed).toInt()
            }


            camera2CameraControl.setCaptureRequestOptions(CaptureRequestOptions.Builder().apply {
                setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF)
                setCaptureRequestOption(CaptureRequest.SENSOR_SENSITIVITY, iso)
                setCaptureRequestOption(CaptureRequest.SENSOR_EXPOSURE_TIME, shutterSpeed)
            }.build())
            mAMode.lastKuaiMen = shutterSpeed
            mAMode.setHandMode()
        } catch (_e: Throwable) {
            return false
        }

        return true
    }


    private fun onTakingStart() {
        Log.i("CameraView-liup摄像头", "开始拍摄当前的状态0:${started}")
        blinkingView.show()
        blinkingView.hide()
        Log.i("CameraView-liup摄像头", "开始拍摄当前的状态1:${started}")
    }

    private fun onTakeOver(): Unit {

    }

    private fun performClick(ev: MotionEvent) {

    }

    public override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)

    }

    /**
     * Returning true for every event keeps the gesture coming to this view through ACTION_UP.
     * There, each listener gets onClick in registration order.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                performClick(event)
                takePhotoListener.forEach {
                    it.onClick()
                }
            }
            else -> {

            }
        }

        return true
    }

    public override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            // Reading the lazy orientationEventListener here creates it on first use.
            INVISIBLE, GONE -> {

                orientationEventListener.disable()

            }
            else -> {

            }
        }
    }

    /**
     * Names the file with the local time to the millisecond in the pattern yyyy-MM-dd-HH-mm-ss-SSS
     * plus ".jpg". Two calls in the same millisecond get the same name. Missing parent folders are
     * created before the output options are built.
     */
    fun takePictureOnceOnly(onTakeOverListener: () -> Unit): Unit {
        onTakingStart()

        val finalOutputFile =
            File(
                selfSavePath ?: outputDirectory,
                SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                    .format(System.currentTimeMillis()) + ".jpg"
            )

        finalOutputFile.parentFile?.let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }

        ImageCapture.OutputFileOptions.Builder(finalOutputFile).build()
    }

    /**
     * Duplicates are kept, so a listener added twice gets onClick twice.
     */
    fun addTakePhotoListener(onTakePhotoListener: OnTakePhotoListener) {
        takePhotoListener.add(onTakePhotoListener)
    }


}
