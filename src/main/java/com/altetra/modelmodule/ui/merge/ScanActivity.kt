/*
 * Runs a camera capture screen that shows one of three layouts, photo, AR photo or video, chosen
 * from the "KEY_SOURCE" intent extra and from ModelContent.localPhotoParams. onCreate picks the
 * layout and then calls readIntentExtras, which loads the model record on an IO coroutine and
 * hands it to the photo and AR layouts on the main thread. That record is either a draft found at
 * sourcePath or a newly started one. A lifecycle-observing RecordSource is bound to a lazily built
 * PreviewView in bindPreview, which onResume and the BottomButtonsController callbacks call. The
 * layouts report capture state through updateBottomButtons, and onSaveInstanceState writes the
 * keys that restoreFromState reads back.
 */
package com.altetra.modelmodule.ui.merge

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.window.OnBackInvokedDispatcher
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.view.PreviewView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.bean.TakePhotoParams
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.AutoTakeHelperFinalVersion
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.widget.camera.BlinkingView
import com.belnovik.libcore.widget.camera.DefaultAutoFocusMarker
import com.belnovik.libcore.config.AppConfig
import com.altetra.modelmodule.ui.merge.photo.TakeMode
import com.altetra.modelmodule.databinding.ActivityScanBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible

/**
 * The route path lets ARouter open this screen. The MissingPermission suppression covers the
 * camera calls made through RecordSource and the layouts.
 */
@SuppressLint("MissingPermission")
@ExperimentalCamera2Interop
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_TAKE_SHOOT_ACTIVITY")
class ScanActivity : KiriBaseBindingCompactActivity<ActivityScanBinding>() {
    /**
     * When true, saveModelGravity returns before writing anything, so onSaveInstanceState then
     * saves only the Bundle keys.
     */
    private var isTemporarilySkipSaveModel = false
    /**
     * Assigned in initListeners. onDestroy wraps its release in runCatching, so an unassigned
     * property does not throw out of onDestroy.
     */
    lateinit var bottomButtonsController: BottomButtonsController

    /**
     * Only carried through the saved-state Bundle under "KEY_DEVICE_SUPPORT_AUTO_SHOOT"; the next
     * field uses "KEY_IS_HIDDEN_MODE_HINT".
     */
    private var deviceSupportAutoShoot = false
    private var deviceSupportsAnythingNew = false

    /**
     * Created in initListeners and set to null in onDestroy. Callers use ?. so that calls after
     * teardown do nothing.
     */
    private var recordSource: RecordSource? = null

    /**
     * Built on the first bindPreview and reused after that. onPause detaches it from containerFl
     * so the next bindPreview can add it again without it already having a parent.
     */
    var previewView: PreviewView? = null
    /**
     * Always true; it is also the answer returned by isKeepAliveOnGuestLogin.
     */
    private val enableImmersionBar: Boolean
        get() = true

    override var enableMultiLayoutStatus: Boolean = false

    override val layoutResourceId: Int = com.altetra.modelmodule.R.layout.activity_scan

    /**
     * Must run before any bindPreview, because bindPreview uses recordSource and the guide posts
     * from onCreate use bottomButtonsController.
     */
    fun initListeners() {
        val cameraController = RecordSource(this)
        recordSource = cameraController
        // Registering the controller as an observer lets it follow the activity lifecycle.
        // onDestroy removes it before calling release.
        lifecycle.addObserver(cameraController)
        cameraController.setOnErrorListener { errorMsg ->
            Log.e(TAG, "相机错误: $errorMsg")
            mainCoroutineScope.launch { }
        }
        // The controller gets a lambda, not the object, so each call reads the current
        // recordSource and sees null after onDestroy. Both rebind callbacks run bindPreview.
        bottomButtonsController =
            BottomButtonsController(
                this,
                binding,
                { recordSource },
                source.toString(),
                { bindPreview() },
                { bindPreview() },
                { EventTracker.setPendingUpload(true) }
            )
        bottomButtonsController.setup()

        // When an AI upload succeeds, pending EventTracker data is flushed and the screen closes;
        // finish is guarded by runCatching.
        LiveEventBus.get<Boolean>("EVENT_AI_NERF_UPLOADED_SUCCESS_EVENT", Boolean::class.java).observe(this) {
            EventTracker.flush()
            runCatching { finish() }
        }

        // recordSource is non-null at this point because it was assigned a few lines above.
        binding.photoScanLy.setupCamera(autoFocusMarker, blinkingView, recordSource, {}, {})

        // 照片拍摄完成后的弹窗回调
        binding.photoScanLy.setJumpPageClickListener { _, isShutter -> saveCaptureSource(isShutter) }
        // Uses the same branch order as saveCaptureSource. A draft (three contains "draft") is
        // only marked saved and AppConfig.source is left as it is. Otherwise the source substring
        // is tested in the order DEV_MODE, FEATURE, T3DGS, then the default. Example: source
        // "T3DGS_VIDEO" with isShutter false sets "T3DGS_PHOTO".
        binding.photoScanLy.setJumpPageClickListener { _, isShutter ->
            val existingThree = binding.photoScanLy.modelInfo.three
            if (existingThree != null && existingThree.contains("draft")) {
                binding.photoScanLy.modelInfo.isSaved = true
            } else if (source?.contains("DEV_MODE") == true) {
                AppConfig.source = "DEV_MODE"
            } else if (source?.contains("FEATURE") == true) {
                if (isShutter) {
                    AppConfig.source = "FEATURE_VIDEO"
                } else {
                    AppConfig.source = "FEATURE_PHOTO"
                }
            } else if (source?.contains("T3DGS") == true) {
                if (isShutter) {
                    AppConfig.source = "T3DGS_VIDEO"
                } else {
                    AppConfig.source = "T3DGS_PHOTO"
                }
            } else {
                if (isShutter) {
                    AppConfig.source = "PHOTO_VIDEO"
                } else {
                    AppConfig.source = "PHOTO"
                }
            }
        }
        binding.photoScanLy.setStart2Listener { }
        binding.recordVideoLy.mBinding.btnDelete.setOnClickListener {
            Log.i(TAG, "删除数据02")
            binding.recordVideoLy.stopAnimatorCheckService()
        }
        binding.recordVideoLy.setDeleteTmp {
            Log.i(TAG, "删除数据03")
        }
        // Each layout reports a state value, and 1 is treated as active. Type codes for
        // updateBottomButtons: 1 is video, 2 is photo, 3 is AR.
        binding.recordVideoLy.setDoCallBack(recordSource) { updateBottomButtons(1, it == 1) }
        binding.photoScanLy.setPhotoListener { updateBottomButtons(2, it == 1) }
        binding.arPhotoLy.setPhotoListener { updateBottomButtons(3, it == 1) }
    }

    /**
     * Both events end the screen after a 200 ms delay on mainCoroutineScope. Cancelling that scope
     * in onDestroy drops any finish still pending.
     */
    fun initObservers() {
        // 跳转草稿箱时结束页面
        LiveEventBus.get<Boolean>("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean::class.java).observe(this) {
            mainCoroutineScope.launch {
                EventTracker.flush()
                delay(200)
                finish()
            }
        }
        // 上传成功后释放相机并结束页面
        LiveEventBus.get<Boolean>("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java).observe(this) {
            // The flush runs right away. Releasing the camera happens inside the coroutine, before
            // the delay and finish.
            EventTracker.flush()
            mainCoroutineScope.launch {
                recordSource?.release()
                delay(200)
                finish()
            }
        }
    }

    /**
     * Called from onKeyDown for KEYCODE_BACK. Modes not listed here fall through without any
     * action, and the activity is not finished on this path.
     */
    fun handleBackPress() {
        when (AppConfig.currentMode) {
            AppConfig.MODE_PHOTO, AppConfig.MODE_AR_PHOTO, AppConfig.MODE_AUTO_PHOTO -> {
                binding.photoScanLy.prepareQuit()
            }

            AppConfig.MODE_VIDEO -> {
                Log.i(TAG, "删除数据01")
                binding.recordVideoLy.stopAnimatorCheckService()
            }

            AppConfig.MODE_AR -> {
                Log.i(TAG, "监听到ar模式的返回键事件")
            }
        }
    }

    // 记录模型录制的来源
    open val source: String? by lazy {
        // Evaluated once. A missing extra gives "PHOTO", so the value read here is never null even
        // though the type allows it.
        intent.getStringExtra("KEY_SOURCE") ?: "PHOTO"
    }

    /**
     * An absent or empty extra gives default params. JSON that fails to parse is logged and also
     * gives defaults. JSON that Gson turns into null, such as the literal null, gives defaults as
     * well.
     */
    open val takePhotoParams: TakePhotoParams by lazy {
        val thumbJson = intent.getStringExtra("KEY_MODEL_THUMB") ?: ""
        if (thumbJson.isEmpty()) return@lazy TakePhotoParams()
        kotlin.runCatching {
            Gson().fromJson<TakePhotoParams>(thumbJson, TypeToken.get(TakePhotoParams::class.java).rawType) ?: TakePhotoParams()
        }.onFailure {
            Log.e(TAG, "takePhotoParams 解析失败，使用默认参数", it)
        }.getOrDefault(TakePhotoParams())
    }

    // 协程作用域，用于管理异步任务
    private val ioCoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Neither scope is tied to the lifecycle. Both are cancelled explicitly as the last step of
     * onDestroy.
     */
    private val mainCoroutineScope = CoroutineScope(Dispatchers.Main)
    open var sourcePath = ""
    var isSourcePageTakeShoot: Boolean = true
    var isFromUploadPageClick: Boolean = true

    fun readIntentExtras(savedInstanceState: Bundle?) {
        // 模型路径
        sourcePath = intent.getStringExtra("KEY_MODEL_EDIT_LOCAL_SAVED_PATH") ?: ""

        // A value in the saved Bundle wins. Without a Bundle, or without the key, the value parsed
        // from the intent JSON is kept.
        takePhotoParams.isFromDraftEntry = savedInstanceState?.getBoolean("KEY_IS_FROM_DRAFT_ENTRY",
            takePhotoParams.isFromDraftEntry) ?: takePhotoParams.isFromDraftEntry
        // 是否是来自模型详情的预览页点击的模型拍摄
        isSourcePageTakeShoot = intent.getBooleanExtra(
            "KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_SOURCE_PAGE_TAKE_SHOOT",
            true
        )

        // 是否是来自模型上传页的点击
        isFromUploadPageClick = intent.getBooleanExtra(
            "KEY_TAKE_SHOOT_IS_FROM_UPLOAD_PAGE_NOT_ENOUGH_20",
            true
        )
        // Writes the raw extra with the same "PHOTO" default as source, so it matches what
        // onCreate already set.
        AppConfig.source = intent.getStringExtra("KEY_SOURCE") ?: "PHOTO"

        // Reads the draft on an IO thread so the database lookup for sourcePath does not block the
        // UI.
        ioCoroutineScope.launch {
            // ==================== 查询模型信息（草稿读取/新建模型） ====================
            val queryDraftInfo = ModelDealHelperNew.queryCurrentDraftInfoWithOutEmail(sourcePath)
            Log.i(TAG, "查询模型数据的结果:$queryDraftInfo")
            // If no draft is found, a new model is started with the current user's email. The
            // result reaches the layouts through a separate main-thread coroutine, so its order
            // relative to the assignment below depends on when creation finishes.
            if (queryDraftInfo == null) {

                ioCoroutineScope.launch {
                    val newOneModelInfo = ModelDealHelperNew.startNewModelFromOnline(UserInfoHelper.getUserInfo().email)
                    Log.i(TAG, "创建模型后")
                    mainCoroutineScope.launch {
                        binding.photoScanLy.modelInfo = newOneModelInfo
                        binding.arPhotoLy.modelInfo = newOneModelInfo
                    }
                    for (item in newOneModelInfo.getFileMD5Bean().fileMD5Map) {
                    }
                }

            }

            // A found draft is applied first. A non-null ModelContent.localPhotoParams is then
            // applied after it and replaces it in photoScanLy.
            mainCoroutineScope.launch {
                if (queryDraftInfo != null) {
                    binding.photoScanLy.modelInfo = queryDraftInfo
                }

                runCatching {
                    if (ModelContent.localPhotoParams != null) {
                        binding.photoScanLy.modelInfo = ModelContent.localPhotoParams!!
                        binding.arPhotoLy.modelInfo = ModelContent.localPhotoParams!!
                    }
                }

            }

        }

        // 草稿模型标记为已保存
        runCatching {
            // This runs synchronously right after the coroutine is launched, so it sees modelInfo
            // before the coroutines above assign it. onResume repeats the same draft check later.
            val modelInfo = binding.photoScanLy.modelInfo
            if (modelInfo.three?.contains("draft") == true) {

                binding.photoScanLy.modelInfo.isSaved = true

            }
        }

    }

    /**
     * Set only at the end of restoreFromState, after a non-null Bundle has been read.
     */
    protected var restoredFromState = false

    /**
     * Reads the keys that onSaveInstanceState writes, and returns at once when there is no Bundle.
     */
    fun restoreFromState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }

        deviceSupportAutoShoot = savedInstanceState.getBoolean("KEY_DEVICE_SUPPORT_AUTO_SHOOT", false)
        deviceSupportsAnythingNew = savedInstanceState.getBoolean("KEY_IS_HIDDEN_MODE_HINT", false)

        sourcePath = savedInstanceState.getString("KEY_LOCAL_SAVED_PATH", "")
        isSourcePageTakeShoot = savedInstanceState.getBoolean("KEY_IS_SOURCE_PAGE_TAKE_SHOOT", true)
        isFromUploadPageClick = savedInstanceState.getBoolean("KEY_IS_FROM_UPLOAD_PAGE_CLICK", true)

        // 从 Bundle 恢复传感器数据
        binding.photoScanLy.gravityData = savedInstanceState.getFloatArray("KEY_GRAVITY_DATA") ?: floatArrayOf()

        // ==================== 恢复模型数据（KEY_MODEL_INFO） ====================

        ioCoroutineScope.launch {
            // This assignment runs on an IO thread. When the Bundle has no model, a fresh one is
            // started with the user's email before the cast.
            binding.photoScanLy.modelInfo =
                (savedInstanceState.getSerializable("KEY_MODEL_INFO")
                    ?: ModelDealHelperNew.startNewModelFromOnline(
                        UserInfoHelper.getUserInfo().email
                    )) as LocalPhotoParamsEntity
        }

        // Missing keys give a count of 0 and TakeMode.Photo.
        binding.photoScanLy.takenPhotoSize = savedInstanceState.getInt("KEY_TAKEN_PHOTO_SIZE", 0)
        binding.photoScanLy.takeMode =
            (savedInstanceState.getSerializable("KEY_TAKE_MODE") ?: TakeMode.Photo) as TakeMode

        restoredFromState = true
    }

    /**
     * 页面绑定
     */
    private val binding: ActivityScanBinding
        get() = mBinding

    /**
     * Created lazily and shared. setupCamera receives them, and bindPreview adds autoFocusMarker
     * to containerFl.
     */
    val autoFocusMarker by lazy {
        DefaultAutoFocusMarker(mContext)
    }
    val blinkingView by lazy {
        BlinkingView(mContext)
    }

    /** 销毁时清理 */
    private val disposables = CompositeDisposable()

    override fun initDataAfterInflateLayout() {
    }

    override fun initToolbar() {
    }

    /**
     * Listeners are set before observers, and the shared params are passed to both capture layouts
     * last. runCatching keeps a failure there from breaking view setup.
     */
    override fun initViewAfterInflateLayout() {
        initListeners()
        initObservers()
        // 将拍照参数传递给内嵌的子视图
        runCatching {
            binding.photoScanLy.setTakePhotoParams(takePhotoParams)
            binding.arPhotoLy.setTakePhotoParams(takePhotoParams)
        }
    }

    /**
     * 设置录像按钮可用状态
     * @param enable true 启用，false 禁用
     */
    fun setRecordButtonEnabled(enable: Boolean) {
        // A disabled button is dimmed to 0.4 alpha, the same value that updateBottomButtons uses.
        if (enable) {
            // 启用按钮
            binding.btnVideo.alpha = 1.0f
            binding.btnVideo.isEnabled = true
        } else {
            // 禁用按钮
            binding.btnVideo.alpha = 0.4f
            binding.btnVideo.isEnabled = false
        }
    }

    /**
     * 音量键拍照
     */
    fun triggerShutter() {
        // Acts only in MODE_PHOTO. onKeyDown also checks the mode, so volume keys take a photo
        // only in that mode.
        if (AppConfig.currentMode == AppConfig.MODE_PHOTO) {
            binding.photoScanLy.startHand()
        }
    }

    // 保存草稿来源
    fun saveCaptureSource(isShutter: Boolean) {
        // A draft is only marked saved. Otherwise AppConfig.source is derived from source and
        // isShutter. Example: a source containing "FEATURE" with isShutter true gives
        // "FEATURE_VIDEO".
        val existingThree = binding.photoScanLy.modelInfo.three
        if (existingThree != null && existingThree.contains("draft")) {
            binding.photoScanLy.modelInfo.isSaved = true
        } else {
            if (source?.contains("DEV_MODE") == true) {
                AppConfig.source = "DEV_MODE"
            } else if (source?.contains("FEATURE") == true) {
                if (isShutter) {
                    AppConfig.source = "FEATURE_VIDEO"
                } else {
                    AppConfig.source = "FEATURE_PHOTO"
                }
            } else if (source?.contains("T3DGS") == true) {
                if (isShutter) {
                    AppConfig.source = "T3DGS_VIDEO"
                } else {
                    AppConfig.source = "T3DGS_PHOTO"
                }
            } else {
                if (isShutter) {
                    AppConfig.source = "PHOTO_VIDEO"
                } else {
                    AppConfig.source = "PHOTO"
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 强制保持屏幕常亮
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initImmersionBar(binding.viewTop)

        // 使用 WindowInsets 监听器处理容器边距
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The padding is reset to zero on every insets dispatch, and the insets are returned
            // unchanged to the rest of the hierarchy.
            window?.decorView?.setOnApplyWindowInsetsListener { _, insets ->
                val effectiveBottomPadding =
                    insets.getInsets(WindowInsets.Type.navigationBars()).bottom
                binding.containerFl.setPadding(0, 0, 0, 0)
                binding.containerFl.requestLayout()
                insets
            }
        } else {
            // 低版本兼容，使用默认值
            binding.containerFl.setPadding(0, 0, 0, 0)
            binding.containerFl.requestLayout()
        }

        // 启动后台静默检查（绑定Activity生命周期）
        AutoTakeHelperFinalVersion.startSilentCheckByLifeCycle(this.lifecycle)

        // Android 13+ 返回键直接结束Activity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and above the system back callback flushes and finishes directly,
            // without running handleBackPress.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                Log.i(TAG, "onCreate: 处理返回键,直接结束act")
                EventTracker.flush()
                finish()
            }
        }

        // Paired with detach in onDestroy.
        ScanViewManager.getInstance().attach(binding)

        AppConfig.source = source.toString()

        // 模型本地保存路径
        val modelPath = intent.getStringExtra("KEY_MODEL_EDIT_LOCAL_SAVED_PATH") ?: ""
        sourcePath = modelPath

        // 根据来源切换布局
        when (source) {
            "T3DGS_VIDEO", "FEATURE_VIDEO", "PHOTO_VIDEO" -> {
                // Video sources show only recordVideoLy. All three layouts still get the activity.
                // The guide is posted so that it runs after layout, and the return skips the AR
                // check below.
                binding.photoScanLy.gone()
                binding.photoScanLy.setActivity(this)
                binding.recordVideoLy.setActivity(this)
                binding.arPhotoLy.setActivity(this)
                binding.recordVideoLy.visible()
                binding.btnVideo.post { showVideoButtonGuide(this) }
                readIntentExtras(savedInstanceState)
                return
            }

            "T3DGS_PHOTO", "FEATURE_PHOTO", "PHOTO" -> {}
            else -> {
                // A source that matches neither list makes no layout visible here but still loads
                // the model data.
                readIntentExtras(savedInstanceState)
                return
            }
        }
        // Photo-type sources switch to AR when the shared local params have arMode set.
        val localParams = ModelContent.localPhotoParams
        if (localParams?.arMode == true) {
            binding.photoScanLy.gone()
            binding.photoScanLy.setActivity(this)
            binding.arPhotoLy.setActivity(this)
            binding.arPhotoLy.visible()
            binding.recordVideoLy.setActivity(this)
            // In AR mode all three buttons start dimmed and disabled. After 505 ms,
            // updateBottomButtons(3, true) enables only the AR button again.
            AppConfig.currentMode = AppConfig.MODE_AR
            binding.btnVideo.post { showArModeButtonGuide(this) }
            binding.btnPhoto.alpha = 0.4f
            binding.btnArmode.alpha = 0.4f
            binding.btnVideo.alpha = 0.4f
            binding.btnPhoto.isEnabled = false
            binding.btnArmode.isEnabled = false
            binding.btnVideo.isEnabled = false
            mainCoroutineScope.launch {
                delay(505)
                updateBottomButtons(3, true)
            }
        } else {

            // Calling gone and then visible leaves photoScanLy visible; the default photo flow
            // does not set currentMode here.
            binding.photoScanLy.gone()
            binding.photoScanLy.setActivity(this)
            binding.arPhotoLy.setActivity(this)
            binding.photoScanLy.visible()
            binding.recordVideoLy.setActivity(this)

            binding.btnVideo.post { showPhotoButtonGuide(this) }

        }

        readIntentExtras(savedInstanceState)
    }

    /**
     * super.onDestroy runs first. Each cleanup is wrapped in runCatching, so one that throws does
     * not skip the ones after it.
     */
    override fun onDestroy() {
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
        runCatching { binding.photoScanLy.deleteEmptyDraft() }
        runCatching { binding.photoScanLy.detachActivity() }
        runCatching { binding.arPhotoLy.onDestroyCleanup() }
        runCatching { ScanViewManager.getInstance().detach() }

        // 按顺序清理资源
        runCatching {
            // The observer is removed before release, so no later lifecycle callback reaches a
            // released controller.
            recordSource?.let { cameraController ->
                lifecycle.removeObserver(cameraController)
                cameraController.release()
            }
        }
        runCatching { bottomButtonsController.release() }
        runCatching { binding.recordVideoLy.releaseAll() }

        // 置空引用
        recordSource = null
        disposables.dispose()

        runCatching { recordSource?.release() }

        // 清理 PreviewView 引用，避免内存泄漏
        runCatching { previewView = null }

        // 销毁静默检查
        runCatching { AutoTakeHelperFinalVersion.destroy(this@ScanActivity.lifecycle) }

        // Cancelling here drops pending coroutines, including a delayed finish or startCamera.
        ioCoroutineScope.cancel()
        mainCoroutineScope.cancel()
    }

    /**
     * Every path returns true, so no key reaches the default handling, including volume keys
     * outside photo mode.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 恢复后1.5s内忽略按键
        if (System.currentTimeMillis() - binding.photoScanLy.resumeTime < 1500) {
            return true
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            EventTracker.flush()
            return true
        }

        // 快门键(VOLUME_UP/VOLUME_DOWN)拍照逻辑
        if (AppConfig.currentMode == AppConfig.MODE_PHOTO) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                // 长按不重复触发,只在第一次按下时触发
                if (event.repeatCount == 0) {
                    triggerShutter()
                }
                return true
            }
        }

        // 返回 true 阻止事件继续向上传递
        return true
    }

    /**
     * Video and photo modes remove the preview and focus marker, so bindPreview in onResume can
     * add them back without a duplicate parent. AR photo mode keeps its views as they are.
     */
    override fun onPause() {
        super.onPause()
        runCatching {
            when (AppConfig.currentMode) {
                AppConfig.MODE_VIDEO -> {
                    removeOverlayViews()
                    binding.recordVideoLy.stopAnimatorCheckService()
                }

                AppConfig.MODE_PHOTO, AppConfig.MODE_AUTO_PHOTO -> {
                    removeOverlayViews()
                    binding.photoScanLy.onPauseCleanup()
                }

                AppConfig.MODE_AR_PHOTO -> {

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs as a main-thread coroutine, so it executes after onResume returns. The resume
        // timestamps it sets start the 1.5 s key guard in onKeyDown.
        mainCoroutineScope.launch {
            runCatching { dismissProgressDialog() }
            binding.recordVideoLy.resumeTime = System.currentTimeMillis()
            binding.photoScanLy.resumeTime = System.currentTimeMillis()
            binding.arPhotoLy.resumeTime = System.currentTimeMillis()
            Log.i(TAG, "onResume: 重新进入时,选中的是:${AppConfig.currentMode}")
            // Only video and photo modes rebind the camera preview. The AR modes just refresh
            // arPhotoLy.
            when (AppConfig.currentMode) {
                AppConfig.MODE_VIDEO -> {
                    bindPreview()
                    binding.recordVideoLy.resetRecordView()
                }

                AppConfig.MODE_PHOTO, AppConfig.MODE_AUTO_PHOTO -> {
                    bindPreview()
                    binding.photoScanLy.onResumeSetup()
                }

                AppConfig.MODE_AR_PHOTO -> {
                    binding.arPhotoLy.onResumeRefresh()
                }

                AppConfig.MODE_AR -> {
                    binding.arPhotoLy.onResumeRefresh()
                }
            }
            // 草稿模型标记为已保存
            runCatching {
                if (binding.photoScanLy.modelInfo.three?.contains("draft") == true) {
                    binding.photoScanLy.modelInfo.isSaved = true
                }
            }
            // 尚未拍摄时恢复底部按钮
            if (selectChipId != binding.btnVideo.id
                && binding.photoScanLy.takenPhotoSize == 0
                && binding.arPhotoLy.takenPhotoSize == 0
            ) {
                // Re-enables all three buttons only while no photos have been taken in either the
                // photo or the AR layout.
                binding.btnVideo.alpha = 1.0f
                binding.btnPhoto.alpha = 1.0f
                binding.btnArmode.alpha = 1.0f
                binding.btnVideo.isEnabled = true
                binding.btnPhoto.isEnabled = true
                binding.btnArmode.isEnabled = true
            }
        }
    }

    /**
     * runCatching covers removing views that are absent or not yet created.
     */
    private fun removeOverlayViews() {
        runCatching { binding.containerFl.removeView(previewView) }
        runCatching { binding.containerFl.removeView(autoFocusMarker) }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindPreview() {
        Log.i(TAG, "bind: 执行act中的bind")

        runCatching {

            if (previewView == null) {

                previewView = PreviewView(this).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }

            // Every touch is consumed. Only ACTION_UP is forwarded to photoScanLy, for example for
            // tap handling.
            previewView?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    binding.photoScanLy.handleTouchEvent(event)
                }
                true
            }
            Log.i(TAG, "bind: 创建后视图是否为空:$previewView")

            previewView?.let { createdView ->
                Log.i(TAG, "bind: 创建后,不为空,继续获取视图的属性--")
                recordSource?.bind(this, this, createdView)

                binding.containerFl.run {
                    // The marker is added after the preview, so it draws on top in the
                    // FrameLayout.
                    addView(previewView)
                    addView(autoFocusMarker)
                    post {
                        logPreviewSize(this@run)
                    }

                    // startCamera runs in a later main-thread turn, after the views have been
                    // added and the controller has been bound.
                    mainCoroutineScope.launch {
                        recordSource?.startCamera()
                    }

                }

                createdView.post {
                    logPreviewSizes(this@ScanActivity)
                }

            }
        }
    }

    override fun isKeepAliveOnGuestLogin(): Boolean {
        return enableImmersionBar
    }

    /**
     * Type 1 is video, 2 is photo and 3 is AR. While active, that mode's own button stays enabled
     * and the other two are dimmed to 0.4 and disabled; when inactive, all three are enabled.
     * Example: (2, true) keeps btnPhoto enabled and disables btnArmode and btnVideo. Any other
     * type changes nothing.
     */
    fun updateBottomButtons(type: Int, isRecording: Boolean) {
        when (type) {
            1 -> {
                if (isRecording) {
                    binding.btnPhoto.alpha = 0.4f
                    binding.btnArmode.alpha = 0.4f
                    binding.btnVideo.alpha = 1.0f
                    binding.btnPhoto.isEnabled = false
                    binding.btnArmode.isEnabled = false
                    binding.btnVideo.isEnabled = true
                } else {
                    binding.btnPhoto.alpha = 1.0f
                    binding.btnArmode.alpha = 1.0f
                    binding.btnVideo.alpha = 1.0f
                    binding.btnPhoto.isEnabled = true
                    binding.btnArmode.isEnabled = true
                    binding.btnVideo.isEnabled = true
                }

            }

            2 -> {
                if (isRecording) {
                    binding.btnPhoto.alpha = 1.0f
                    binding.btnArmode.alpha = 0.4f
                    binding.btnVideo.alpha = 0.4f
                    binding.btnPhoto.isEnabled = true
                    binding.btnArmode.isEnabled = false
                    binding.btnVideo.isEnabled = false
                } else {
                    binding.btnPhoto.alpha = 1.0f
                    binding.btnArmode.alpha = 1.0f
                    binding.btnVideo.alpha = 1.0f
                    binding.btnPhoto.isEnabled = true
                    binding.btnArmode.isEnabled = true
                    binding.btnVideo.isEnabled = true
                }

            }

            3 -> {
                if (isRecording) {
                    binding.btnPhoto.alpha = 0.4f
                    binding.btnArmode.alpha = 1.0f
                    binding.btnVideo.alpha = 0.4f
                    binding.btnPhoto.isEnabled = false
                    binding.btnArmode.isEnabled = true
                    binding.btnVideo.isEnabled = false
                } else {
                    binding.btnPhoto.alpha = 1.0f
                    binding.btnArmode.alpha = 1.0f
                    binding.btnVideo.alpha = 1.0f
                    binding.btnPhoto.isEnabled = true
                    binding.btnArmode.isEnabled = true
                    binding.btnVideo.isEnabled = true
                }
            }

        }
    }

    /**
     * 保存模型数据
     */
    fun saveModelGravity() {
        if (isTemporarilySkipSaveModel) {
            return
        }
        // Writes the photo layout's current model record through the helper, and runs as the first
        // step of onSaveInstanceState.
        val modelInfo = binding.photoScanLy.modelInfo
        ModelDealHelperNew.modelGravityAndInfoUpdate(modelInfo)
    }

    /**
     * 保存数据到 Bundle
     */
    override fun onSaveInstanceState(outState: Bundle) {

        // The model is saved before its state is put into the Bundle. super runs last, after every
        // key has been written.
        saveModelGravity()
        outState.putBoolean("KEY_DEVICE_SUPPORT_AUTO_SHOOT", deviceSupportAutoShoot)
        outState.putBoolean("KEY_IS_HIDDEN_MODE_HINT", deviceSupportsAnythingNew)
        outState.putString("KEY_LOCAL_SAVED_PATH", sourcePath)
        outState.putBoolean("KEY_IS_SOURCE_PAGE_TAKE_SHOOT", isSourcePageTakeShoot)
        outState.putBoolean("KEY_IS_FROM_UPLOAD_PAGE_CLICK", isFromUploadPageClick)
        outState.putBoolean("KEY_IS_FROM_DRAFT_ENTRY", takePhotoParams.isFromDraftEntry)
        outState.putString("KEY_SOURCE", source)
        // 保存当前编辑/创建的模型数据
        outState.putSerializable("KEY_MODEL_INFO", binding.photoScanLy.modelInfo)
        // 保存拍摄/选择的图片数量
        outState.putInt("KEY_TAKEN_PHOTO_SIZE", binding.photoScanLy.takenPhotoSize)
        outState.putSerializable("KEY_TAKE_MODE", binding.photoScanLy.takeMode)
        super.onSaveInstanceState(outState)

    }

    private val whiteColor by lazy {
        ColorUtils.getColor(com.belnovik.libcore.R.color.ps_color_white)
    }
    private val blackColor by lazy {
        ColorUtils.getColor(com.belnovik.libcore.R.color.color_black)
    }
    val transparentColor by lazy {
        ColorUtils.getColor(com.belnovik.libcore.R.color.ps_color_transparent)
    }

    /**
     * Compared with btnVideo.id in onResume; -1 matches no view id.
     */
    private var selectChipId = -1

    private fun logPreviewSize(container: FrameLayout) {
        val width = container.width
        val height = container.height
        Log.d(TAG, "视图实际尺寸: ${width}x$height")
    }

    private fun logPreviewSizes(activity: ScanActivity) {
        Log.d(TAG, "创建后预览视图尺寸: ${activity.previewView?.width}x${activity.previewView?.height}")
        Log.d(TAG, "容器尺寸: ${activity.binding.containerFl.width}x${activity.binding.containerFl.height}")
        Log.d(TAG, "预览视图尺寸: ${activity.previewView?.width}x${activity.previewView?.height}")
    }

    /**
     * The three guide helpers select one mode button in the controller. onCreate posts them so
     * that they run after layout.
     */
    private fun showVideoButtonGuide(activity: ScanActivity) {
        activity.bottomButtonsController.selectButton(activity.binding.btnVideo)
    }

    private fun showArModeButtonGuide(activity: ScanActivity) {
        activity.bottomButtonsController.selectButton(activity.binding.btnArmode)
    }

    private fun showPhotoButtonGuide(activity: ScanActivity) {
        activity.bottomButtonsController.selectButton(activity.binding.btnPhoto)
    }

}
