package com.altetra.modelmodule.ui.merge.gltf.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.t3dgs.bean.crop.T3dgsPlane
import com.altetra.modelmodule.ui.merge.gltf.bean.GltfEditDataToApp
import com.altetra.modelmodule.ui.merge.gltf.bean.RescaleParam
import com.altetra.modelmodule.ui.merge.gltf.bean.Rotation
import com.altetra.modelmodule.ui.merge.gltf.bean.Vertices
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant
import com.altetra.modelmodule.ui.merge.gltf.weight.LoopScaleViewGltf
import com.ruffian.library.widget.RFrameLayout
import com.altetra.modelmodule.databinding.ViewGltfEditLayoutBinding
import com.altetra.modelmodule.ui.merge.gltf.edit.ActiveTool
import com.altetra.modelmodule.ui.merge.gltf.edit.ParamHistory
import com.altetra.modelmodule.ui.merge.gltf.edit.TintParamsMapper
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.util.SafeSPUtils
class GltfEditLayout : RFrameLayout {
    val TAG: String = "Gltf编辑页整体布局"
    private val uiScope = CoroutineScope(Dispatchers.Main)

    private val ioScope = CoroutineScope(Dispatchers.IO)

    // 记录历史
    private val rotationHistory = ParamHistory<Rotation>(
        deepClone = { TintParamsMapper.copyRotation(it) },
        isEqual = { left, right -> TintParamsMapper.rotationsEqual(left, right) }
    )

    private val cropHistory = ParamHistory<Vertices>(
        deepClone = { TintParamsMapper.copyVertices(it) },
        isEqual = { left, right -> TintParamsMapper.verticesEqual(left, right) }
    )

    private val rescaleHistory = ParamHistory<RescaleParam>(
        deepClone = { TintParamsMapper.copyRescaleParam(it) },
        isEqual = { left, right -> TintParamsMapper.rescaleParamsEqual(left, right) }
    )

    private val rescaleRecords = mutableListOf<RescaleParam>()

    val colorNormal = ColorUtils.getColor(com.belnovik.libcore.R.color.color_model_cache_legend_free_space)

    val colorPress = ColorUtils.getColor(com.belnovik.libcore.R.color.selectLeftColor)

    val colorWhite = ColorUtils.getColor(com.belnovik.libcore.R.color.ps_color_white)

    val colorBlack = ColorUtils.getColor(com.belnovik.libcore.R.color.color_black)

    val colorDisabledText = Color.parseColor("#BEBEBE")

    var binding: ViewGltfEditLayoutBinding = ViewGltfEditLayoutBinding.bind(
        View.inflate(
            context,
            com.altetra.modelmodule.R.layout.view_gltf_edit_layout,
            null
        )
    )

    init {
        addView(binding.root)
    }

    private var activeMode = MODE_NONE

    var plane: T3dgsPlane = T3dgsPlane()

    private var onWebMessage: ((String) -> Unit)? = null

    private var rotateAxis = ROTATE_AXIS_X

    private var cropAxis = CROP_AXIS_X

    private var cropXFlag = false

    private var cropYFlag = false

    private var cropZFlag = false

    private var rotateActive = false

    private var cropActive = false

    private var tintActive = false

    private var rescaleActive = false

    private var pendingReset = false

    private var onStateChanged: ((Boolean, Boolean) -> Unit)? = null

    private var heightAnimator: ValueAnimator? = null

    private var onRescaleUnitChange: (() -> Unit)? = null

    private var measureValue = ""
    private var unitMode = RescaleUnitMode.METERS

    private var measureState = MeasureState.COMPACT

    private var lastInputSnapshot = RescaleInputSnapshot()

    private var suppressTextChanges = false

    private var bottomInset = 0

    private var originalBottomMargin: Int? = null

    private var onRescaleSelection: ((Boolean) -> Unit)? = null

    private var onRescaleApply: ((Double) -> Boolean)? = null

    private var onRescaleHistoryApply: ((RescaleParam) -> Unit)? = null

    private var onResetAction: (() -> Unit)? = null

    private var touchPressed = false

    private lateinit var onMirrorChanges: (Boolean) -> Unit

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Must stay below the property declarations. Init blocks and initializers run in source order,
     * and initViews reads fields such as measureValue and unitMode.
     */
    init {
        initViews()
    }

    fun setOnWebMessage(onClick: (String) -> Unit) {
        onWebMessage = onClick
    }

    fun requestEditData() {
        onWebMessage?.invoke("{ \"eventType\": \"getEditData\" }")
    }

    /**
     * Order matters. The host reset runs first, then the web data is reset and the histories
     * reloaded from currentInitData. The active tool's enable flag is set again on the fresh data
     * before the full state is sent. Edit data is then requested back so the buttons follow the
     * reply.
     */
    fun resetAllEdits() {
        onResetAction?.invoke()
        onMirrorChanges(false)
        setRescaleButtonAlpha(false)
        setRescaleAlpha(false)
        clearRescaleHistory()
        GltfConstant.resetSendToWebData()
        pendingReset = false
        loadInitData()
        binding.layoutRotate.seekBarAngle.progress = ROTATION_OFFSET
        binding.layoutRotate.tvAngle.text = "0\u00b0"
        if (rotateActive) {
            GltfConstant.sendToWebData?.data?.enableRotation = true
        }
        if (cropActive) {
            GltfConstant.sendToWebData?.data?.enableCrop = true
        }
        if (tintActive) {
            GltfConstant.sendToWebData?.data?.enableTint = true
        }
        if (rescaleActive) {
            GltfConstant.sendToWebData?.data?.enableRescale = true
        }
        onWebMessage?.invoke(JSON.toJSONString(GltfConstant.sendToWebData))
        requestEditData()
        postButtonState()
    }

    /**
     * 设置裁剪模式
     * @param enable Boolean
     */
    fun sendCropModeToWeb(enable: Boolean) {
        GltfConstant.sendToWebData?.data?.enableCrop = enable
        GltfConstant.sendToWebData?.data?.enableRotation = false
        GltfConstant.sendToWebData?.data?.enableTint = false
        GltfConstant.sendToWebData?.data?.enableRescale = false
        GltfConstant.sendToWebData?.data?.enableEdit = true
        GltfConstant.updateSendToWebData()
        onWebMessage?.invoke(JSON.toJSONString(GltfConstant.sendToWebData))
    }

    /**
     * 设置旋转模式
     * @param enable Boolean
     */
    fun sendRotationModeToWeb(enable: Boolean) {
        GltfConstant.sendToWebData?.data?.enableRotation = enable
        GltfConstant.sendToWebData?.data?.enableCrop = false
        GltfConstant.sendToWebData?.data?.enableTint = false
        GltfConstant.sendToWebData?.data?.enableRescale = false
        GltfConstant.sendToWebData?.data?.enableEdit = true
        GltfConstant.updateSendToWebData()
        onWebMessage?.invoke(JSON.toJSONString(GltfConstant.sendToWebData))
    }

    /**
     * 设置调色模式
     * @param enable Boolean
     */
    fun sendTintModeToWeb(enable: Boolean) {
        GltfConstant.sendToWebData?.data?.enableTint = enable
        GltfConstant.sendToWebData?.data?.enableCrop = false
        GltfConstant.sendToWebData?.data?.enableRotation = false
        GltfConstant.sendToWebData?.data?.enableRescale = false
        GltfConstant.sendToWebData?.data?.enableEdit = true
        GltfConstant.updateSendToWebData()
        onWebMessage?.invoke(JSON.toJSONString(GltfConstant.sendToWebData))
    }

    /**
     * 设置比例模式
     * @param enable Boolean
     */
    fun sendRescaleModeToWeb(enable: Boolean) {
        GltfConstant.sendToWebData?.data?.enableRescale = enable
        GltfConstant.sendToWebData?.data?.enableTint = false
        GltfConstant.sendToWebData?.data?.enableCrop = false
        GltfConstant.sendToWebData?.data?.enableRotation = false
        GltfConstant.sendToWebData?.data?.enableEdit = true
        GltfConstant.updateSendToWebData()
        onWebMessage?.invoke(JSON.toJSONString(GltfConstant.sendToWebData))
    }

    @SuppressLint("SetTextI18n")
    fun receiveEditData(data: GltfEditDataToApp) {
        // The histories are seeded from the first reply only while empty, so later replies do not
        // overwrite the undo baseline.
        if (rotationHistory.isEmpty()) {
            rotationHistory.setInitial(data.rotation)
        }
        if (cropHistory.isEmpty()) {
            cropHistory.setInitial(data.vertices)
        }
        binding.viewTextureTint.restoreToningParam(data.toningParam)
        // While the rotate tool is active, data.rotation and the current axis value must be
        // non-null, or the !! throws. The slider is set in code here, so no rotation is sent back.
        if (rotateActive) {
            Log.i(TAG, "recFromWebEditData: 进入第一个旋转按钮的布局")
            when (rotateAxis) {
                ROTATE_AXIS_X -> {
                    binding.layoutRotate.seekBarAngle.progress = data.rotation?.x?.toInt()!! + ROTATION_OFFSET
                    binding.layoutRotate.tvAngle.text = "${data.rotation?.x?.toInt()!!}°" //显示角度
                }

                ROTATE_AXIS_Y -> {
                    binding.layoutRotate.seekBarAngle.progress = data.rotation?.y?.toInt()!! + ROTATION_OFFSET
                    binding.layoutRotate.tvAngle.text = "${data.rotation?.y?.toInt()!!}°" //显示角度
                }

                ROTATE_AXIS_Z -> {
                    binding.layoutRotate.seekBarAngle.progress = data.rotation?.z?.toInt()!! + ROTATION_OFFSET
                    binding.layoutRotate.tvAngle.text = "${data.rotation?.z?.toInt()!!}°" //显示角度
                }
            }
            updateResetButtons()
        }
        if (cropActive) {
            Log.i(TAG, "recFromWebEditData: 进入第二个裁切按钮的布局")
            if (GltfConstant.myTintReset() && GltfConstant.cropReset() && GltfConstant.rotateReset()&&GltfConstant.rescaleReset()) {
                binding.tvReset.alpha = DISABLED_ALPHA
                binding.tvReset.isEnabled = false
                binding.tvReset.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.color_grey))
            } else {
                binding.tvReset.alpha = ENABLED_ALPHA
                binding.tvReset.isEnabled = true
                binding.tvReset.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.color_black))
            }
            updateResetButtons()
        }
        if(tintActive){
            Log.i(TAG, "recFromWebEditData: 进入第三个调色按钮的布局")
            updateResetButtons()
        }
        // Set only after a crop drag finishes. The vertices returned by that reply become the next
        // crop history entry.
        if (pendingReset) {
            pendingReset = false
            cropHistory.update(data.vertices?.let { TintParamsMapper.copyVertices(it) })
        }
        postButtonState()
    }

    /**
     * setRescaleButtons(reset, save) is applied in order, and the later call wins. If rotation and
     * tint are both unchanged, everything is disabled unless crop changed. Any change enables
     * reset. A tint change always enables save and turns mirroring on. isUnCrop disables save
     * unless tint changed. isOverCrop disables save last of all. A rescale change re-enables
     * reset, and enables save only for a recorded rescale value that is not over-cropped.
     */
    fun updateResetButtons() {
        val rotateReset = GltfConstant.rotateReset()
        val cropReset = GltfConstant.cropReset()
        val tintReset = GltfConstant.myTintReset()
        val scaleReset = GltfConstant.rescaleReset()
        setRescaleButtons(false, false)
        if (rotateReset &&tintReset) {
            // onMirrorChanges is lateinit. This method and resetAllEdits throw if
            // setOnMirrorChange has not been called; resetAll checks first.
            onMirrorChanges(false)
            if (cropReset){
                setRescaleButtons(false, false)
            }else{
                if (GltfConstant.isUnCrop) {
                    setRescaleButtons(true, false)
                } else {
                    setRescaleButtons(true, true)
                }
                if (GltfConstant.isOverCrop) {
                    setRescaleButtons(true, false)
                }
            }
        } else {
            if (GltfConstant.isUnCrop) {
                setRescaleButtons(true, false)
            } else {
                setRescaleButtons(true, true)
            }
            if (!tintReset) {
                onMirrorChanges(true)
                setRescaleButtons(true, true)
            }else{
                onMirrorChanges(false)
            }

            if (GltfConstant.isOverCrop) {
                setRescaleButtons(true, false)
            }
        }

        if (!scaleReset){
            binding.tvReset.alpha = ENABLED_ALPHA
            binding.tvReset.isEnabled = true
            binding.tvReset.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.color_black))
            if (containsRescaleParam()&&!GltfConstant.isOverCrop){
                binding.btnSave.alpha = ENABLED_ALPHA
                binding.btnSave.isEnabled = true
            }
        }
    }

    private fun setRescaleButtons(resetEnabled: Boolean, saveEnabled: Boolean) {
        binding.tvReset.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.color_black))
        binding.tvReset.alpha = if (resetEnabled) ENABLED_ALPHA else DISABLED_ALPHA
        binding.tvReset.isEnabled = resetEnabled
        binding.btnSave.alpha = if (saveEnabled) ENABLED_ALPHA else DISABLED_ALPHA
        binding.btnSave.isEnabled = saveEnabled
    }

    private fun containsRescaleParam(): Boolean {
        val rescaleParam = GltfConstant.sendToWebData?.data?.rescaleParam ?: return false
        return rescaleRecords.any { TintParamsMapper.rescaleParamsEqual(it, rescaleParam) }
    }

    /**
     * Null params are ignored. Values equal to one already recorded are not added again. A copy is
     * stored rather than the caller's object.
     */
    fun addRescaleRecord(param: RescaleParam?) {
        val copy = param?.let { TintParamsMapper.copyRescaleParam(it) } ?: return
        if (rescaleRecords.any { TintParamsMapper.rescaleParamsEqual(it, copy) }) return
        rescaleRecords.add(copy)
    }

    /**
     * The flags are meant to be exclusive through resetModeFlags. If more than one is set, rotate
     * wins, then crop, then tint, then rescale.
     */
    val activeTool: ActiveTool
        get() = if (rotateActive) ActiveTool.ROTATE

        else if (cropActive) ActiveTool.CROP

        else if (tintActive) ActiveTool.TEXTURE

        else if (rescaleActive) ActiveTool.RESCALE

        else ActiveTool.NONE

    /**
     * When the history has nothing further, previous or next returns null and nothing is applied,
     * but the button state is still refreshed.
     */
    fun applyPreviousState() {
        when (activeTool) {
            ActiveTool.ROTATE -> rotationHistory.previous()?.let { applyRotation(it) }
            ActiveTool.CROP -> cropHistory.previous()?.let { applyCropVertices(it) }
            ActiveTool.TEXTURE -> binding.viewTextureTint.undo()
            ActiveTool.RESCALE -> rescaleHistory.previous()?.let { applyRescaleHistory(it) }
            ActiveTool.NONE ->{}
        }
        postButtonState()
    }

    fun applyNextState() {
        when (activeTool) {
            ActiveTool.ROTATE -> rotationHistory.next()?.let { applyRotation(it) }
            ActiveTool.CROP -> cropHistory.next()?.let { applyCropVertices(it) }
            ActiveTool.TEXTURE -> binding.viewTextureTint.redo()
            ActiveTool.RESCALE -> rescaleHistory.next()?.let { applyRescaleHistory(it) }
            ActiveTool.NONE ->{}
        }
        postButtonState()
    }

    /**
     * The callback is posted so it runs on the main thread after the current pass, even when
     * called from ioScope in applyRotationAngle.
     */
    private fun postButtonState() {
        val next: Boolean
        val previous: Boolean
        when (activeTool) {
            ActiveTool.ROTATE -> {
                previous = rotationHistory.canUndo()
                next = rotationHistory.canRedo()
            }

            ActiveTool.CROP -> {
                previous = cropHistory.canUndo()
                next = cropHistory.canRedo()
            }

            ActiveTool.TEXTURE -> {
                previous = binding.viewTextureTint.canUndo()
                next = binding.viewTextureTint.canRedo()
            }

            ActiveTool.RESCALE -> {
                previous = rescaleHistory.canUndo()
                next = rescaleHistory.canRedo()
            }

            ActiveTool.NONE ->{
                previous = false
                next = false
            }
        }
        binding.root.post { onStateChanged?.invoke(previous, next) }
    }

    private fun applyRotation(rotation: Rotation) {
        GltfConstant.currentInitData?.rotation = TintParamsMapper.copyRotation(rotation)
        GltfConstant.updateSendToWebData()
        updateRotationText(rotation)
        onWebMessage?.invoke(JSON.toJSONString(GltfConstant.sendToWebData))
        requestEditDataSync()
    }

    private fun applyCropVertices(vertices: Vertices) {
        GltfConstant.currentInitData?.vertices = TintParamsMapper.copyVertices(vertices)
        GltfConstant.updateSendToWebData()
        onWebMessage?.invoke(JSON.toJSONString(GltfConstant.sendToWebData))
        requestEditDataSync()
    }

    private fun applyRescaleHistory(param: RescaleParam) {
        refreshRescaleInputs(applyRescaleParam = true)
        onRescaleHistoryApply?.invoke(TintParamsMapper.copyRescaleParam(param))
    }

    fun refreshTintPanel() {
        binding.viewTextureTint.applyAutoTune()
    }

    fun resetTintPanel() {
        binding.viewTextureTint.reset()
        updateResetButtons()
    }

    /**
     * 设置旋转角度值
     * @param value Int
     */
    fun applyRotationAngle(value: Int) {
        // The seek bar is offset by ROTATION_OFFSET: progress 180 is 0°, progress 270 is 90° and
        // progress 0 is -180°.
        val deg = value - ROTATION_OFFSET
        when (rotateAxis) {
            ROTATE_AXIS_X -> GltfConstant.sendToWebData?.data?.rotation?.x = deg.toDouble()
            ROTATE_AXIS_Y -> GltfConstant.sendToWebData?.data?.rotation?.y = deg.toDouble()
            ROTATE_AXIS_Z -> GltfConstant.sendToWebData?.data?.rotation?.z = deg.toDouble()
        }
        GltfConstant.updateSendToWebData()
        onWebMessage?.invoke(JSON.toJSONString(GltfConstant.sendToWebData))
        requestEditDataSync()
        uiScope.launch {
            delay(SYNC_DELAY_MS)
            ioScope.launch {
                // The rotation is pushed into history 50 ms after the value is sent, via ioScope.
                // The button refresh runs only when update reports a change. postButtonState posts
                // to the view, so the listener still runs on the main thread.
                if (rotationHistory.update(GltfConstant.sendToWebData?.data?.rotation)) {
                    postButtonState()
                }
            }
        }
    }

    private fun requestEditDataSync() {
        uiScope.launch {
            delay(SYNC_DELAY_MS)
            requestEditData()
        }
    }

    /**
     * The step returned is the box extent on the current crop axis divided by 300, and the value
     * argument does not affect it. With max.x 1.5 and min.x -1.5 the step is 3 / 300 = 0.01.
     * Missing vertices count as 0, which gives a step of 0. On the Y axis the value also shifts
     * plane.y by value × 0.01; for example, 5 adds 0.05.
     */
    private fun cropAccumulateDelta(value: Int): Double {
        return when (cropAxis) {
            CROP_AXIS_Z -> {
                val z1 = GltfConstant.sendToWebData?.data?.vertices?.max?.z ?: 0.0
                val z2 = GltfConstant.sendToWebData?.data?.vertices?.min?.z ?: 0.0
                val compute = abs(z1 - z2) / CROP_SCALE_DIVISOR
                Log.i(TAG, "发送前z1值:" + z1 + ",z2值:" + z2 + ",最终结果:" + compute)
                compute
            }

            CROP_AXIS_Y -> {
                plane.y = plane.y + value * 0.01
                val y1 = GltfConstant.sendToWebData?.data?.vertices?.max?.y ?: 0.0
                val y2 = GltfConstant.sendToWebData?.data?.vertices?.min?.y ?: 0.0
                val compute = abs(y1 - y2) / CROP_SCALE_DIVISOR
                Log.i(TAG, "发送前y1值:" + y1 + ",y2值:" + y2 + ",最终结果:" + compute)
                compute
            }

            CROP_AXIS_X -> {
                val x1 = GltfConstant.sendToWebData?.data?.vertices?.max?.x ?: 0.0
                val x2 = GltfConstant.sendToWebData?.data?.vertices?.min?.x ?: 0.0
                val compute = abs(x1 - x2) / CROP_SCALE_DIVISOR
                Log.i(TAG, "发送前x1值:" + x1 + ",x2值:" + x2 + ",最终结果:" + compute)
                compute
            }

            else -> 0.0
        }
    }

    /**
     * 发送裁剪累加事件（负方向）
     * @param value Int
     */
    fun sendCropAccumulateDown(value: Int) {
        // MODE_ROTATE_Y is the mode that shows the crop panel (see showModePanel), so loop-scale
        // drags only send crop steps while that panel is active.
        if (activeMode != MODE_ROTATE_Y) return
        val accumuParam = cropAccumulateDelta(value)
        onWebMessage?.invoke("""{"eventType":"cropAccumu","data":${-accumuParam}}""")
        requestEditDataSync()
    }

    /**
     * 发送裁剪累加事件（正方向）
     * @param value Int
     */
    fun sendCropAccumulateUp(value: Int) {
        if (activeMode != MODE_ROTATE_Y) return
        val accumuParam = cropAccumulateDelta(value)
        onWebMessage?.invoke("""{"eventType":"cropAccumu","data":${accumuParam}}""")
        requestEditDataSync()
    }

    /**
     * 发送裁剪轴事件
     * @param value String
     * @param enabled Boolean
     */
    fun sendCropAxisEvent(value: String, enabled: Boolean) {
        // Callers pass "x1", "y1" or "z1". enabled keeps the "1" side and disabled sends the "2"
        // side.
        val axisValue = when (value) {
            "x1" -> if (enabled) "x1" else "x2"
            "y1" -> if (enabled) "y1" else "y2"
            "z1" -> if (enabled) "z1" else "z2"
            else -> ""
        }

        updateResetButtons()
        val json = """{"eventType":"setAxis","data":"$axisValue"}"""
        onWebMessage?.invoke(json)
        requestEditDataSync()
    }

    // 切换当前裁剪轴的方向
    private fun toggleCropDirection() {
        when (cropAxis) {
            CROP_AXIS_X -> {
                val wasSet = cropXFlag
                cropXFlag = !wasSet
                val icon = if (wasSet) com.altetra.modelmodule.R.mipmap.icon_gltf_crop_x_selected1
                else com.altetra.modelmodule.R.mipmap.icon_gltf_crop_x_selected2
                Glide.with(binding.root.context).load(icon).into(binding.layoutCrop.ivCropX)
                sendCropAxisEvent("x1", cropXFlag)
            }

            CROP_AXIS_Y -> {
                val wasSet = cropYFlag
                cropYFlag = !wasSet
                val icon = if (wasSet) com.altetra.modelmodule.R.mipmap.icon_gltf_crop_y_selected1
                else com.altetra.modelmodule.R.mipmap.icon_gltf_crop_y_selected2
                Glide.with(binding.root.context).load(icon).into(binding.layoutCrop.ivCropY)
                sendCropAxisEvent("y1", cropYFlag)
            }

            CROP_AXIS_Z -> {
                val wasSet = cropZFlag
                cropZFlag = !wasSet
                val icon = if (wasSet) com.altetra.modelmodule.R.mipmap.icon_gltf_crop_z_selected1
                else com.altetra.modelmodule.R.mipmap.icon_gltf_crop_z_selected2
                Glide.with(binding.root.context).load(icon).into(binding.layoutCrop.ivCropZ)
                sendCropAxisEvent("z1", cropZFlag)
            }
        }
    }

    private fun initViews() {
        binding.tvReset.alpha = 0.4f
        binding.tvReset.isEnabled = false

        binding.btnSave.alpha = 0.4f
        binding.btnSave.isEnabled = false

        binding.viewTextureTint.setWebMessageListener { msg -> onWebMessage?.invoke(msg) }

        val transparent = ColorUtils.getColor(com.belnovik.libcore.R.color.ps_color_transparent)

        // setActiveMode and resetModeFlags run now, but the tool's own flag flips only in the
        // launched coroutine. Dispatchers.Main dispatches after this handler returns, so panel
        // code run during setActiveMode still sees the old flag.
        binding.btnRotate.setOnClickListener {
            if (rotateActive) {
                setActiveMode(MODE_NONE)
                resetModeFlags(MODE_ROTATE_X)
            } else {
                setActiveMode(MODE_ROTATE_X)
                resetModeFlags(MODE_ROTATE_X)
            }
            uiScope.launch {
                rotateActive = !rotateActive
                sendRotationModeToWeb(rotateActive)
                postButtonState()
            }
        }
        binding.btnCrop.setOnClickListener {
            if (cropActive) {
                setActiveMode(MODE_NONE)
                resetModeFlags(MODE_ROTATE_Y)
            } else {
                setActiveMode(MODE_ROTATE_Y)
                resetModeFlags(MODE_ROTATE_Y)
            }
            uiScope.launch {
                cropActive = !cropActive
                sendCropModeToWeb(cropActive)
                postButtonState()
            }
        }
        binding.btnTint.setOnClickListener {
            if (tintActive) {
                setActiveMode(MODE_NONE)
                resetModeFlags(MODE_ROTATE_Z)
            } else {
                setActiveMode(MODE_ROTATE_Z)
                resetModeFlags(MODE_ROTATE_Z)
            }
            uiScope.launch {
                tintActive = !tintActive
                sendTintModeToWeb(tintActive)
                postButtonState()
            }
        }
        // The new state is captured before launching, so the coroutine sets a fixed value instead
        // of toggling whatever the flag is by then. The rescale path notifies selection itself,
        // because resetModeFlags(MODE_RESCALE) does not.
        binding.btnRescale.setOnClickListener {
            val newActive = !rescaleActive
            if (newActive) {
                notifySelectionChanged(true)
                setActiveMode(MODE_RESCALE)
                resetModeFlags(MODE_RESCALE)
            } else {
                notifySelectionChanged(false)
                setActiveMode(MODE_NONE)
                resetModeFlags(MODE_RESCALE)
            }
            uiScope.launch {
                rescaleActive = newActive
                sendRescaleModeToWeb(newActive)
                postButtonState()
            }
        }

        // Alpha serves as the enabled marker here. Dropping it to 0.4 before the reset means a
        // second tap ignores the click until the buttons are recomputed.
        binding.tvReset.setOnClickListener {
            if (it.alpha != 1.0f) return@setOnClickListener
            it.alpha = 0.4f
            resetAllEdits()
        }

        binding.btnRotate.helper.setBackgroundColorNormal(transparent)
        binding.btnCrop.helper.setBackgroundColorNormal(transparent)
        binding.btnTint.helper.setBackgroundColorNormal(transparent)
        binding.btnRescale.helper.setBackgroundColorNormal(transparent)

        setupRotateListeners()
        setupCropListeners()
        setupTintListeners()
        setupRescaleListeners()
    }

    /**
     * Applies an axis chosen by the web side. animate = false keeps setCropAxis from resetting
     * flags and sending a setAxis event back. The "2" side clears the flag and shows selected1;
     * the "1" side sets it and shows selected2.
     */
    fun onCropEvent(eventData: String) {
        when (eventData) {
            "x1", "x2" -> {
                val icon: Int
                setCropAxis(CROP_AXIS_X, animate = false)
                if (eventData == "x2") {
                    cropXFlag = false
                    icon = com.altetra.modelmodule.R.mipmap.icon_gltf_crop_x_selected1
                } else {
                    cropXFlag = true
                    icon = com.altetra.modelmodule.R.mipmap.icon_gltf_crop_x_selected2
                }
                Glide.with(binding.root.context).load(icon).into(binding.layoutCrop.ivCropX)
            }

            "y1", "y2" -> {
                val icon: Int
                setCropAxis(CROP_AXIS_Y, animate = false)
                if (eventData == "y2") {
                    cropYFlag = false
                    icon = com.altetra.modelmodule.R.mipmap.icon_gltf_crop_y_selected1
                } else {
                    cropYFlag = true
                    icon = com.altetra.modelmodule.R.mipmap.icon_gltf_crop_y_selected2
                }
                Glide.with(binding.root.context).load(icon).into(binding.layoutCrop.ivCropY)
            }

            "z1", "z2" -> {
                val icon: Int
                setCropAxis(CROP_AXIS_Z, animate = false)
                if (eventData == "z2") {
                    cropZFlag = false
                    icon = com.altetra.modelmodule.R.mipmap.icon_gltf_crop_z_selected1
                } else {
                    cropZFlag = true
                    icon = com.altetra.modelmodule.R.mipmap.icon_gltf_crop_z_selected2
                }
                Glide.with(binding.root.context).load(icon).into(binding.layoutCrop.ivCropZ)
            }
        }
    }

    private fun resetViewTransform() {
        translationY = 0f
        alpha = 1f
        binding.layoutBottom.translationY = 0f
        resetContentTransform()
    }

    private fun cancelAnimations() {
        binding.layoutContent.animate().cancel()
        heightAnimator?.cancel()
        heightAnimator = null
    }

    /**
     * Prefers the bottom bar's height, then this view's, and 0 when neither is laid out; callers
     * skip the slide on 0.
     */
    private fun getContainerHeight(): Int {
        return binding.layoutBottom.height.takeIf { it > 0 } ?: height.takeIf { it > 0 } ?: 0
    }

    private fun setContentContainerHeight(height: Int) {
        val params = binding.layoutContent.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        params.height = height
        binding.layoutContent.layoutParams = params
    }

    /**
     * The height argument only chooses between WRAP_CONTENT (above 0) and 0; its pixel value is
     * never used. After an animation the container therefore goes back to sizing to its content.
     */
    private fun setContentHeight(height: Int) {
        val params = binding.layoutContent.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.height = if (height > 0) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        binding.layoutContent.layoutParams = params
    }

    private fun setActiveMode(mode: Int, animate: Boolean = true) {
        val previousMode = activeMode
        activeMode = mode
        val transparent = ColorUtils.getColor(com.belnovik.libcore.R.color.ps_color_transparent)
        val selectLeftColor = ColorUtils.getColor(com.belnovik.libcore.R.color.selectLeftColor)
        when (mode) {
            MODE_NONE -> {
                binding.btnRotate.helper.setBackgroundColorNormal(transparent)
                binding.btnCrop.helper.setBackgroundColorNormal(transparent)
                binding.btnTint.helper.setBackgroundColorNormal(transparent)
                binding.btnRescale.helper.setBackgroundColorNormal(transparent)
                binding.ivRotate.clearColorFilter()
                binding.ivCrop.clearColorFilter()
                binding.ivTint.clearColorFilter()
                binding.ivRescale.clearColorFilter()
                binding.tvRotate.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
                binding.tvCrop.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
                binding.tvTint.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
                binding.tvRescale.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
            }

            MODE_ROTATE_X -> {
                binding.ivRotate.setColorFilter(-1, PorterDuff.Mode.SRC_IN)
                binding.ivCrop.clearColorFilter()
                binding.ivTint.clearColorFilter()
                binding.ivRescale.clearColorFilter()
                binding.tvRotate.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.ps_color_white))
                binding.tvCrop.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
                binding.tvTint.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
                binding.tvRescale.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
                binding.btnRotate.helper.setBackgroundColorNormal(selectLeftColor)
                binding.btnCrop.helper.setBackgroundColorNormal(transparent)
                binding.btnTint.helper.setBackgroundColorNormal(transparent)
                binding.btnRescale.helper.setBackgroundColorNormal(transparent)
            }

            MODE_ROTATE_Y -> {
                binding.ivRotate.clearColorFilter()
                binding.ivCrop.setColorFilter(-1, PorterDuff.Mode.SRC_IN)
                binding.ivTint.clearColorFilter()
                binding.ivRescale.clearColorFilter()
                binding.tvRotate.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
                binding.tvCrop.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.ps_color_white))
                binding.tvTint.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
                binding.tvRescale.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
                binding.btnRotate.helper.setBackgroundColorNormal(transparent)
                binding.btnCrop.helper.setBackgroundColorNormal(selectLeftColor)
                binding.btnTint.helper.setBackgroundColorNormal(transparent)
                binding.btnRescale.helper.setBackgroundColorNormal(transparent)
            }

            MODE_ROTATE_Z -> {
                binding.ivRotate.clearColorFilter()
                binding.ivCrop.clearColorFilter()
                binding.ivTint.setColorFilter(-1, PorterDuff.Mode.SRC_IN)
                binding.ivRescale.clearColorFilter()
                binding.tvRotate.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
                binding.tvCrop.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
                binding.tvTint.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.ps_color_white))
                binding.tvRescale.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
                binding.btnRotate.helper.setBackgroundColorNormal(transparent)
                binding.btnCrop.helper.setBackgroundColorNormal(transparent)
                binding.btnTint.helper.setBackgroundColorNormal(selectLeftColor)
                binding.btnRescale.helper.setBackgroundColorNormal(transparent)
            }

            MODE_RESCALE -> {
                binding.ivRotate.clearColorFilter()
                binding.ivCrop.clearColorFilter()
                binding.ivTint.clearColorFilter()
                binding.ivRescale.setColorFilter(-1, PorterDuff.Mode.SRC_IN)
                binding.tvRotate.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
                binding.tvCrop.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
                binding.tvTint.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.send_dialog_text_color))
                binding.tvRescale.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.ps_color_white))
                binding.btnRotate.helper.setBackgroundColorNormal(transparent)
                binding.btnCrop.helper.setBackgroundColorNormal(transparent)
                binding.btnTint.helper.setBackgroundColorNormal(transparent)
                binding.btnRescale.helper.setBackgroundColorNormal(selectLeftColor)
            }
        }
        animateContentHeight(previousMode, mode, animate && visibility == VISIBLE)
    }

    /**
     * startHeight is the current laid-out height, or the measured previous panel when nothing is
     * laid out yet. Leaving to MODE_NONE shrinks the height while the old panel slides out; the
     * panels are hidden only after the fade. Entering from MODE_NONE shows the new panel first,
     * pins the container to startHeight and grows it. Switching between panels slides the old one
     * out before swapping and growing.
     */
    private fun animateContentHeight(previousMode: Int, mode: Int, animate: Boolean) {
        // Earlier animations are cancelled first. A cancelled ViewPropertyAnimator does not run
        // its withEndAction, so an interrupted switch never swaps panels late; this call's own
        // showModePanel does the swap instead.
        cancelAnimations()
        val startHeight = binding.layoutContent.height.takeIf { it > 0 } ?: measureRowHeight(previousMode)
        val endHeight = measureRowHeight(mode)

        if (!animate || previousMode == mode) {
            showModePanel(mode)
            setContentHeight(endHeight)
            return
        }

        val isEntering = previousMode == MODE_NONE
        val isExiting = mode == MODE_NONE
        // The offset is the direction times 20 dp. At density 3 that is 60 px. Going from mode 0
        // to mode 3, the old panel slides to -60 and the new one enters from +60. Going from mode
        // 3 to mode 0, both directions flip.
        val offset = getScrollDirection(previousMode, mode) * dpToPx(SPACING_DP)
        if (isEntering || isExiting) {
            if (!isEntering) {
                animateHeight(startHeight, endHeight)
                animateOut(-offset) {
                    showModePanel(mode)
                    resetContentTransform()
                }
            } else {
                showModePanel(mode)
                setContentContainerHeight(startHeight)
                animateHeight(startHeight, endHeight)
                animateIn(offset)
            }
        } else {
            animateOut(-offset) {
                showModePanel(mode)
                setContentContainerHeight(startHeight)
                animateHeight(startHeight, endHeight)
                animateIn(offset)
            }
        }
    }

    /**
     * An animator's onAnimationEnd also fires after cancel. The canceled flag keeps a cancelled
     * animation from snapping the container back to WRAP_CONTENT over the height a newer animation
     * is setting.
     */
    private fun animateHeight(start: Int, end: Int) {
        if (start == end) {
            setContentHeight(end)
            return
        }
        heightAnimator?.cancel()
        heightAnimator = null
        setContentContainerHeight(start)
        var canceled = false
        val animator = ValueAnimator.ofInt(start, end).apply {
            duration = ANIM_MEDIUM_MS
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener { setContentContainerHeight(it.animatedValue as Int) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    heightAnimator = null
                    if (!canceled) {
                        setContentHeight(end)
                    }
                }
            })
        }
        animator.start()
        heightAnimator = animator
    }

    private fun animateOut(offset: Float, onEnd: () -> Unit) {
        binding.layoutContent.animate()
            .alpha(0f)
            .translationX(offset)
            .setDuration(ANIM_FAST_MS)
            .setInterpolator(FastOutSlowInInterpolator())
            .withEndAction { onEnd() }
            .start()
    }

    private fun animateIn(offset: Float) {
        binding.layoutContent.alpha = 0f
        binding.layoutContent.translationX = offset
        binding.layoutContent.animate()
            .alpha(1f)
            .translationX(0f)
            .setDuration(ANIM_MEDIUM_MS)
            .setInterpolator(FastOutSlowInInterpolator())
            .start()
    }

    private fun resetContentTransform() {
        binding.layoutContent.alpha = 1f
        binding.layoutContent.translationX = 0f
    }

    private fun getScrollDirection(previousMode: Int, mode: Int): Float {
        if (previousMode == MODE_NONE || mode == MODE_NONE) return 1f
        return if (mode > previousMode) 1f else -1f
    }

    /**
     * Truncates, so 20 dp at density 2.625 is 52 px, not 53.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Requesting edit data makes the reply reposition the slider to the angle on the newly chosen
     * axis.
     */
    private fun setRotateAxis(axis: Int) {
        rotateAxis = axis
        when (axis) {
            ROTATE_AXIS_X -> {
                binding.layoutRotate.btnRotateX.helper.setBackgroundColorNormal(colorPress)
                binding.layoutRotate.btnRotateY.helper.setBackgroundColorNormal(colorNormal)
                binding.layoutRotate.btnRotateZ.helper.setBackgroundColorNormal(colorNormal)
                binding.layoutRotate.tvRotateX.setTextColor(colorWhite)
                binding.layoutRotate.tvRotateY.setTextColor(colorBlack)
                binding.layoutRotate.tvRotateZ.setTextColor(colorBlack)
                Glide.with(binding.root.context)
                    .load(com.belnovik.libcore.R.mipmap.icon_gltf_rotate_x_selected)
                    .into(binding.layoutRotate.ivRotateX)
                Glide.with(binding.root.context)
                    .load(com.belnovik.libcore.R.mipmap.icon_gltf_rotate_y_unselect)
                    .into(binding.layoutRotate.ivRotateY)
                Glide.with(binding.root.context)
                    .load(com.belnovik.libcore.R.mipmap.icon_gltf_rotate_z_unselect)
                    .into(binding.layoutRotate.ivRotateZ)
            }

            ROTATE_AXIS_Y -> {
                binding.layoutRotate.btnRotateX.helper.setBackgroundColorNormal(colorNormal)
                binding.layoutRotate.btnRotateY.helper.setBackgroundColorNormal(colorPress)
                binding.layoutRotate.btnRotateZ.helper.setBackgroundColorNormal(colorNormal)
                binding.layoutRotate.tvRotateX.setTextColor(colorBlack)
                binding.layoutRotate.tvRotateY.setTextColor(colorWhite)
                binding.layoutRotate.tvRotateZ.setTextColor(colorBlack)
                Glide.with(binding.root.context)
                    .load(com.belnovik.libcore.R.mipmap.icon_gltf_rotate_x_unselect)
                    .into(binding.layoutRotate.ivRotateX)
                Glide.with(binding.root.context)
                    .load(com.belnovik.libcore.R.mipmap.icon_gltf_rotate_y_selected)
                    .into(binding.layoutRotate.ivRotateY)
                Glide.with(binding.root.context)
                    .load(com.belnovik.libcore.R.mipmap.icon_gltf_rotate_z_unselect)
                    .into(binding.layoutRotate.ivRotateZ)
            }

            ROTATE_AXIS_Z -> {
                binding.layoutRotate.btnRotateX.helper.setBackgroundColorNormal(colorNormal)
                binding.layoutRotate.btnRotateY.helper.setBackgroundColorNormal(colorNormal)
                binding.layoutRotate.btnRotateZ.helper.setBackgroundColorNormal(colorPress)
                binding.layoutRotate.tvRotateX.setTextColor(colorBlack)
                binding.layoutRotate.tvRotateY.setTextColor(colorBlack)
                binding.layoutRotate.tvRotateZ.setTextColor(colorWhite)
                Glide.with(binding.root.context)
                    .load(com.belnovik.libcore.R.mipmap.icon_gltf_rotate_x_unselect)
                    .into(binding.layoutRotate.ivRotateX)
                Glide.with(binding.root.context)
                    .load(com.belnovik.libcore.R.mipmap.icon_gltf_rotate_y_unselect)
                    .into(binding.layoutRotate.ivRotateY)
                Glide.with(binding.root.context)
                    .load(com.belnovik.libcore.R.mipmap.icon_gltf_rotate_z_selected)
                    .into(binding.layoutRotate.ivRotateZ)

            }
        }
        requestEditData()
    }

    @SuppressLint("SetTextI18n")
    private fun updateRotationText(rotation: Rotation) {
        val value = when (rotateAxis) {
            ROTATE_AXIS_X -> rotation.x.toInt()
            ROTATE_AXIS_Y -> rotation.y.toInt()
            ROTATE_AXIS_Z -> rotation.z.toInt()
            else -> 0
        }
        binding.layoutRotate.seekBarAngle.progress = value + ROTATION_OFFSET
        binding.layoutRotate.tvAngle.text = "$value°"

    }

    /**
     * animate here also controls side effects. When true, as from a button tap, all direction
     * flags reset and the axis is sent with its "2" side. When false, as from onCropEvent or
     * showModePanel, only the styling changes.
     */
    private fun setCropAxis(axis: Int, animate: Boolean = true) {
        cropAxis = axis
        val colorNormal = ColorUtils.getColor(com.belnovik.libcore.R.color.color_model_cache_legend_free_space)
        val colorPress = ColorUtils.getColor(com.belnovik.libcore.R.color.selectLeftColor)
        when (axis) {
            CROP_AXIS_Z -> {
                plane.axisValue = "Z"
                binding.layoutCrop.btnCropZ.helper.setBackgroundColorNormal(colorPress)
                binding.layoutCrop.btnCropY.helper.setBackgroundColorNormal(colorNormal)
                binding.layoutCrop.btnCropX.helper.setBackgroundColorNormal(colorNormal)
                binding.layoutCrop.tvCropZ.setTextColor(colorWhite)
                binding.layoutCrop.tvCropY.setTextColor(colorBlack)
                binding.layoutCrop.tvCropX.setTextColor(colorBlack)
                Glide.with(binding.root.context)
                    .load(com.altetra.modelmodule.R.mipmap.icon_gltf_crop_z_selected1)
                    .into(binding.layoutCrop.ivCropZ)
                Glide.with(binding.root.context)
                    .load(com.altetra.modelmodule.R.mipmap.icon_gltf_crop_y_unselect)
                    .into(binding.layoutCrop.ivCropY)
                Glide.with(binding.root.context)
                    .load(com.altetra.modelmodule.R.mipmap.icon_gltf_crop_x_unselect)
                    .into(binding.layoutCrop.ivCropX)
                if (animate) {
                    cropYFlag = false
                    cropZFlag = false
                    cropXFlag = false
                    sendCropAxisEvent("z1", false)
                }
            }

            CROP_AXIS_Y -> {
                plane.axisValue = "Y"
                binding.layoutCrop.btnCropZ.helper.setBackgroundColorNormal(colorNormal)
                binding.layoutCrop.btnCropY.helper.setBackgroundColorNormal(colorPress)
                binding.layoutCrop.btnCropX.helper.setBackgroundColorNormal(colorNormal)
                binding.layoutCrop.tvCropZ.setTextColor(colorBlack)
                binding.layoutCrop.tvCropY.setTextColor(colorWhite)
                binding.layoutCrop.tvCropX.setTextColor(colorBlack)
                Glide.with(binding.root.context)
                    .load(com.altetra.modelmodule.R.mipmap.icon_gltf_crop_z_unselect)
                    .into(binding.layoutCrop.ivCropZ)
                Glide.with(binding.root.context)
                    .load(com.altetra.modelmodule.R.mipmap.icon_gltf_crop_y_selected1)
                    .into(binding.layoutCrop.ivCropY)
                Glide.with(binding.root.context)
                    .load(com.altetra.modelmodule.R.mipmap.icon_gltf_crop_x_unselect)
                    .into(binding.layoutCrop.ivCropX)
                if (animate) {
                    cropYFlag = false
                    cropZFlag = false
                    cropXFlag = false
                    sendCropAxisEvent("y1", false)
                }
            }

            CROP_AXIS_X -> {
                plane.axisValue = "x"
                binding.layoutCrop.btnCropX.helper.setBackgroundColorNormal(colorPress)
                binding.layoutCrop.btnCropY.helper.setBackgroundColorNormal(colorNormal)
                binding.layoutCrop.btnCropZ.helper.setBackgroundColorNormal(colorNormal)
                binding.layoutCrop.tvCropX.setTextColor(colorWhite)
                binding.layoutCrop.tvCropY.setTextColor(colorBlack)
                binding.layoutCrop.tvCropZ.setTextColor(colorBlack)
                Glide.with(binding.root.context)
                    .load(com.altetra.modelmodule.R.mipmap.icon_gltf_crop_x_selected1)
                    .into(binding.layoutCrop.ivCropX)
                Glide.with(binding.root.context)
                    .load(com.altetra.modelmodule.R.mipmap.icon_gltf_crop_y_unselect)
                    .into(binding.layoutCrop.ivCropY)
                Glide.with(binding.root.context)
                    .load(com.altetra.modelmodule.R.mipmap.icon_gltf_crop_z_unselect)
                    .into(binding.layoutCrop.ivCropZ)
                if (animate) {
                    cropYFlag = false
                    cropZFlag = false
                    cropXFlag = false

                    sendCropAxisEvent("x1", false)
                }
            }
        }
    }

    /**
     * Leaving rescale drops input focus and the extra bottom margin. Reshowing a panel restyles
     * its axis. Crop uses animate = false, so reshowing neither resets directions nor sends
     * setAxis. Rotate re-requests edit data through setRotateAxis.
     */
    private fun showModePanel(mode: Int) {
        binding.layoutRotate.root.visibility = if (mode == MODE_ROTATE_X) VISIBLE else GONE
        binding.layoutCrop.root.visibility = if (mode == MODE_ROTATE_Y) VISIBLE else GONE
        binding.layoutRescale.root.visibility = if (mode == MODE_RESCALE) VISIBLE else GONE
        binding.viewTextureTint.visibility = if (mode == MODE_ROTATE_Z) VISIBLE else GONE
        if (mode != MODE_RESCALE) {
            clearInputFocus()
            updateBottomMargin()
        }
        when (mode) {
            MODE_ROTATE_X -> setRotateAxis(rotateAxis)
            MODE_ROTATE_Y -> setCropAxis(cropAxis, animate = false)
            MODE_RESCALE -> {
                updateRescaleUnitUi()
                updateMeasureView(false)
            }
        }
    }

    // 关闭其他模式的激活标记，保留目标模式自身的标记
    private fun resetModeFlags(targetMode: Int) {
        when (targetMode) {
            MODE_ROTATE_X -> {
                if (rescaleActive) notifySelectionChanged(false)
                cropActive = false
                tintActive = false
                rescaleActive = false
            }

            MODE_ROTATE_Y -> {
                if (rescaleActive) notifySelectionChanged(false)
                rotateActive = false
                tintActive = false
                rescaleActive = false
            }

            MODE_ROTATE_Z -> {
                if (rescaleActive) notifySelectionChanged(false)
                rotateActive = false
                cropActive = false
                rescaleActive = false
            }

            MODE_RESCALE -> {
                rotateActive = false
                tintActive = false
                cropActive = false
            }
        }
    }

    /**
     * Resets only local UI state and histories; nothing is sent to the web side. clearAll adds the
     * web reset and hides the view.
     */
    fun resetAll() {
        setActiveMode(MODE_NONE, false)
        rotateAxis = ROTATE_AXIS_X
        cropAxis = CROP_AXIS_X
        cropXFlag = false
        cropYFlag = false
        cropZFlag = false
        rotateActive = false
        cropActive = false
        tintActive = false
        rescaleActive = false
        pendingReset = false
        clearRescaleHistory()
        rescaleHistory.setInitial(GltfConstant.currentInitData?.rescaleParam)
        setMeasureViewState(animateHeight = false)
        clearInputFocus()
        hideKeyboard()
        setBottomInset(0)
        loadMeasureUnit(true)
        setRescaleButtonAlpha(false)
        setRescaleAlpha(false)
        if (::onMirrorChanges.isInitialized) {
            onMirrorChanges(false)
        }
        postButtonState()
    }

    fun clearAll() {
        resetAll()
        GltfConstant.resetSendToWebData()
        loadInitData()
        onWebMessage?.invoke(JSON.toJSONString(GltfConstant.sendToWebData))
        resetViewTransform()
        gone()
    }

    fun restoreInitialState() {
        pendingReset = false
        clearRescaleHistory()
        loadInitData()
        setMeasureViewState()
        loadMeasureUnit(true)
        postButtonState()
    }

    private fun loadInitData() {
        rotationHistory.setInitial(GltfConstant.currentInitData?.rotation)
        cropHistory.setInitial(GltfConstant.currentInitData?.vertices)
        rescaleHistory.setInitial(GltfConstant.currentInitData?.rescaleParam)
        binding.viewTextureTint.applyToningParam(GltfConstant.currentInitData?.toningParam)
    }

    fun initRescaleHistory(param: RescaleParam?) {
        clearRescaleHistory()
        rescaleHistory.setInitial(param)
        postButtonState()
    }

    fun setOnCloseClick(onClick: () -> Unit) {
        binding.btnClose.setOnClickListener {
            val dialog = CommonHintDialog(context)
            val title = it.context.getString(com.belnovik.libcore.R.string.diacard_edit)
            val confirm = it.context.getString(com.belnovik.libcore.R.string.m_model_g_crop_activity_quit_dialog_confirm)
            val cancel = it.context.getString(com.belnovik.libcore.R.string.cancel)
            dialog.show(
                title,
                cancelText = cancel,
                actionCancel = {},
                confirmText = confirm,
                actionConfirm = { onClick() }
            )
        }
    }

    fun setOnSaveClick(onClick: () -> Unit) {
        binding.btnSave.setOnClickListener { onClick() }
    }

    fun setRescaleButtonAlpha(enabled: Boolean) {
        binding.tvReset.alpha = if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
    }

    fun setRescaleAlpha(enabled: Boolean) {
        binding.btnSave.alpha = if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
    }

//======================================================================================================================================================================================================  裁剪部分
    @SuppressLint("ClickableViewAccessibility")
    private fun setupCropListeners() {
        binding.layoutCrop.loopScaleView.setUpDownListener(object : LoopScaleViewGltf.UpDownListener {
            override fun down(value: Int) {
                sendCropAccumulateDown(value)
            }

            override fun up(value: Int) {
                sendCropAccumulateUp(value)
            }
        })
        // A finished drag sets pendingReset before asking for edit data. The reply then adds one
        // crop history entry per drag, rather than one per step.
        binding.layoutCrop.loopScaleView.setOnInteractionCompleteListener {
            pendingReset = true
            requestEditDataSync()
        }
        binding.layoutCrop.btnCropX.setOnClickListener { setCropAxis(CROP_AXIS_X) }
        binding.layoutCrop.btnCropY.setOnClickListener { setCropAxis(CROP_AXIS_Y) }
        binding.layoutCrop.btnCropZ.setOnClickListener { setCropAxis(CROP_AXIS_Z) }
        binding.layoutCrop.btnFlip.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> view.alpha = PRESSED_ALPHA
                MotionEvent.ACTION_UP -> {
                    view.alpha = 1f
                    toggleCropDirection()
                }
            }
            true
        }
    }

//======================================================================================================================================================================================================  旋转部分
    private fun setupRotateListeners() {
        binding.layoutRotate.seekBarAngle.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags send rotation. Progress set in code, as in receiveEditData or
            // updateRotationText, does not echo a new rotation back.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.layoutRotate.tvAngle.text = "${progress - ROTATION_OFFSET}°"
                    applyRotationAngle(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.layoutRotate.btnRotateX.setOnClickListener { setRotateAxis(ROTATE_AXIS_X) }
        binding.layoutRotate.btnRotateY.setOnClickListener { setRotateAxis(ROTATE_AXIS_Y) }
        binding.layoutRotate.btnRotateZ.setOnClickListener { setRotateAxis(ROTATE_AXIS_Z) }
    }

//======================================================================================================================================================================================================  调色部分
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTintListeners() {
        binding.viewTextureTint.setStateListener { _, _ -> postButtonState() }
        binding.viewTextureTint.applyAutoTune()
    }

//======================================================================================================================================================================================================  比例部分
    private fun notifySelectionChanged(checked: Boolean) {
        onRescaleSelection?.invoke(checked)
    }

    fun clearRescaleHistory(){
        rescaleRecords.clear()
    }

    fun isRescaleHintVisible(): Boolean {
        return visibility == VISIBLE && rescaleActive && activeMode == MODE_RESCALE && binding.layoutRescale.root.visibility == VISIBLE
    }

    /**
     * Reuses the laid-out height when the panel is visible. With includeHint the panel is measured
     * again, because its hint rows may have just changed visibility and the old height would be
     * stale. Measuring uses an exact width (content width minus padding, else this view's width,
     * else the screen width) and an unspecified height.

     */
    fun measureRowHeight(mode: Int, includeHint: Boolean = false): Int {
        if (mode == MODE_NONE) return 0
        val panel = getModePanel(mode) ?: return 0
        if (!includeHint && panel.visibility == VISIBLE && panel.height > 0) return panel.height
        val parentWidth = binding.layoutContent.width.takeIf { it > 0 } ?: width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
        val horizontalPadding = binding.layoutContent.paddingLeft + binding.layoutContent.paddingRight
        val widthSpec = View.MeasureSpec.makeMeasureSpec((parentWidth - horizontalPadding).coerceAtLeast(0), View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        panel.measure(widthSpec, heightSpec)
        return panel.measuredHeight
    }

    fun getModePanel(mode: Int): View? {
        return when (mode) {
            MODE_ROTATE_X -> binding.layoutRotate.root
            MODE_ROTATE_Y -> binding.layoutCrop.root
            MODE_ROTATE_Z -> binding.viewTextureTint
            MODE_RESCALE -> binding.layoutRescale.root
            else -> null
        }
    }

    /**
     * Which fields are read depends on the unit: the single field when there is no secondary unit,
     * otherwise the primary and secondary pair. Values are trimmed.
     */
    private fun readInputSnapshot(): RescaleInputSnapshot {
        return if (unitMode.secondaryUnit == null) {
            RescaleInputSnapshot(primaryValue = binding.layoutRescale.etRescaleSingle.text?.toString().orEmpty().trim())
        } else {
            RescaleInputSnapshot(
                primaryValue = binding.layoutRescale.etRescalePrimary.text?.toString().orEmpty().trim(),
                secondaryValue = binding.layoutRescale.etRescaleSecondary.text?.toString().orEmpty().trim()
            )
        }
    }

    private fun hasAnyInput(snapshot: RescaleInputSnapshot): Boolean {
        return snapshot.primaryValue.isNotBlank() || snapshot.secondaryValue.isNotBlank()
    }

    // 判断输入换算后是否为0
    private fun isZeroValue(snapshot: RescaleInputSnapshot): Boolean {
        val meters = computeMeters(snapshot)
        return meters != null && meters == 0.0
    }

    /**
     * A blank value passes here; whether blank is allowed is decided by the caller. The integer
     * part must be non-empty digits, so ".5" and "-1" fail. "5." passes, because its empty
     * fraction is vacuously all digits and within the limit.
     */
    private fun isValidNumber(value: String, rule: RescaleFieldRule): Boolean {
        if (value.isBlank()) return true
        val parts = value.split('.')
        if (parts.size > 2) return false
        val intPart = parts.first()
        if (intPart.isEmpty()) return false
        if (!intPart.all { it.isDigit() }) return false
        if (rule.maxIntegerPart != null) {
            val intValue = intPart.toBigDecimalOrNull()
            if (intValue == null || intValue > BigDecimal(rule.maxIntegerPart)) return false
        }
        if (parts.size == 1) return true
        if (!rule.allowDecimal) return false
        val fracPart = parts[1]
        if (!fracPart.all { it.isDigit() }) return false
        return fracPart.length <= rule.maxDecimalPlaces
    }

    private fun isAcceptableInput(
        value: String,
        rule: RescaleFieldRule,
        allowEmpty: Boolean
    ): Boolean {
        // For rules without requiresPositiveValue (feet and inches), zero is accepted, so "0" ft
        // with "6" in is valid.
        if (value.isBlank()) return allowEmpty
        // 禁止开头带小数点
        if (value.startsWith(".")) return false
        if (!isValidNumber(value, rule)) return false
        if (!rule.requiresPositiveValue) return true
        val numberValue = value.toBigDecimalOrNull() ?: return false
        return numberValue.compareTo(BigDecimal.ZERO) > 0
    }

    /**
     * The host decides whether the value is applied; a null or false result leaves the inputs and
     * focus as they are. Only on success are the fields cleared and the keyboard hidden. The
     * margin update is posted so it runs after that.
     */
    private fun applyMeasure(measureButton: View): Boolean {
        if (!measureButton.isEnabled) return false
        val inputSnapshot = readInputSnapshot()
        if (!hasPositiveValue(inputSnapshot)) return false
        val meters = computeMeters(inputSnapshot) ?: return false
        Log.i(
            TAG,
            "measureRescale apply pending protocol, unit=${unitMode.storageKey}, primary=${inputSnapshot.primaryValue}, secondary=${inputSnapshot.secondaryValue}"
        )
        val applied = onRescaleApply?.invoke(meters) ?: false
        if (!applied) return false
        clearInputFocus()
        hideKeyboard(measureButton)
        refreshRescaleInputs(applyRescaleParam = true)
        binding.root.post { updateBottomMargin() }
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRescaleListeners() {
        binding.layoutRescale.tvChangeUnit.paintFlags = binding.layoutRescale.tvChangeUnit.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        val applyButton = binding.layoutRescale.btnApply
        setApplyEnabled(false)
        applyButton.setOnClickListener { applyMeasure(it) }
        // touchPressed records whether an input had focus at ACTION_DOWN. If one had, the listener
        // returns true, so the button's own touch handling never sees the gesture and the click is
        // performed here on ACTION_UP. If none had, it returns false and the normal click listener
        // handles the tap.
        applyButton.setOnTouchListener { button, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    button.alpha = PRESSED_ALPHA
                    touchPressed = hasInputFocus()
                }

                MotionEvent.ACTION_UP -> {
                    button.alpha = 1f
                    if (!touchPressed) return@setOnTouchListener false
                    touchPressed = false
                    if (button.isEnabled) {
                        button.performClick()
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    button.alpha = 1f
                    touchPressed = false
                }
            }
            touchPressed
        }
        binding.layoutRescale.tvChangeUnit.setOnClickListener { onRescaleUnitChange?.invoke() }
        bindFocusChange(binding.layoutRescale.etRescaleSingle)
        bindFocusChange(binding.layoutRescale.etRescalePrimary)
        bindFocusChange(binding.layoutRescale.etRescaleSecondary)
        bindEditorAction(binding.layoutRescale.etRescaleSingle)
        bindEditorAction(binding.layoutRescale.etRescalePrimary)
        bindEditorAction(binding.layoutRescale.etRescaleSecondary)
        bindTextWatcher(binding.layoutRescale.etRescaleSingle, RescaleField.SINGLE)
        bindTextWatcher(binding.layoutRescale.etRescalePrimary, RescaleField.PRIMARY)
        bindTextWatcher(binding.layoutRescale.etRescaleSecondary, RescaleField.SECONDARY)
        setRescaleHints()
        setMeasureValue(measureValue)
        loadMeasureUnit(true)
        updateMeasureView(false)
    }

    private fun bindFocusChange(editText: AppCompatEditText) {
        // Input is normalized when the field loses focus, not while typing, so partial values such
        // as "5." can be typed. The margin update is posted so it sees the layout after the focus
        // change.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                normalizeInput(editText)
            }
            updateZeroHint(editText)
            binding.root.post { updateBottomMargin() }
        }
    }

    private fun bindEditorAction(editText: AppCompatEditText) {
        // Accepts the IME Done action or a hardware Enter key-down and nothing else. Returning
        // false for other actions leaves them to the default handling. Clearing focus here also
        // triggers normalizeInput through the focus listener.
        editText.setOnEditorActionListener { _, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_DONE &&
                (actionId != EditorInfo.IME_NULL || event == null || event.keyCode != KeyEvent.KEYCODE_ENTER || event.action != KeyEvent.ACTION_DOWN)
            ) {
                return@setOnEditorActionListener false
            }
            editText.clearFocus()
            hideKeyboard(editText)
            binding.root.post { updateBottomMargin() }
            true
        }
    }

    /**
     * afterTextChanged filters the text and writes it back with setText, which fires this watcher
     * again. suppressTextChanges stops that second pass from re-filtering. The cursor is then
     * moved to the end because setText resets the selection.
     */
    private fun bindTextWatcher(editText: AppCompatEditText, field: RescaleField) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (suppressTextChanges) return
                val raw = s?.toString() ?: ""
                val filtered = filterDigits(raw, buildFieldRule(field))
                if (filtered != raw) {
                    suppressTextChanges = true
                    editText.setText(filtered)
                    editText.setSelection(filtered.length)
                    suppressTextChanges = false
                }
                updateZeroHint(editText)
                refreshApplyButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    // 失去焦点时把输入整理成合法格式
    private fun normalizeInput(editText: AppCompatEditText) {
        val formatted = formatRescaleInput(editText.text?.toString() ?: "", buildFieldRule(fieldOf(editText)))
        if (formatted != (editText.text?.toString() ?: "")) {
            suppressTextChanges = true
            editText.setText(formatted)
            editText.setSelection(formatted.length)
            suppressTextChanges = false
        }
        refreshApplyButton()
    }

    /**
     * Any field other than the single or secondary one is treated as primary.
     */
    private fun fieldOf(editText: AppCompatEditText): RescaleField {
        val id = editText.id
        if (id == binding.layoutRescale.etRescaleSingle.id) return RescaleField.SINGLE
        if (id == binding.layoutRescale.etRescaleSecondary.id) return RescaleField.SECONDARY
        return RescaleField.PRIMARY
    }

    private fun updateZeroHint(editText: AppCompatEditText) {
        // The "0" hint shows only on an empty field that is not focused, so it disappears as soon
        // as the user starts typing.
        editText.hint = if (!editText.hasFocus() && editText.text.isNullOrEmpty()) ZERO_HINT else ""
    }

    private fun setDecimalInput(editText: AppCompatEditText, allowDecimal: Boolean) {
        editText.inputType = if (allowDecimal) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
    }

    private fun setApplyEnabled(enabled: Boolean) {
        val applyButton = binding.layoutRescale.btnApply
        applyButton.alpha = FULL_ALPHA
        applyButton.isEnabled = enabled
        applyButton.setTextColor(if (enabled) colorWhite else colorDisabledText)
    }

    /**
     * Enabled when anything is typed and the total is not exactly zero; applyMeasure does the full
     * validation.
     */
    private fun refreshApplyButton() {
        val snapshot = readInputSnapshot()
        setApplyEnabled(hasAnyInput(snapshot) && !isZeroValue(snapshot))
    }

    private fun setRescaleHints() {
        updateZeroHint(binding.layoutRescale.etRescaleSingle)
        updateZeroHint(binding.layoutRescale.etRescalePrimary)
        updateZeroHint(binding.layoutRescale.etRescaleSecondary)
    }

    /**
     * The current undo and redo state is posted once right away, so a new listener does not wait
     * for the next change.
     */
    fun setOnButtonStateChange(listener: (Boolean, Boolean) -> Unit) {
        onStateChanged = listener
        postButtonState()
    }

    fun onRescaleParamUpdate(param: RescaleParam?) {
        if (rescaleHistory.update(param)) postButtonState()
    }

    fun clearInputFocus() {
        binding.layoutRescale.etRescaleSingle.clearFocus()
        binding.layoutRescale.etRescalePrimary.clearFocus()
        binding.layoutRescale.etRescaleSecondary.clearFocus()
    }

    fun hasInputFocus(): Boolean {
        return binding.layoutRescale.etRescaleSingle.hasFocus() || binding.layoutRescale.etRescalePrimary.hasFocus() || binding.layoutRescale.etRescaleSecondary.hasFocus()
    }

    /**
     * Uses the given view's window token, or else the root's; if neither is attached it returns
     * without doing anything.
     */
    fun hideKeyboard(view: View? = null) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val windowToken = view?.windowToken ?: binding.root.windowToken ?: return
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * originalBottomMargin is captured from the first margin seen. Later calls add the inset to
     * that base instead of to an already raised margin. With a base of 16 and an inset of 300, the
     * margin is 316 while rescale is active and back to 16 otherwise.
     */
    fun updateBottomMargin() {
        if (binding.layoutBottom.translationY != 0f) {
            binding.layoutBottom.animate().cancel()
            binding.layoutBottom.translationY = 0f
        }
        val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val baseMargin = originalBottomMargin ?: lp.bottomMargin.also { originalBottomMargin = it }
        val extra = if (rescaleActive && bottomInset > 0) bottomInset else 0
        val target = baseMargin + extra
        if (lp.bottomMargin != target) {
            lp.bottomMargin = target
            layoutParams = lp
            requestLayout()
        }
    }

    /**
     * startHeight is taken before the hint and expanded rows swap visibility, so the animation
     * runs from the old height to the newly measured one. Leaving the expanded state also drops
     * input focus and restores the bottom margin.
     */
    private fun updateMeasureView(animateHeight: Boolean = false) {
        val startHeight = if (animateHeight && isRescaleHintVisible()) {
            binding.layoutContent.height.takeIf { it > 0 } ?: measureRowHeight(MODE_RESCALE)
        } else {
            0
        }
        val showValue = measureState == MeasureState.EXPANDED
        binding.layoutRescale.layoutRescaleHintState.visibility = if (showValue) GONE else VISIBLE
        binding.layoutRescale.layoutRescaleExpandedState.visibility = if (showValue) VISIBLE else GONE
        if (showValue) {
            binding.layoutRescale.tvMeasureValue.text = buildMeasureSpan(measureValue)
        } else {
            val stringRes = when (measureState) {
                MeasureState.COMPACT -> com.belnovik.libcore.R.string.model_measure_tap_to_measure
                MeasureState.AGAIN -> com.belnovik.libcore.R.string.model_measure_tap_again_to_complete
                MeasureState.EXPANDED -> com.belnovik.libcore.R.string.model_measure_tap_to_measure
            }
            binding.layoutRescale.tvMeasureHint.text = context.getString(stringRes)
            clearInputFocus()
            updateBottomMargin()
        }
        if (animateHeight && isRescaleHintVisible()) {
            this.animateHeight(startHeight, measureRowHeight(MODE_RESCALE, true))
            return
        }
        binding.layoutContent.post { binding.layoutContent.requestLayout() }
    }

    /**
     * Clears the measured value and returns to the compact hint. With resetInputs the fields and
     * lastInputSnapshot are cleared too; otherwise only the apply button is refreshed.
     */
    fun setMeasureViewState(resetInputs: Boolean = true, animateHeight: Boolean = true) {
        setMeasureValue("")
        if (resetInputs) {
            refreshRescaleInputs(applyRescaleParam = true)
        } else {
            refreshApplyButton()
        }
        setMeasureState(MeasureState.COMPACT, animateHeight)
    }

    private fun refreshRescaleInputs(applyRescaleParam: Boolean) {
        setRescaleTexts("", "", "", applyRescaleParam)
    }

    fun setMeasureValue(measureValue: String) {
        this.measureValue = measureValue.trim()
        binding.layoutRescale.tvMeasureValue.text = buildMeasureSpan(this.measureValue)
    }

    fun showMeasureAgainState() {
        setMeasureState(MeasureState.AGAIN)
    }

    fun showMeasureCompactState() {
        setMeasureState(MeasureState.COMPACT)
    }

    fun showMeasureResult(measureValue: String) {
        setMeasureValue(measureValue)
        setMeasureState(MeasureState.EXPANDED)
    }

    /**
     * The unit is reloaded even when rescale is already active, so a unit changed elsewhere is
     * picked up before the early return.
     */
    fun enterRescaleMode(animateToolbar: Boolean = true) {
        loadMeasureUnit()
        if (rescaleActive && activeMode == MODE_RESCALE) return
        notifySelectionChanged(true)
        setActiveMode(MODE_RESCALE, animateToolbar && visibility == VISIBLE)
        resetModeFlags(MODE_RESCALE)
        rescaleActive = true
        updateBottomMargin()
        sendRescaleModeToWeb(true)
        GltfConstant.updateSendToWebData()
        postButtonState()
    }

    // 数字部分加粗高亮，单位部分使用提示色，片段之间插入固定宽度的间隔
    private fun buildMeasureSpan(value: String): CharSequence {
        if (value.isBlank()) return ""
        val unitColor = ContextCompat.getColor(context, com.belnovik.libcore.R.color.color_hint_8c8c8c)
        val numberColor = ContextCompat.getColor(context, com.belnovik.libcore.R.color.text_color_second_262626)
        val parts = Regex("\\s+").split(value.trim()).filter { it.isNotEmpty() }
        val builder = SpannableStringBuilder()
        parts.forEachIndexed { index, part ->
            val start = builder.length
            builder.append(part)
            val end = builder.length
            val isNumber = Regex("\\d+(?:\\.\\d+)?").matches(part)
            builder.setSpan(
                ForegroundColorSpan(if (isNumber) numberColor else unitColor),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (isNumber) {
                builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (index < parts.lastIndex) {
                val spaceStart = builder.length
                builder.append(" ")
                builder.setSpan(SpaceSpan(dpToPx(SPAN_WIDTH_DP)), spaceStart, spaceStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }

    /**
     * With nothing stored the default is feet and inches; an unrecognized stored key falls back to
     * meters in from(). The inputs are cleared when the unit changes, since the old text would be
     * read in the new unit.
     */
    fun loadMeasureUnit(refreshInputs: Boolean = false) {
        val nextUnit = RescaleUnitMode.from(SafeSPUtils.getString("KEY_MEASURE_UNIT", RescaleUnitMode.FEET_AND_INCHES.storageKey))
        val changed = nextUnit != unitMode
        unitMode = nextUnit
        updateRescaleUnitUi()
        if (refreshInputs || changed) {
            refreshRescaleInputs(applyRescaleParam = true)
        } else {
            refreshApplyButton()
        }
    }

    private fun updateRescaleUnitUi() {
        val hasSecondary = unitMode.secondaryUnit != null
        binding.layoutRescale.layoutRescaleSingleInput.visibility = if (hasSecondary) GONE else VISIBLE
        binding.layoutRescale.layoutRescaleDoubleInput.visibility = if (hasSecondary) VISIBLE else GONE
        binding.layoutRescale.tvSingleUnit.text = unitMode.primaryUnit
        binding.layoutRescale.tvPrimaryUnit.text = unitMode.primaryUnit
        binding.layoutRescale.tvSecondaryUnit.text = unitMode.secondaryUnit ?: ""
        setDecimalInput(binding.layoutRescale.etRescaleSingle, unitMode.primaryAllowsDecimal)
        setDecimalInput(binding.layoutRescale.etRescalePrimary, unitMode.primaryAllowsDecimal)
        setDecimalInput(binding.layoutRescale.etRescaleSecondary, unitMode.secondaryAllowsDecimal)
        setMeasureValue(measureValue)
    }

    /**
     * Per-unit input rules. Feet in feet-and-inches are whole, uncapped and may be zero. Inches
     * allow 0 to 11.99. Meters allow up to 999.99 and millimeters whole numbers up to 999999, both
     * above zero. Decimal feet have two places, no cap and must be above zero. Outside
     * feet-and-inches the field argument is ignored.
     */
    private fun buildFieldRule(field: RescaleField): RescaleFieldRule {
        return when (unitMode) {
            RescaleUnitMode.FEET_AND_INCHES -> when (field) {
                RescaleField.SECONDARY -> RescaleFieldRule(true, MAX_INCHES_INTEGER, MAX_DECIMAL_PLACES)
                RescaleField.SINGLE, RescaleField.PRIMARY -> RescaleFieldRule(false, null)
            }

            RescaleUnitMode.METERS -> RescaleFieldRule(true, MAX_METERS_INTEGER, MAX_DECIMAL_PLACES, true)
            RescaleUnitMode.MILLIMETERS -> RescaleFieldRule(false, MAX_MM_INTEGER, requiresPositiveValue = true)
            RescaleUnitMode.DECIMAL_FEET -> RescaleFieldRule(true, null, MAX_DECIMAL_PLACES, true)
        }
    }

    /**
     * The largest allowed value is maxIntegerPart followed by maxDecimalPlaces nines: meters
     * 999.99, inches 11.99, millimeters 999999. It returns null when there is no integer cap (feet
     * and decimal feet), which means no clamp.

     */
    private fun buildMaxValue(rule: RescaleFieldRule): BigDecimal? {
        val maxInteger = rule.maxIntegerPart ?: return null
        if (rule.allowDecimal && rule.maxDecimalPlaces > 0) {
            val decimals = "9".repeat(rule.maxDecimalPlaces)
            return BigDecimal("$maxInteger.$decimals")
        }
        return BigDecimal(maxInteger)
    }

    /**
     * Final check before applying. In a single-unit mode the value must be present and pass its
     * rule, including being above zero. In feet-and-inches at least one of the two must be filled,
     * and each filled one must pass. The total must still exceed zero, so "0 ft 0 in" is rejected
     * even though both fields are individually valid.
     */
    private fun hasPositiveValue(snapshot: RescaleInputSnapshot): Boolean {
        val hasEmpty =
            if (unitMode.secondaryUnit == null) {
                !isAcceptableInput(snapshot.primaryValue, buildFieldRule(RescaleField.SINGLE), false)
            } else {
                (snapshot.primaryValue.isBlank() && snapshot.secondaryValue.isBlank()) ||
                        !isAcceptableInput(snapshot.primaryValue, buildFieldRule(RescaleField.PRIMARY), true) ||
                        !isAcceptableInput(
                            snapshot.secondaryValue,
                            buildFieldRule(RescaleField.SECONDARY),
                            true
                        )
            }
        if (hasEmpty) return false
        val meters = computeMeters(snapshot) ?: return false
        return meters > 0.0
    }

    /**
     * Turns raw input into the stored form. It filters, cuts the fraction to the rule's places,
     * clamps to buildMaxValue, then strips trailing zeros. Meters: "1234.5" becomes "999.99" and
     * "007.50" becomes "7.5". Inches: "12" becomes "11.99". toPlainString keeps "100" from
     * printing as "1E+2". Text that does not parse gives an empty string.
     */
    private fun formatRescaleInput(value: String, rule: RescaleFieldRule): String {
        val filtered = filterDigits(value, rule)
        if (filtered.isBlank()) return ""
        val trimmed = if (filtered.startsWith(".")) filtered.drop(1) else filtered
        if (trimmed.isBlank()) return ""
        val limited = if (rule.allowDecimal) {
            val dotIndex = trimmed.indexOf('.')
            if (dotIndex >= 0) {
                val intPart = trimmed.take(dotIndex)
                val fracPart = trimmed.substring(dotIndex + 1).take(rule.maxDecimalPlaces)
                if (fracPart.isBlank()) intPart else "$intPart.$fracPart"
            } else {
                trimmed
            }
        } else {
            trimmed
        }
        var numberValue = limited.toBigDecimalOrNull() ?: return ""
        val maxValue = buildMaxValue(rule)
        if (maxValue != null) {
            numberValue = numberValue.coerceAtMost(maxValue)
        }
        return numberValue.stripTrailingZeros().toPlainString()
    }

    private fun scaleToRule(value: BigDecimal, rule: RescaleFieldRule, roundingMode: RoundingMode): BigDecimal {
        return value.setScale(if (rule.allowDecimal) rule.maxDecimalPlaces else 0, roundingMode)
    }

    private fun formatDecimal(value: BigDecimal, rule: RescaleFieldRule, roundingMode: RoundingMode): String {
        return scaleToRule(value, rule, roundingMode).stripTrailingZeros().toPlainString()
    }

    /**
     * Rounds the total inches to two places before splitting them into feet and inches. 1.8 m is
     * 70.866 in, which rounds HALF_UP to 70.87, giving 5 ft and 10.87 in. Because rounding comes
     * first, the inch part can never show a value that rounds up past what the feet already
     * account for.
     */
    private fun toFeetAndInches(meters: Double, roundingMode: RoundingMode): RescaleInputSnapshot {
        val inchesPerFoot = BigDecimal.valueOf(INCHES_PER_FOOT)
        val inches = BigDecimal.valueOf(meters).multiply(BigDecimal.valueOf(INCHES_PER_METER))
        val rounded = scaleToRule(inches, buildFieldRule(RescaleField.SECONDARY), roundingMode)
        var feet = rounded.divideToIntegralValue(inchesPerFoot)
        var remainder = rounded.remainder(inchesPerFoot)
        if (remainder >= inchesPerFoot) {
            feet = feet.add(BigDecimal.ONE)
            remainder = remainder.subtract(inchesPerFoot)
        }
        val feetText = feet.stripTrailingZeros().toPlainString()
        val inchText = formatDecimal(remainder, buildFieldRule(RescaleField.SECONDARY), roundingMode)
        return RescaleInputSnapshot(feetText, inchText)
    }

    private fun toRescaleSnapshot(meters: Double, roundingMode: RoundingMode): RescaleInputSnapshot? {
        // Only finite values above zero convert. NaN fails the comparison with 0.0, and both
        // infinities fail the MAX_VALUE test, so nothing is written to the fields for them.
        val value = meters.takeIf { abs(it) <= Double.MAX_VALUE && it > 0.0 } ?: return null
        return when (unitMode) {
            RescaleUnitMode.FEET_AND_INCHES -> toFeetAndInches(value, roundingMode)
            // Meters keep two places: 1.23456 m shows as "1.23". Millimeters keep none: 1.23456 m
            // is 1234.56 mm, which shows as "1235" with HALF_UP. Decimal feet keep two places: 1 m
            // shows as "3.28".
            RescaleUnitMode.METERS -> RescaleInputSnapshot(
                formatDecimal(BigDecimal.valueOf(value), buildFieldRule(RescaleField.SINGLE), roundingMode)
            )

            RescaleUnitMode.MILLIMETERS -> RescaleInputSnapshot(
                formatDecimal(
                    BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(MM_PER_METER)),
                    buildFieldRule(RescaleField.SINGLE),
                    roundingMode
                )
            )

            RescaleUnitMode.DECIMAL_FEET -> RescaleInputSnapshot(
                formatDecimal(
                    BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(FEET_PER_METER)),
                    buildFieldRule(RescaleField.SINGLE),
                    roundingMode
                )
            )
        }
    }

    /**
     * Fills the fields from a measured length without updating lastInputSnapshot
     * (applyRescaleParam is false). Non-positive or non-finite lengths leave the fields untouched.
     */
    fun setMeasuredLength(meters: Double, roundingMode: RoundingMode = RoundingMode.HALF_UP) {
        val snapshot = toRescaleSnapshot(meters, roundingMode) ?: return
        when (unitMode) {
            RescaleUnitMode.FEET_AND_INCHES -> setRescaleTexts(
                primary = snapshot.primaryValue,
                secondary = snapshot.secondaryValue,
                applyRescaleParam = false
            )

            else -> setRescaleTexts(single = snapshot.primaryValue, applyRescaleParam = false)
        }
    }

    /**
     * Blank or unparsable feet or inches count as 0, so "5" ft with an empty inch field is 60 in.
     * For example, 5 ft 6 in is 66 in, and 66 / 39.3700787 gives 1.6764 m. 1500 mm gives 1.5 m,
     * and 10 decimal feet give 3.048 m. It returns null for an unparsable single value, or if the
     * result is infinite or NaN.
     */
    private fun computeMeters(snapshot: RescaleInputSnapshot): Double? {
        val meters = when (unitMode) {
            RescaleUnitMode.FEET_AND_INCHES -> {
                val feet = snapshot.primaryValue.toDoubleOrNull() ?: 0.0
                val inches = snapshot.secondaryValue.toDoubleOrNull() ?: 0.0
                (feet * INCHES_PER_FOOT + inches) / INCHES_PER_METER
            }

            RescaleUnitMode.METERS -> snapshot.primaryValue.toDoubleOrNull()
            RescaleUnitMode.MILLIMETERS -> snapshot.primaryValue.toDoubleOrNull()?.div(MM_PER_METER)
            RescaleUnitMode.DECIMAL_FEET -> snapshot.primaryValue.toDoubleOrNull()
                ?.div(FEET_PER_METER)
        }
        return meters?.takeIf { !it.isInfinite() && !it.isNaN() }
    }

    /**
     * Keeps digits and at most one dot, and only when the rule allows decimals; every other
     * character is dropped. A leading dot becomes "0.", and fraction digits past maxDecimalPlaces
     * are dropped. For meters, "1a.2345.6" becomes "1.23". For an integer rule the dot is dropped
     * and the digits join up, so "1.5" becomes "15". The integer part is not capped here;
     * formatRescaleInput does that on blur.
     */
    private fun filterDigits(value: String, rule: RescaleFieldRule): String {
        val builder = StringBuilder()
        var hasDot = false
        var decimalCount = 0
        value.forEach { ch ->
            when {
                ch.isDigit() -> {
                    if (!hasDot || decimalCount < rule.maxDecimalPlaces) {
                        builder.append(ch)
                        if (hasDot) decimalCount += 1
                    }
                }

                rule.allowDecimal && ch == '.' && !hasDot -> {
                    if (builder.isEmpty()) {
                        builder.append('0')
                    }
                    builder.append('.')
                    hasDot = true
                }
            }
        }
        return builder.toString()
    }

    /**
     * All three fields are written whatever the unit, each through its own rule.
     * suppressTextChanges is held for the whole batch so the watchers do not filter or refresh
     * halfway through. refreshApplyButton runs only after the flag is cleared.
     */
    private fun setRescaleTexts(
        single: String = "",
        primary: String = "",
        secondary: String = "",
        applyRescaleParam: Boolean
    ) {
        suppressTextChanges = true
        binding.layoutRescale.etRescaleSingle.setText(formatRescaleInput(single, buildFieldRule(RescaleField.SINGLE)))
        binding.layoutRescale.etRescalePrimary.setText(formatRescaleInput(primary, buildFieldRule(RescaleField.PRIMARY)))
        binding.layoutRescale.etRescaleSecondary.setText(formatRescaleInput(secondary, buildFieldRule(RescaleField.SECONDARY)))
        setRescaleHints()
        suppressTextChanges = false
        if (applyRescaleParam) lastInputSnapshot = readInputSnapshot()
        refreshApplyButton()
    }

    /**
     * The row height only animates when the state actually changes, so repeating the same state
     * just rebinds the text.
     */
    private fun setMeasureState(state: MeasureState, animateHeight: Boolean = true) {
        val changed = measureState != state
        measureState = state
        updateMeasureView(animateHeight && changed)
    }

    /**
     * In the animated path the view is made visible at alpha 0 so it gets laid out. The post then
     * reads its height, places it one height below and slides it up at full alpha. If it was
     * hidden in between, or has no height yet, it is just shown in place.
     */
    fun showPanel(animated: Boolean = true) {
        animate().cancel()
        if (visibility == VISIBLE && translationY == 0f && alpha == 1f) return
        if (!animated) {
            resetViewTransform()
            visible()
            return
        }
        alpha = 0f
        translationY = 0f
        visible()
        post {
            if (visibility != VISIBLE) return@post
            val height = getContainerHeight()
            if (height <= 0) {
                resetViewTransform()
                return@post
            }
            translationY = height.toFloat()
            alpha = 1f
            animate()
                .translationY(0f)
                .setDuration(ANIM_DURATION_MS)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        }
    }

    /**
     * finish() resets transforms, hides the view and calls onHidden. It runs right away when the
     * view is already hidden, when not animated, or when there is no height. If a later showPanel
     * or hidePanel cancels the slide, its end action, and therefore onHidden, does not run.
     */
    fun hidePanel(animated: Boolean = true, onHidden: (() -> Unit)? = null) {
        animate().cancel()
        fun finish() {
            resetViewTransform()
            gone()
            onHidden?.invoke()
        }

        if (visibility != VISIBLE) {
            finish()
            return
        }
        if (!animated) {
            finish()
            return
        }
        post {
            if (visibility != VISIBLE) {
                finish()
                return@post
            }
            val height = getContainerHeight()
            if (height <= 0) {
                finish()
                return@post
            }
            animate()
                .translationY(height.toFloat())
                .setDuration(ANIM_DURATION_MS)
                .setInterpolator(FastOutSlowInInterpolator())
                .withEndAction { finish() }
                .start()
        }
    }

    /**
     * Negative insets are treated as 0. A zero inset while a rescale field has focus also drops
     * that focus.
     */
    fun setBottomInset(inset: Int) {
        bottomInset = if (inset > 0) inset else 0
        if (bottomInset == 0 && hasInputFocus()) {
            clearInputFocus()
        }
        updateBottomMargin()
    }

    fun setOnMirrorChange(onMirrorChangeTmp: (Boolean) -> Unit) {
        onMirrorChanges = onMirrorChangeTmp
    }

    fun setOnRescaleApplyClick(onClick: (Double) -> Boolean) {
        onRescaleApply = onClick
    }

    fun setOnRescaleHistoryApply(onClick: (RescaleParam) -> Unit) {
        onRescaleHistoryApply = onClick
    }

    fun setOnRescaleSelectionChanged(onClick: (Boolean) -> Unit) {
        onRescaleSelection = onClick
    }

    fun setOnRescaleUnitChangeClick(onClick: () -> Unit) {
        onRescaleUnitChange = onClick
    }

    fun setOnResetAction(onClick: () -> Unit) {
        onResetAction = onClick
    }

    // 只占位不绘制的间隔 span
    class SpaceSpan(private val width: Int) : ReplacementSpan() {
        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
        }

        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            return width
        }
    }

    enum class RescaleField {
        SINGLE,
        PRIMARY,
        SECONDARY
    }

    data class RescaleFieldRule(
        val allowDecimal: Boolean,
        val maxIntegerPart: Int? = null,
        val maxDecimalPlaces: Int = 0,
        val requiresPositiveValue: Boolean = false
    )

    data class RescaleInputSnapshot(
        val primaryValue: String = "",
        val secondaryValue: String = ""
    )

    enum class MeasureState {
        COMPACT,
        AGAIN,
        EXPANDED
    }

    enum class RescaleUnitMode(
        val storageKey: String,
        val primaryUnit: String,
        val primaryAllowsDecimal: Boolean,
        val secondaryUnit: String? = null,
        val secondaryAllowsDecimal: Boolean = false
    ) {
        METERS("meters", "m", true),
        MILLIMETERS("millimeters", "mm", false),
        FEET_AND_INCHES("feet_and_inches", "ft", false, "in", true),
        DECIMAL_FEET("decimal_feet", "ft", true);

        companion object {
            /**
             * Unknown keys map to METERS.
             */
            fun from(storageKey: String): RescaleUnitMode {
                return entries.firstOrNull { it.storageKey == storageKey } ?: METERS
            }
        }
    }

    companion object {
        const val FULL_ALPHA = 1.0f
        const val DISABLED_ALPHA = 0.4f
        const val PRESSED_ALPHA = 0.5f
        const val ENABLED_ALPHA = 1.0f
        /**
         * The slider is shifted by this many degrees so negative angles fit a progress range that
         * starts at 0.
         */
        const val ROTATION_OFFSET = 180
        const val ROTATION_MAX = 180
        const val SYNC_DELAY_MS = 50L
        /**
         * Dividing the box extent by this gives the size of one crop step.
         */
        const val CROP_SCALE_DIVISOR = 300.0
        const val MODE_NONE = -1
        const val MODE_ROTATE_X = 0
        /**
         * This mode shows the crop panel.
         */
        const val MODE_ROTATE_Y = 1
        /**
         * This mode shows the tint panel.
         */
        const val MODE_ROTATE_Z = 2
        const val MODE_RESCALE = 3
        const val CROP_AXIS_Z = 0
        const val CROP_AXIS_Y = 1
        const val CROP_AXIS_X = 2
        const val ROTATE_AXIS_X = 0
        const val ROTATE_AXIS_Y = 1
        const val ROTATE_AXIS_Z = 2
        const val ANIM_DURATION_MS = 220L
        const val ANIM_FAST_MS = 120L
        const val ANIM_MEDIUM_MS = 180L
        const val SPACING_DP = 20
        const val SPAN_WIDTH_DP = 10
        const val MAX_INCHES_INTEGER = 11
        const val MAX_METERS_INTEGER = 999
        const val MAX_MM_INTEGER = 999999
        const val MAX_DECIMAL_PLACES = 2
        const val ZERO_HINT = "0"
        const val MM_PER_METER = 1000.0
        const val INCHES_PER_FOOT = 12.0
        /**
         * 1 / 0.0254, the number of inches in a meter.
         */
        const val INCHES_PER_METER = 39.37007874015748
        /**
         * 1 / 0.3048, the number of feet in a meter.
         */
        const val FEET_PER_METER = 3.2808398950131235
    }
}
