/*
 * Hosts a live back-camera preview and records camera video to files, saving a first-frame cover
 * image next to each recording. The constructors create the PreviewView, a focus marker and a
 * blinking overlay. bind() then asynchronously obtains the camera provider and binds preview,
 * still-capture and video use cases to the context's lifecycle under one shared viewport. Tapping
 * the view starts a one-shot autofocus at the release point, and the isFocusing flag ignores new
 * taps while the marker animates. startRecord toggles recording and reports the result through its
 * callback when the Finalize event arrives, so bind must finish before recording can start.
 */
package com.belnovik.libcore.widget.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaActionSound
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.Rational
import android.util.Size
import android.view.MotionEvent
import android.view.Surface
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.annotation.RequiresPermission
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import com.belnovik.libcore.appContext
import com.belnovik.libcore.ext.videoThumbnail
import com.belnovik.libcore.ext.saveFile

/**
 * The context passed in must be an Activity that is also a LifecycleOwner. bind casts it to
 * LifecycleOwner inside runCatching, so a wrong type only logs a bind failure. initOutputDirectory
 * casts it to Activity without a guard.
 */
@SuppressLint("WrongConstant", "UnsafeExperimentalUsageError", "RestrictedApi", "UnsafeOptInUsageError", "MissingPermission")
class RecordVideoViewCameraPose :
    FrameLayout,
    LifecycleEventObserver {

    /**
     * Names the cover image with millisecond resolution using Locale.US digits, so two recordings
     * started in the same millisecond would share a cover name.
     */
    private val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
    /**
     * Holds the active recording. It is stopped by a second startRecord call, by stopRecord or by
     * unBind, and only unBind sets it back to null.
     */
    private var recording: Recording? = null
    private var recorder: Recorder? = null
    /**
     * Stays null until bind's coroutine builds it. Until then startRecord cannot prepare a
     * recording, so it just resets started.
     */
    private var videoCapture: VideoCapture<Recorder>? = null

    /**
     * Assigned after the provider future is awaited in bind; unBind calls unbindAll on it.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var needBind = false
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    val TAG = "RecordVideoViewCameraPose"

    /**
     * Assigned only when bindToLifecycle succeeds. performClick checks isInitialized, and
     * camera2CameraControl reads it on first access, so touching that lazy value before a
     * successful bind throws.
     */
    private lateinit var camera: Camera
    private var preview: Preview? = null
    private var mPreviewView: PreviewView? = null
    private var previewBuild: Preview.Builder? = null

    private val mSound by lazy { MediaActionSound() }
    /**
     * Portrait width-by-height targets for the preview. bind reads only the entry at
     * currentResolutionIndex and uses it as a ResolutionStrategy target that falls back to the
     * closest lower size, then the closest higher size.
     */
    val PREVIEW_RESOLUTIONS = listOf(
        Size(2160, 2880),  // 15:20 (3:4)
        Size(1620, 2160),  // 15:20 缩小版本
        Size(1080, 1440),  // 15:20 (3:4)
        Size(1440, 1920),  // 15:20 (3:4)
        Size(1080, 1920),  // 9:16 标准比例 竖排
        Size(720, 1280),   // 9:16 较低分辨率
        Size(1080, 1440)   // 3:4 (4:3的旋转版本)
    )
    /**
     * Index 0 asks for 2160x2880. Any value outside 0..6 makes the list lookup throw, which bind
     * catches and answers with setTargetResolution(1080, 1920).
     */
    private var currentResolutionIndex = 0


    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Created once, on first access, from the camera bound at that moment. That first access also
     * pushes AE off, auto control mode, and an AWB lock equal to the value started holds at that
     * instant.
     */
    private val camera2CameraControl: Camera2CameraControl by lazy {
        val from = Camera2CameraControl.from(camera.cameraControl)
        from.setCaptureRequestOptions(
            CaptureRequestOptions.Builder()
                .setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE,CaptureRequest.CONTROL_AE_MODE_OFF)
                .setCaptureRequestOption(CaptureRequest.CONTROL_MODE,CaptureRequest.CONTROL_MODE_AUTO)
                .setCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK,started)
                .build()
        )
        return@lazy from
    }

    private var imageCaptureBuilder: ImageCapture.Builder? = null

    @SuppressLint("RestrictedApi")
    @OptIn(ExperimentalCamera2Interop::class)
    private fun getImageCaptureBuilder(): ImageCapture.Builder {
        // Configures still capture for low latency at a portrait 3024x4032 target with flash off
        // and JPEG buffers; bind builds it into imageCapture and adds it to the use case group.
        val builder = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetResolution(Size(3024, 4032))
            .setFlashMode(ImageCapture.FLASH_MODE_OFF)
            .setBufferFormat(ImageFormat.JPEG)
        // The session capture callback runs for each completed capture result of the session, so
        // any work added inside it runs once per frame.
        Camera2Interop.Extender(builder)
            .setSessionCaptureCallback(object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
                    val gain = result.get(TotalCaptureResult.SENSOR_SENSITIVITY)
                    val exposureTime = result.get(TotalCaptureResult.SENSOR_EXPOSURE_TIME)
                    val compensation = result.get(TotalCaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION)
                }

            })
        return builder
    }

    /**
     * Chooses the first usable source: the measured PreviewView size, then positive layout params,
     * then the display metrics. The layout params are MATCH_PARENT (-1) here, so they are skipped.
     * For example, an unmeasured view on a 1080x2400 display gives Rational(1080, 2400); with no
     * PreviewView at all the result is 9:16.
     */
    private fun getViewportAspectRatio(): Rational {
        mPreviewView?.let {
            return if (it.width > 0 && it.height > 0) {
                Rational(it.width, it.height)
            } else if (it.layoutParams.width > 0 && it.layoutParams.height > 0) {
                Rational(it.layoutParams.width, it.layoutParams.height)
            } else {
                val metrics = context?.resources?.displayMetrics
                val defaultWidth = metrics?.widthPixels ?: 1080
                val defaultHeight = metrics?.heightPixels ?: 1920
                Rational(defaultWidth, defaultHeight)
            }
        } ?: return Rational(9, 16) // 默认宽高比
    }

    private val markerView by lazy {
        DefaultAutoFocusMarker(context)
    }
    private val blinkingView by lazy {
        BlinkingView(context)
    }
    private var nowRotation: Int = -1

    /**
     * Runs cover extraction off the main thread. Its children are cancelled on detach, so a
     * pending cover save and the onSaved call it would make can be dropped.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * The addView is posted, so it runs after construction and after the PreviewView was added;
     * later children draw on top, so the overlay sits above the preview.
     */
    private fun initBlinkingView() {
        post {
            addView(blinkingView)
        }
    }

    /**
     * Builds a PreviewView that fills this layout. COMPATIBLE mode renders through a TextureView,
     * so the marker and blinking overlays can layer above it. The touch listener returns false and
     * consumes nothing.
     */
    @RequiresPermission(Manifest.permission.CAMERA)
    private fun initCamera() {

        isFocusable = true
        isClickable = true

        mPreviewView = PreviewView(context)
        mPreviewView?.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {

                    }

                    MotionEvent.ACTION_MOVE -> {

                    }

                    MotionEvent.ACTION_UP -> {

                    }
                }
                return@setOnTouchListener false
            }
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        }
        addView(mPreviewView)
    }

    /**
     * Turning off child clipping lets the focus marker draw past this layout's bounds when a tap
     * lands near an edge.
     */
    private fun initMarker() {
        clipChildren = false
        post {
            addView(markerView)
        }
    }

    /**
     * Every constructor runs the same three steps in this order; the marker and blinking view are
     * added in posted callbacks, so they stack above the preview in that order.
     */
    constructor(context: Context) : super(context) {
        initCamera()
        initMarker()
        initBlinkingView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initCamera()
        initMarker()
        initBlinkingView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initCamera()
        initMarker()
        initBlinkingView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initCamera()
        initMarker()
        initBlinkingView()
    }

    /**
     * Resolved only on the first startRecord call while no selfSavePath is set, because the elvis
     * operator evaluates it only then.
     */
    private val outputDirectory: File by lazy {
        initOutputDirectory()
    }

    /**
     * Uses a "Photo" folder under the first external media directory. If there is no such
     * directory, or mkdirs left the folder missing, it falls back to the activity's private
     * filesDir.
     */
    private fun initOutputDirectory(): File {
        val mediaDir = (context as Activity).externalMediaDirs.firstOrNull()?.let { dir ->
            File(dir, "Photo").apply {
                mkdirs()
            }
        }
        if (mediaDir != null && mediaDir.exists()) {
            return mediaDir
        }
        // 如果外部存储都不可用，就用内部存储
        return (context as Activity).filesDir
    }

    @ExperimentalCamera2Interop
    private fun lockAF(lock: Boolean) {
        // Each call replaces every option set before through this control, so the AE and
        // control-mode options from the lazy initializer are not kept. These options repeat on every
        // frame, so the trigger stays idle; startFocusAndMetering sends the one-shot trigger.
        // started is read again here for the AWB lock.
        camera2CameraControl.setCaptureRequestOptions (CaptureRequestOptions.Builder()
            .setCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO)
            .setCaptureRequestOption(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE)
            .setCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK, started)
            .build())

    }

    private fun onTakeOver() {

    }

    private fun onTakingStart() {
        blinkingView.show()
        blinkingView.hide()
    }
    /**
     * Guards performClick. It turns true only when the marker's onFocusStart callback runs, and
     * false when either focus result callback completes.
     */
    private var isFocusing = false

    /**
     * 图片点击事件
     * 聚焦触发位置中心+聚焦成功
     */
    @ExperimentalCamera2Interop
    @Synchronized
    private fun performClick(event: MotionEvent) { // 点击画面自动对焦
        if (isFocusing) {
            // 处于对焦状态，忽略本次点击事件
            return
        }
        // Without a successful bind there is no camera, so the tap is dropped before lockAF would
        // touch camera2CameraControl.
        if (!::camera.isInitialized) return

        // 这里开始焦点
        lockAF(false)
        val x = event.x
        val y = event.y
        markerView.refreshPosition(x, y)
        markerView.onFocusStart {
            setFocusing(true)
        }

        // 主动对焦，5秒后自动取消
        val mPreviewView = this.mPreviewView?.meteringPointFactory?.createPoint(x, y, 1 / 6f)
        val camera = this.camera
        val control = camera.cameraControl
        // FLAG_AF limits the action to focus, leaving AE and AWB regions untouched. After 5
        // seconds CameraX cancels the focus lock on its own, and a newer metering request cancels
        // this one, which completes the future through onFailure.
        val future = control.startFocusAndMetering(FocusMeteringAction.Builder(mPreviewView!!,FocusMeteringAction.FLAG_AF).setAutoCancelDuration(5, TimeUnit.SECONDS).build())
        // directExecutor runs these callbacks on whichever thread completes the future.
        Futures.addCallback(future, object : FutureCallback<FocusMeteringResult> {
            override fun onFailure(t: Throwable) {
                markerView.onFocusEnd(false) {
                        Log.d(TAG, "onFocus failed ")
                    setFocusing(false)
                }
            }

            override fun onSuccess(result: FocusMeteringResult?) {
                Log.d(TAG, "onFocus success")
                // Once the marker finishes its success animation, taps are accepted again and
                // lockAF re-sends the repeating AF and AWB options.
                markerView.onFocusEnd(true) {
                    setFocusing(false)
                    lockAF(true)
                }
            }
        }, CameraXExecutors.directExecutor())
    }

    private fun setFocusing(isFocusing: Boolean) {
        this.isFocusing = isFocusing
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {}
            Lifecycle.Event.ON_START -> {}
            Lifecycle.Event.ON_RESUME -> {}
            Lifecycle.Event.ON_PAUSE -> {}
            Lifecycle.Event.ON_STOP -> {}
            Lifecycle.Event.ON_DESTROY -> {}
            Lifecycle.Event.ON_ANY -> {}
        }
    }

    /**
     * Runs on mainScope, so a detach before the provider future resolves cancels the whole bind.
     * Every call builds new use cases and binds them again.
     */
    fun bind() {
        mainScope.launch {
            cameraProvider = ProcessCameraProvider.getInstance(context).await()  // 直接使用协程扩展
            previewBuild = Preview.Builder()

            previewBuild?.apply {
                // 设置最优分辨率
                runCatching {
                    // Any exception while building the resolution selector, such as a bad index,
                    // leads to the fixed 1080x1920 target set in onFailure instead.
                    val targetResolution = PREVIEW_RESOLUTIONS[currentResolutionIndex]
                    val resolutionSelector = ResolutionSelector.Builder()
                        .setResolutionStrategy(
                            ResolutionStrategy(
                                targetResolution,
                                ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER
                            )
                        )
                        .build()

                    this.setResolutionSelector(resolutionSelector)
                }.onFailure {
                    Log.e(TAG, "预览配置失败: ${it.message}")
                    // 失败时使用原有方式
                    this.setTargetResolution(Size(1080, 1920))
                }

            }
            Log.d(TAG, "开始绑定相机 | provider状态: ${cameraProvider != null}")
            Log.d(TAG, "SurfaceProvider设置状态: ${mPreviewView?.surfaceProvider != null}")

            // Attaches the PreviewView's surface provider when one exists; the provider is set
            // again right after binding.
            preview = previewBuild?.build()?.apply {
                mPreviewView?.surfaceProvider?.let {
                    this.setSurfaceProvider(it)
                    Log.d(TAG, "SurfaceProvider已设置")
                }?: run {
                    Log.w(TAG, "SurfaceProvider为空")
                }
            }

            // 相机选择器
            val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
            Log.i(TAG, "bind: 相机选择器:${cameraSelector.lensFacing},cameraSelector:$cameraSelector")
            // From API 30 the rotation comes from the view context's display, defaulting to
            // ROTATION_0 when that is null; older versions read the default display through the
            // app context's WindowManager.
            val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context?.display?.rotation ?: Surface.ROTATION_0
            } else {
                val dis =
                    (appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                dis.rotation
            }
            Log.i(TAG, "bind: 旋转角:$rotation")
            // Putting the viewport on the group makes preview, still capture and video share one
            // crop rect matching the preview's aspect ratio, so a 1080x2400 view crops all three
            // to 9:20.
            val viewPort = ViewPort.Builder(getViewportAspectRatio(), rotation).build()
            // Quality.HIGHEST makes the recorder pick the highest quality the back camera
            // supports.
            recorder =
                Recorder.Builder().setQualitySelector(QualitySelector.from(Quality.HIGHEST)).build()

            imageCaptureBuilder = getImageCaptureBuilder()
            imageCapture = imageCaptureBuilder?.build()
            recorder?.let { videoCapture = VideoCapture.withOutput(it) }

            imageCapture = imageCaptureBuilder?.build()
            recorder?.let { videoCapture = VideoCapture.withOutput(it) }
            // Adds only the use cases that were built, then applies the shared viewport.
            val useCase = UseCaseGroup.Builder()
            preview?.let { useCase.addUseCase(it) }
            imageCapture?.let { useCase.addUseCase(it) }
            videoCapture?.let { useCase.addUseCase(it) }
            useCase.setViewPort(viewPort)

            val useCaseGroup = useCase.build()

            cameraProvider?.apply {
                runCatching {
                    // Ties the camera to the context's lifecycle, so CameraX opens it while
                    // started and releases it when stopped. If this throws, camera stays
                    // uninitialized and taps are ignored.
                    camera = bindToLifecycle(
                        (context as LifecycleOwner), cameraSelector, useCaseGroup
                    )

                    // 重新设置preview 出图层
                    preview?.setSurfaceProvider(mPreviewView?.surfaceProvider)

                }.onFailure {
                    Log.e(TAG, "相机绑定失败")
                }
            }
        }
    }

    /**
     * set自动曝光的时候回调参数
     */
    var onAEAutoValueChangeListener: OnAEAutoValueChangeListener? = null

    /** 录制开始主控制器. */
    var started = false

    private var imageCapture: ImageCapture? = null

    /** 拍照的监听器 */
    interface OnTakePhotoListener {

        fun onTakeOver(cameraPoseFile: File)

        fun onTakeFiled(file: String, ioExc: Exception)

    }


    /**
     * Decides the Finalize branch. When it is true, the MP4 is deleted and no cover is made. It is
     * reset at each startRecord and right after it is consumed.
     */
    private var needClearFile = false


    /**
     * Only marks the recording; it keeps running until a stop reaches Finalize, so the mark must
     * be set before that event arrives.
     */
    fun clearRecord() {
        needClearFile = true
    }


    /**
     * When set, the cover image goes here (created with mkdirs in startRecord); the MP4 always
     * goes to filesDir/VideoStore regardless.
     */
    private var selfSavePath: File? = null

    fun setSavePath(path: File) {
        selfSavePath = path
    }


    interface OnAEAutoValueChangeListener {

        // 是否是手动的
        fun changed(handIs: Boolean, iso: Int, exposureTime: Long, compensation: Int)

    }


    /**
     * Always consumes the gesture and focuses only on ACTION_UP at the release point. Because
     * action is compared unmasked, a secondary finger lifting reports a different value and does
     * not focus.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

            }

            MotionEvent.ACTION_MOVE -> {

            }

            MotionEvent.ACTION_UP -> {
                performClick(event)
            }
        }
        return true
    }

    /**
     * Acts as a toggle. While started, a call only stops the current recording and returns, and
     * its own onSaved is never used; the callback from the starting call receives the result on
     * Finalize.
     */
    fun startRecord(onSaved: (File, File) -> Unit) {
        if (started) {
            recording?.stop()
            return
        }


        started = true
        needClearFile = false

        val name = SimpleDateFormat(FILENAME_FORMAT, Locale.US).format(System.currentTimeMillis())
        selfSavePath?.mkdirs()
        // The cover path is fixed now, before recording, so the callback can name it even when no
        // cover gets written.
        val file = File(selfSavePath ?: outputDirectory, "$name.jpg")

        val fileDir = File(context.filesDir, "VideoStore")
        fileDir.mkdirs()
        fileDir.mkdirs()
        // The video is named by epoch milliseconds, separately from the cover's formatted name.
        val file1 = File(fileDir, "video_" + System.currentTimeMillis() + ".mp4")
        val outputOptions = FileOutputOptions.Builder(file1).build()

        // 开始录像
        val rebindable = videoCapture?.output
        // No audio is enabled on the pending recording, so the MP4 carries video only.
        val prepareRecording = rebindable?.prepareRecording(context, outputOptions)
        recording =
            if (rebindable != null && prepareRecording != null) {
                // Events arrive on the main executor; the Finalize event always clears started,
                // whichever branch follows.
                prepareRecording.start(ContextCompat.getMainExecutor(context)) { recordEvent ->
                    Log.i(
                        TAG,
                        "startRecord: 收到录像的回调事件:${recordEvent.recordingStats},recordevent:$recordEvent"
                    )
                    when (recordEvent) {
                        is VideoRecordEvent.Start -> {
                            Log.i(TAG, "captureVideo: 开始录像")
                        }

                        is VideoRecordEvent.Finalize -> {
                            started = false
                            // With the clear mark set, the video is deleted and onSaved gets
                            // File("") with the cover path, whose file is not written in this
                            // branch.
                            if (needClearFile) {
                                needClearFile = false
                                file1.delete()
                                mainScope.launch {
                                    onSaved.invoke(File(""), file)
                                }
                            } else if (!recordEvent.hasError()) {
                                val msg =
                                    "录像成功: ${recordEvent.outputResults.outputUri},real:${recordEvent.outputResults.outputUri.path}"
                                // The output was given as FileOutputOptions, so the URI's path is
                                // the file path and points at the recorded MP4.
                                val fileReal = File(recordEvent.outputResults.outputUri.path.toString())

                                // 获取视频cover
                                ioScope.launch {

                                    runCatching {
                                        val absolutePath = fileReal.absolutePath
                                        val videoFirstFrame =
                                            absolutePath.videoThumbnail()
                                        // 保存视频的cover放到和图片同一个目录
                                        videoFirstFrame?.apply {
                                            this.saveFile(file)
                                        }
                                    }.onFailure {
                                        Log.e(TAG, "封面保存失败", it)
                                    }
                                    Log.i(TAG, "录像成功后,封面:${file.absolutePath}")
                                    mainScope.launch {
                                        onSaved.invoke(fileReal, file)
                                    }
                                }

                                Log.d(TAG, "录像成功:$msg")
                            } else {
                                Log.e(TAG, "录像异常: ${recordEvent.error}")
                                // For error code 4 the file is still treated as usable and gets a
                                // cover like a success; every other error returns File("") as the
                                // video.
                                if (recordEvent.error == 4) {
                                    runCatching {
                                        val fileReal = File(recordEvent.outputResults.outputUri.path.toString())
                                        // 获取视频cover

                                        ioScope.launch {
                                            runCatching {
                                                val absolutePath = fileReal.absolutePath
                                                val videoFirstFrame =
                                                    absolutePath.videoThumbnail()
                                                // 保存视频的cover放到和图片同一个目录
                                                videoFirstFrame?.apply {
                                                    this.saveFile(file)
                                                }
                                            }


                                            Log.i(TAG, "录像异常后,封面:${file.absolutePath}")
                                            mainScope.launch {
                                                onSaved.invoke(fileReal, file)
                                            }
                                        }
                                    }.onFailure {
                                        mainScope.launch {
                                            onSaved.invoke(File(""), file)
                                        }
                                    }

                                } else {
                                    mainScope.launch {
                                        onSaved.invoke(File(""), file)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached when bind has not produced videoCapture: nothing records, recording
                // becomes null and onSaved is never called.
                started = false
                null
            }
    }

    // 停止录像
    fun stopRecord(needClearFile: Boolean = false) {
        // Passing true marks the file for deletion before stopping; false leaves an earlier
        // clearRecord mark in place.
        if (needClearFile) this.needClearFile = true
        // Stopping is asynchronous: the outcome only reaches onSaved through the Finalize event.
        recording?.stop()
    }

    @SuppressLint("VisibleForTests")
    fun unBind() {
        needBind = true

        // The recording is stopped and closed first. Its Finalize event can still arrive on the
        // main executor afterward and invoke onSaved.
        runCatching {
            recording?.stop()
            recording?.close()
            recording = null
            Log.d(TAG, "Camera resources released completely")
        }.onFailure {
            Log.e(TAG, "Unbind failed", it)
        }
        // Releases every use case bound through the provider; camera keeps its last reference.
        runCatching {
            cameraProvider?.unbindAll()
        }
    }

    fun retryBind() {
    }

    /**
     * Runs bind and the onSaved callbacks on the main thread; it is declared after its users, but
     * property initializers finish before any constructor body or method call.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    /**
     * Only child coroutines are cancelled; both scopes stay usable, so bind and startRecord still
     * work after the view is attached again. An active recording is not stopped here.
     */
    override fun onDetachedFromWindow() {
        mainScope.coroutineContext.cancelChildren()
        ioScope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }
}
