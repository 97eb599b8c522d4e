/*
 * A FrameLayout built to host camera capture: at construction it turns on focus and click
 * handling, stops clipping its children, and queues a BlinkingView to be added as a child. Touches
 * reach onTouchEvent, which sends only ACTION_UP on to the private performClick.
 * camera2CameraControl lazily wraps the control of the lateinit camera and applies auto-exposure
 * off, auto control mode and an AWB lock equal to started; lockAF then sends further options
 * through it, so camera must be assigned before either is used. startRecord builds matching
 * timestamped .mp4 and .jpg files in selfSavePath, or else in a lazily created media directory.
 * stopRecord and clearRecord only set the needClearFile flag.
 */
package com.belnovik.libcore.widget.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.hardware.camera2.CaptureRequest
import android.media.MediaActionSound
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.annotation.RequiresPermission
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.Camera
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner


import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 记录视频的View
 */
@SuppressLint(
    "WrongConstant",
    "UnsafeExperimentalUsageError",
    "RestrictedApi",
    "UnsafeOptInUsageError",
    "MissingPermission"
)
/**
 * It implements LifecycleEventObserver so that it can be registered on a Lifecycle, which then
 * delivers events to onStateChanged.
 */
class RecordVideoView : FrameLayout, LifecycleEventObserver {
    /**
     * 声音
     */
    private val mSound by lazy {
        MediaActionSound()
    }

    /**
     * 主线程Handler
     */
    private val mHandler by lazy {
        // Work posted here runs on the UI thread whatever thread posts it.
        Handler(Looper.getMainLooper())
    }

    /**
     * 相机
     */
    private lateinit var camera: Camera

    /**
     * 关于拍照的监听
     */
    interface OnTakePhotoListener {
        /**
         * 拍完
         *
         * @param photo  照
         */
        fun onTakeOver(photo: File)

        /**
         * 拍照失败
         *
         * @param msg  消息
         */
        fun onTakeFiled(msg: String, cause: Exception)
    }

    /**
     * 自动的监听
     */
    interface OnAEAutoValueChangeListener {
        /**
         * 改变
         *
         * @param targetValue  目标值
         * @param currentValue 当前值
         * @param preTime 过去时间
         */
        fun changed(targetValue: Boolean, currentValue: Int, preTime: Long, i: Int)
    }

    /**
     * AE自动值改变监听器
     */
    var onAEAutoValueChangeListener: OnAEAutoValueChangeListener? = null

    /**
     * 是否正在对焦
     */
    private var isFocusing = false

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    constructor(context: Context) : super(context) {
        // Every constructor runs the same three init steps in the same order; initBlinkingView
        // only posts, so the child is added later.
        initCamera()
        initMarker()
        initBlinkingView()
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs   属性
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initCamera()
        initMarker()
        initBlinkingView()
    }

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param attrs    属性
     * @param defStyle 默认样式属性
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initCamera()
        initMarker()
        initBlinkingView()
    }

    /**
     * 构造函数
     *
     * @param context      上下文
     * @param attrs        属性
     * @param defStyleAttr 默认样式属性
     * @param defStyleRes  默认样式资源
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initCamera()
        initMarker()
        initBlinkingView()
    }

    /**
     * 开始
     */
    var started = false

    /**
     * Camera2相机控件
     */
    private val camera2CameraControl: Camera2CameraControl by lazy {
        // Reading this before camera is assigned throws UninitializedPropertyAccessException. The
        // started flag is read only once, when this block first runs; later changes reach the
        // camera only through the requests that lockAF builds.
        val control = Camera2CameraControl.from(camera.cameraControl)
        control.setCaptureRequestOptions(
            CaptureRequestOptions.Builder()
                .setCaptureRequestOption(
                    CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_OFF
                )
                .setCaptureRequestOption(
                    CaptureRequest.CONTROL_MODE,
                    CaptureRequest.CONTROL_MODE_AUTO
                )
                .setCaptureRequestOption(
                    CaptureRequest.CONTROL_AWB_LOCK,
                    started
                )
                .build()
        )
        control
    }

    /**
     * 现在旋转
     * 目标朝向
     */
    private var nowRotation = -1

    /**
     * 保存路径
     * 获取我们应用程序私有外部多媒体路径
     */
    private val outputDirectory by lazy { initOutputDirectory() }

    /**
     * 保存相机的自己的路径
     */
    private var selfSavePath: File? = null

    /**
     * 初始化闪烁View
     */
    private fun initBlinkingView() {
        // Because the add is posted, it runs after children that inflation or the caller add
        // synchronously, so the blinking view ends up as the last child, drawn above the others.
        post {
            addView(blinkingView)
        }
    }

    /**
     * 初始化相机
     */
    @RequiresPermission(Manifest.permission.CAMERA)
    private fun initCamera() {
        // Being clickable and focusable, together with onTouchEvent returning true, lets this view
        // keep receiving the touch stream.
        isFocusable = true
        isClickable = true
    }

    /**
     * 初始化
     */
    private fun initMarker() {
        // This lets children draw outside their own bounds, for example a child scaled above 1.
        clipChildren = false
    }

    /**
     * 初始化保存目录，外部媒体目录不可用时使用应用内部目录
     */
    private fun initOutputDirectory(): File {
        // This throws ClassCastException if the view was created with a context that is not an
        // Activity. If the list is empty, its first entry is null, or mkdirs left no "Photo"
        // folder, takeIf yields null and filesDir is used instead.
        return (context as Activity).externalMediaDirs.firstOrNull()?.let {
            File(it, "Photo").apply { mkdirs() }
        }?.takeIf { it.exists() } ?: (context as Activity).filesDir
    }

    /**
     * 锁af
     *
     * @param trigger 触发器
     */
    private fun lockAF(trigger: Boolean) {
        // A true trigger maps to CONTROL_AF_TRIGGER_CANCEL and a false one to
        // CONTROL_AF_TRIGGER_START; the AWB lock follows started at the time of the call.
        val build = CaptureRequestOptions.Builder()
            .setCaptureRequestOption(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_AUTO
            )
            .setCaptureRequestOption(
                CaptureRequest.CONTROL_AF_TRIGGER,
                if (trigger) {
                    CaptureRequest.CONTROL_AF_TRIGGER_CANCEL
                } else {
                    CaptureRequest.CONTROL_AF_TRIGGER_START
                }
            )
            .setCaptureRequestOption(
                CaptureRequest.CONTROL_AWB_LOCK,
                started                        // 录像锁，否则不锁
            )
        val request = build.build()
        // The first call here also runs the lazy initializer, which applies its own option set
        // before this request.
        camera2CameraControl.setCaptureRequestOptions(request)
    }

    /**
     * 拍摄时的闪烁效果
     */
    private val blinkingView by lazy {
        BlinkingView(context)
    }

    private fun onTakeOver() {
    }

    private fun onTakingStart() {
        // 闪烁效果
        blinkingView.apply {
            show()
            hide()
        }
    }

    /**
     * 点击处理
     *
     * @param event 事件
     */
    @Synchronized
    private fun performClick(event: MotionEvent) {
    }

    /**
     * 设置聚焦
     *
     * @param isFocus 是否聚焦
     */
    private fun setFocusing(isFocus: Boolean) {
        isFocusing = isFocus
    }

    /**
     * 是否需要删除文件
     */
    private var needClearFile = false

    /**
     * 停止记录
     */
    fun stopRecord(needClearFile: Boolean = false) {
        this.needClearFile = needClearFile
    }

    /**
     * 清空录制
     */
    fun clearRecord() {
        needClearFile = true
        // The flag ends up true either way; stopRecord(true) assigns it again.
        stopRecord(true)
    }

    /**
     * 修改录制地址
     *
     * @param path 保存的路径
     */
    fun setSavePath(path: File) {
        selfSavePath = path
    }

    /**
     * 开始录制
     *
     * @param onSaved 保存后的回调
     */
    fun startRecord(onSaved: (uri: File, photo: File) -> Unit) {

        // The stamp has millisecond resolution and uses Locale.US so its digits are ASCII; the
        // video and photo share the same stem, and two calls within one millisecond produce
        // identical names.
        val format =
            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis())

        // selfSavePath takes precedence; outputDirectory is computed, and its folder created, only
        // on the first call where selfSavePath is null.
        val videoFile = File(
            selfSavePath ?: outputDirectory, "$format.mp4"
        )

        // Only a custom path is created here; the default directory is created inside
        // initOutputDirectory.
        selfSavePath?.let {
            it.mkdirs()
        }

        val photo = File(
            selfSavePath ?: outputDirectory,
            "$format.jpg"
        )
    }

    /**
     * 绑定
     */
    fun bind() = Unit

    /**
     * 重试绑定
     */
    fun retryBind() {
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> Unit
            Lifecycle.Event.ON_START -> Unit
            Lifecycle.Event.ON_RESUME -> Unit
            Lifecycle.Event.ON_PAUSE -> Unit
            Lifecycle.Event.ON_STOP -> Unit
            Lifecycle.Event.ON_DESTROY -> Unit
            Lifecycle.Event.ON_ANY -> Unit
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_DOWN and ACTION_MOVE fall through unhandled, but returning true for every action
        // keeps the rest of the gesture coming to this view, since a view that refuses ACTION_DOWN
        // gets no later events.
        when (event.action) {
            MotionEvent.ACTION_UP -> with(event) {
                // This calls the private performClick(MotionEvent) overload, not
                // View.performClick(); @Synchronized locks on this view instance.
                performClick(this)
            }
        }
        return true
    }

}
