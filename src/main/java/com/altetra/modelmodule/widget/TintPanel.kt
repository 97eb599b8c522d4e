/*
 * Hosts the texture tint controls (threshold range, brightness, contrast, saturation, gamma,
 * sharpening, white balance, tint and the auto-tune button) and keeps their working values in one
 * mutable TextureTintParams, tempTintParams. Each user change writes the value into tempTintParams
 * and into GltfConstant.currentInitData's toningParam. sendDataToWeb then pushes the values to the
 * native ModelView, if one was given, and posts the send-to-web JSON to the web listener.
 * Releasing a control commits a copy into ParamHistory, and undo and redo replay stored entries
 * through applyParams, which rewrites the views while listeners are suppressed. Call initModelView
 * and the arrow and mirror listener setters before showAndInit, because showAndInit installs the
 * state listener that drives them.
 */
package com.altetra.modelmodule.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.blankj.utilcode.util.StringUtils
import com.jaygoo.widget.RangeSeekBar
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.model_viewer.TextureTintParams
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.RotationSeekBar
import com.belnovik.model.viewer.view.ModelView
import com.altetra.modelmodule.R
import com.altetra.modelmodule.ui.merge.gltf.bean.ToningParam
import com.altetra.modelmodule.ui.merge.gltf.constant.GltfConstant
import com.altetra.modelmodule.databinding.ViewModeleditTintpanelBinding as TintPanelBinding
import com.jaygoo.widget.OnRangeChangedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.altetra.modelmodule.ui.merge.gltf.edit.ParamHistory
import com.altetra.modelmodule.ui.merge.gltf.edit.TintParamsMapper
import com.alibaba.fastjson.JSON

/**
 * 调色布局
 */
class TintPanel : FrameLayout, SeekBar.OnSeekBarChangeListener,
    OnRangeChangedListener, View.OnClickListener, RotationSeekBar.OnProgressChangedListener,
    RotationSeekBar.OnTouchEventListener {

    /**
     * Every constructor defers to FrameLayout, and the init blocks below then run in declaration
     * order: inflate and add the layout, create the presenter, bind the listeners.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) :
            super(context, attrs, defStyle, defStyleRes)

    /**
     * Is true only while updateViews writes values from code; the slider handlers return early
     * while it is set, so replaying history neither re-sends data nor commits new history entries.
     */
    private var suppressListeners = false
    /**
     * Receives (redoEnabled, undoEnabled), in that order, from postStateUpdate.
     */
    private var stateListener: ((Boolean, Boolean) -> Unit)? = null
    private var webMessageListener: ((String) -> Unit)? = null
    /**
     * Set true when a threshold drag starts and false when it ends; it is only read in a log line.
     */
    private var secondTouch = false
    private var mModelView: ModelView? = null
    private var modelInfo: ModelTaskInfo? = null
    private var mirrorChangeListener: ((Float) -> Unit)? = null
    private var leftChangeListener: ((Float) -> Unit)? = null
    private var rightChangeListener: ((Float) -> Unit)? = null

    val TAG = "调色布局"

    /**
     * Runs the delayed getEditData request on the main thread; nothing cancels these jobs, so each
     * sendDataToWeb schedules its own request.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)
    private val workScope = CoroutineScope(Dispatchers.Main)
    /**
     * Given copy() as its clone function and isSame as its equality test; callers below also hand
     * it copies, never tempTintParams itself.
     */
    private val history = ParamHistory<TextureTintParams>(deepClone = { it.copy() }, isEqual = { left, right -> left.isSame(right) })

    /**
     * Inflated without a parent, so the first init block must attach the root with addView.
     */
    var binding: TintPanelBinding =
        TintPanelBinding.bind(View.inflate(context, R.layout.view_modeledit_tintpanel, null))

    init {
        addView(binding.root)
    }

    private var presenter: TintPresenter? = null

    /**
     * onClick and every slider handler go through the presenter; once it is null, their presenter
     * callbacks and stopPreview's reset are skipped.
     */
    init {
        presenter = TintPresenter().apply { bind(binding) }
    }

    /**
     * Live working values; index is the selected tab, and reset sets it to -1 for no selection.
     */
    var tempTintParams = TextureTintParams()
    /**
     * Read once at construction; the animation parked on this frame means auto correction is off,
     * and onRangeChanged relies on that test.
     */
    private val minFrame = binding.autotuneAnimation.minFrame

    init {
        bindListeners()
    }

    fun setWebMessageListener(onClickTmp: (String) -> Unit) {
        this.webMessageListener = onClickTmp
    }

    /**
     * previous() can yield null at the start of history; the arrow state is still posted. The
     * restored values go to the views, the model view and the web.
     */
    fun undo() {
        history.previous()?.let { applyParams(it, updateViews = true, sendToWeb = true) }
        postStateUpdate()
    }

    fun releasePresenter() {
        presenter = null
    }

    fun canUndo(): Boolean = history.canUndo()

    fun canRedo(): Boolean = history.canRedo()

    fun redo() {
        history.next()?.let { applyParams(it, updateViews = true, sendToWeb = true) }
        postStateUpdate()
    }

    /**
     * Reads both flags now but delivers them through post, so the listener runs after the current
     * event; with no listener set nothing happens.
     */
    private fun postStateUpdate() {
        val redoEnabled = history.canRedo()
        val undoEnabled = history.canUndo()
        binding.root.post { stateListener?.invoke(redoEnabled, undoEnabled) }
    }

    /**
     * Seeds from toningParam only while history is empty, so returning to the panel keeps edits
     * already made.
     */
    fun restoreToningParam(toningParam: ToningParam?) {
        if (history.isEmpty()) {
            applyToningParam(toningParam)
        }
    }

    /**
     * Maps the toningParam onto the current tab index, makes it the base history entry and
     * refreshes the views, without pushing to the model view or web.
     */
    fun applyToningParam(toningParam: ToningParam?) {
        val snapshot = TintParamsMapper.fromToningParam(toningParam, tempTintParams.index)
        history.setInitial(snapshot)
        applyParams(snapshot, updateViews = true, sendToWeb = false)
        postStateUpdate()
    }

    /**
     * The preserved index is overwritten by setSelectedIndex(-1), so tempTintParams ends with
     * default values and index -1; views, history and toningParam are not rewritten here.
     */
    fun reset() {
        presenter?.reset()
        val index = tempTintParams.index
        tempTintParams.copyFrom(TextureTintParams())
        tempTintParams.index = index
        setSelectedIndex(-1)
        Log.i(TAG, "dev 点重置时的temp参数:${JSON.toJSONString(tempTintParams)}")
        postStateUpdate()
    }

    /**
     * On first use, seeds from the current init data; otherwise it reapplies a copy of
     * tempTintParams, which refreshes the views, while wasAuto equals isAuto, so the animation is
     * left alone.
     */
    fun applyAutoTune() {
        binding.autotuneAnimation.setAnimation("adjust_autotune.json")
        if (history.isEmpty()) {
            applyToningParam(GltfConstant.currentInitData?.toningParam)
        } else {
            applyParams(tempTintParams.copy(), updateViews = true, sendToWeb = false)
            postStateUpdate()
        }
    }

    /**
     * Creates a toningParam on currentInitData when it lacks one; when currentInitData itself is
     * null, a detached ToningParam is returned and mapping into it has no lasting effect.
     */
    private fun ensureToningParam(): ToningParam {
        val currentInitData = GltfConstant.currentInitData
        if (currentInitData?.toningParam == null && currentInitData != null) {
            currentInitData.toningParam = ToningParam()
        }
        return currentInitData?.toningParam ?: ToningParam()
    }

    fun stopPreview() {
        presenter?.reset()
    }

    /**
     * Keeps tempTintParams.index and the presenter's highlighted tab in step.
     */
    private fun setSelectedIndex(index: Int) {
        tempTintParams.index = index
        presenter?.select(index)
    }

    /**
     * Auto-correct path used when no ModelView is set. Both bounds are read before the toggle, so
     * if either is null the !! throws, runCatching swallows it, and nothing after that line runs,
     * even when switching off. Bounds of 12.6 and 240.2 become 12 and 240 via toInt.
     */
    private fun runAutoCorrect() {
        runCatching {
            binding.autotuneAnimation.cancelAnimation()
            val targetFrame = binding.autotuneAnimation.minFrame.toInt()
            val leftSeek = GltfConstant.originInitData?.autoToing?.lower?.toInt()!!
            val rightSeek = GltfConstant.originInitData?.autoToing?.upper?.toInt()!!
            // Already parked on the first frame means the animation is played; otherwise it is
            // jumped back to that frame.
            if (binding.autotuneAnimation.frame == targetFrame) {
                binding.autotuneAnimation.playAnimation()
            } else {
                binding.autotuneAnimation.frame = targetFrame
            }
            // Toggle: on turns into the full 0..255 range with auto off; off turns into the origin
            // bounds with auto on.
            if (GltfConstant.currentInitData?.toningParam?.autoCorrection == true) {
                GltfConstant.currentInitData?.toningParam?.autoCorrection = false
                setRangeValues(0, 255, isauto = false)
            } else {
                GltfConstant.currentInitData?.toningParam?.autoCorrection = true
                setRangeValues(leftSeek, rightSeek, isauto = true)
            }
            GltfConstant.updateSendToWebData()
            sendDataToWeb()
            setSelectedIndex(0)
            commitParams()
        }
    }

    /**
     * Flips the shared mirror flag, lets GltfConstant.tintMirror apply it, and sends the resulting
     * send-to-web JSON to the web listener.
     */
    fun toggleMirror() {
        GltfConstant.mirror = !GltfConstant.mirror
        GltfConstant.tintMirror()
        webMessageListener?.invoke(JSON.toJSONString(GltfConstant.sendToWebData))
    }

    /**
     * Performs the same three steps as toggleMirror.
     */
    fun flipMirror() {
        GltfConstant.mirror = !GltfConstant.mirror
        GltfConstant.tintMirror()
        webMessageListener?.invoke(JSON.toJSONString(GltfConstant.sendToWebData))
    }

    /**
     * Runs from init after the presenter exists. Temperature and tint are platform SeekBars, the
     * other five sliders are RotationSeekBars with touch listeners too, and the threshold uses the
     * range listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        stopPreview()
        binding.thresholdTab.setOnClickListener(this)
        binding.brightnessTab.setOnClickListener(this)
        binding.contrastTab.setOnClickListener(this)
        binding.saturationTab.setOnClickListener(this)
        binding.gammaTab.setOnClickListener(this)
        binding.whiteBalanceTab.setOnClickListener(this)
        binding.sharpeningTab.setOnClickListener(this)
        binding.brightnessSeekBar.setOnTouchEventListener(this)
        binding.contrastSeekBar.setOnTouchEventListener(this)
        binding.saturationSeekBar.setOnTouchEventListener(this)
        binding.gammaSeekBar.setOnTouchEventListener(this)
        binding.sharpeningSeekBar.setOnTouchEventListener(this)
        binding.thresholdRangeBar.setOnRangeChangedListener(this)
        binding.brightnessSeekBar.setOnProgressChangedListener(this)
        binding.contrastSeekBar.setOnProgressChangedListener(this)
        binding.saturationSeekBar.setOnProgressChangedListener(this)
        binding.gammaSeekBar.setOnProgressChangedListener(this)
        binding.temperatureSeekBar.setOnSeekBarChangeListener(this)
        binding.tintSeekBar.setOnSeekBarChangeListener(this)
        binding.sharpeningSeekBar.setOnProgressChangedListener(this)
        binding.autotuneButton.setOnClickListener(this)
    }

    /**
     * The presenter handles tab clicks first and reports the chosen index through the callback.
     */
    override fun onClick(v: View?) {
        presenter?.handleClick(v) { index ->
            Log.i(TAG, "dev 有点击事件,且处理:$index")
            tempTintParams.index = index
        }
        if (v?.id == R.id.autotune_button) {
            // 原生模型视图自己算阈值，网页版用初始数据里的阈值
            val modelView = mModelView
            // With a ModelView, thresholds come back asynchronously from autoTuneTextureThresh; an
            // empty result leaves everything unchanged.
            if (modelView == null) runAutoCorrect() else modelView.autoTuneTextureThresh {
                if (it.isEmpty()) return@autoTuneTextureThresh
                setRangeValues(it.lower, it.upper, isauto = true)
                setSelectedIndex(0)
                sendDataToWeb()
                commitParams()
            }
        }
    }

    /**
     * Nothing here recreates the presenter, so after detaching, clicks and slider changes no
     * longer reach it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePresenter()
    }

    /**
     * Acts only when the auto state changes: turning on plays the animation from minFrame, turning
     * off parks it there.
     */
    private fun updateAnimation(wasAuto: Boolean, isAuto: Boolean) {
        if (wasAuto == isAuto) return
        binding.autotuneAnimation.cancelAnimation()
        if (isAuto) {
            binding.autotuneAnimation.frame = minFrame.toInt()
            binding.autotuneAnimation.playAnimation()
        } else binding.autotuneAnimation.frame = minFrame.toInt()
    }

    /**
     * Writes every control and label from params; the finally block clears the suppress flag even
     * if a setter throws.
     */
    private fun updateViews(params: TextureTintParams, updateViews: Boolean) {
        if (!updateViews) return
        suppressListeners = true
        try {
            //更新上下范围值
            binding.thresholdRangeBar.setProgress(params.lower.toFloat(), params.upper.toFloat())
            //更新 调色 相关参数数值
            binding.brightnessSeekBar.setProgress(params.brightness.toFloat()) //亮度
            binding.contrastSeekBar.setProgress(params.contrast.toFloat())//对比度
            binding.saturationSeekBar.setProgress(params.saturation.toFloat())
            binding.gammaSeekBar.setProgress(params.gamma.toFloat())//伽玛值

            // These bars hold the value plus 100: wb -30 shows progress 70, while the label shows
            // -30.
            binding.temperatureSeekBar.progress = params.wb + 100//温度
            binding.tintSeekBar.progress = params.tint + 100//色调
            binding.sharpeningSeekBar.setProgress(params.sharpening.toFloat())//锐度

            //上框文字
            binding.lowerValue.text = params.lower.toString()
            binding.upperValue.text = params.upper.toString()
            //中间框文字
            binding.brightnessValue.text = params.brightness.toString()
            binding.contrastValue.text = params.contrast.toString()
            binding.saturationValue.text = params.saturation.toString()
            binding.gammaValue.text = params.gamma.toString()
            //下框文字
            binding.temperatureValue.text = params.wb.toString()
            binding.tintValue.text = params.tint.toString()
            binding.sharpeningValue.text = params.sharpening.toString()

        } finally {
            suppressListeners = false
        }
    }

    /**
     * Writes one threshold pair everywhere it is kept: bar, labels, tempTintParams, the auto flag
     * and thresholdVal as [lower, upper] doubles.
     */
    private fun setRangeValues(leftSeek: Int, rightSeek: Int, isauto: Boolean) {
        binding.thresholdRangeBar.setProgress(leftSeek.toFloat(), rightSeek.toFloat())
        binding.lowerValue.text = leftSeek.toString()
        binding.upperValue.text = rightSeek.toString()
        tempTintParams.lower = leftSeek
        tempTintParams.upper = rightSeek
        tempTintParams.isauto = isauto
        GltfConstant.currentInitData?.toningParam?.autoCorrection = isauto
        GltfConstant.currentInitData?.toningParam?.thresholdVal?.clear()
        GltfConstant.currentInitData?.toningParam?.thresholdVal?.add(leftSeek.toDouble())
        GltfConstant.currentInitData?.toningParam?.thresholdVal?.add(rightSeek.toDouble())
    }

    /**
     * Stores a copy, so later edits to tempTintParams do not reach the history, and refreshes the
     * arrow state.
     */
    private fun commitParams() {
        history.update(tempTintParams.copy())
        postStateUpdate()
    }

    /**
     * Uses GltfConstant.sendToWebData as last refreshed by the caller's updateSendToWebData, then
     * asks the web for edit data DEBOUNCE_DELAY later.
     */
    private fun sendDataToWeb() {
        applyToModelView(tempTintParams)
        webMessageListener?.invoke(JSON.toJSONString(GltfConstant.sendToWebData))
        uiScope.launch {
            delay(DEBOUNCE_DELAY)
            requestEditData()
        }
    }

    private fun requestEditData() {
        webMessageListener?.invoke("{ \"eventType\":\"getEditData\"}")
    }

    /**
     * Keeps the current tab when one is selected: current index 2 with params index 0 stays 2,
     * while current -1 with params index 3 becomes 3. wasAuto is captured before copyFrom
     * overwrites it.
     */
    private fun applyParams(params: TextureTintParams, updateViews: Boolean, sendToWeb: Boolean) {
        val preservedIndex = tempTintParams.index.takeIf { it >= 0 } ?: params.index
        val wasAuto = tempTintParams.isauto
        tempTintParams.copyFrom(params)
        tempTintParams.index = preservedIndex
        setSelectedIndex(preservedIndex)
        val isAuto = params.isauto
        updateAnimation(wasAuto, isAuto)
        updateViews(params, updateViews)
        TintParamsMapper.applyToToningParam(params, ensureToningParam())
        GltfConstant.updateSendToWebData()
        if (sendToWeb) {
            sendDataToWeb()
        }
    }

    // Index 0..4: brightness, contrast, saturation, gamma, sharpening
    private fun applyAdjustment(type: Int, value: Int) {
        // Any other type changes nothing but still sends the current data.
        when (type) {
            0 -> {
                tempTintParams.brightness = value
                GltfConstant.currentInitData?.toningParam?.brightnessVal = value.toDouble()
            }
            1 -> {
                tempTintParams.contrast = value
                GltfConstant.currentInitData?.toningParam?.contrastVal = value.toDouble()
            }
            2 -> {
                tempTintParams.saturation = value
                GltfConstant.currentInitData?.toningParam?.saturationVal = value.toDouble()
            }
            3 -> {
                tempTintParams.gamma = value
                GltfConstant.currentInitData?.toningParam?.gammaVal = value.toDouble()
            }
            4 -> {
                tempTintParams.sharpening = value
                GltfConstant.currentInitData?.toningParam?.sharpnessVal = value.toDouble()
            }
        }
        GltfConstant.updateSendToWebData()
        sendDataToWeb()
    }

    override fun onRangeChanged(
        view: RangeSeekBar?, min: Float, max: Float, fromUser: Boolean
    ) {
        // Only user drags are handled; while dragging, the range updates live and history is
        // committed only on release in onStopTrackingTouch.
        if (suppressListeners || !fromUser) return
        Log.i(TAG, "dev 中间:left:${min},right:${max},来自:${fromUser},两次:${secondTouch}")
        // A frame away from minFrame means auto was on; a manual drag turns auto off and parks the
        // animation.
        if (binding.autotuneAnimation.frame != minFrame.toInt()) {
            binding.autotuneAnimation.cancelAnimation()
            binding.autotuneAnimation.frame = minFrame.toInt()
            tempTintParams.isauto = false
            GltfConstant.currentInitData?.toningParam?.autoCorrection = false
        }
        binding.lowerValue.text = min.toInt().toString()
        binding.upperValue.text = max.toInt().toString()
        // Values are truncated for tempTintParams and labels (12.7 becomes 12), while thresholdVal
        // gets the unrounded 12.7.
        tempTintParams.lower = min.toInt()
        tempTintParams.upper = max.toInt()
        GltfConstant.currentInitData?.toningParam?.thresholdVal?.clear()
        GltfConstant.currentInitData?.toningParam?.thresholdVal?.add(min.toDouble())
        GltfConstant.currentInitData?.toningParam?.thresholdVal?.add(max.toDouble())
        GltfConstant.updateSendToWebData()
        sendDataToWeb()

    }

    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
        secondTouch = true
    }

    /**
     * Commit point for threshold drags; view must be non-null, and unlike onRangeChanged it
     * neither checks fromUser nor clears auto.
     */
    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
        if (suppressListeners) return
        secondTouch = false
        val left = view?.leftSeekBar?.progress
        val right = view?.rightSeekBar?.progress
        Log.i(TAG, "dev最终left:${left},right:${right}")
        tempTintParams.lower = left?.toInt()!!
        tempTintParams.upper = right?.toInt()!!
        GltfConstant.currentInitData?.toningParam?.thresholdVal?.clear()
        GltfConstant.currentInitData?.toningParam?.thresholdVal?.add(left.toDouble())
        GltfConstant.currentInitData?.toningParam?.thresholdVal?.add(right.toDouble())
        GltfConstant.updateSendToWebData()
        sendDataToWeb()
        commitParams()
    }

    override fun onProgressChanged(
        seekBar: SeekBar, progress: Int, fromUser: Boolean
    ) {
        if (suppressListeners || !fromUser) return
        presenter?.handleSeekBar(seekBar) { _ ->
            val temperature = binding.temperatureValue.text.toString().toInt()
            val tint = binding.tintValue.text.toString().toInt()
            when (seekBar.id) {
                R.id.temperature_seek_bar -> {
                    tempTintParams.wb = temperature
                    GltfConstant.currentInitData?.toningParam?.temperatureVal = temperature.toDouble()
                }
                R.id.tint_seek_bar -> {
                    tempTintParams.tint = tint
                    GltfConstant.currentInitData?.toningParam?.toneVal = tint.toDouble()
                }
            }
            GltfConstant.updateSendToWebData()
            sendDataToWeb()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    /**
     * Same update as onProgressChanged for temperature and tint, plus the history commit on
     * release.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        //系统调色总调整
        if (suppressListeners) return
        Log.i(TAG, "dev 系统进度条最终处理完进度:${seekBar?.progress.toString()}")
        presenter?.handleSeekBar(seekBar) { _ ->
            val temperature = binding.temperatureValue.text.toString().toInt()
            val tint = binding.tintValue.text.toString().toInt()
            when (seekBar?.id) {
                R.id.temperature_seek_bar -> {
                    tempTintParams.wb = temperature
                    GltfConstant.currentInitData?.toningParam?.temperatureVal = temperature.toDouble()
                }
                R.id.tint_seek_bar -> {
                    tempTintParams.tint = tint
                    GltfConstant.currentInitData?.toningParam?.toneVal = tint.toDouble()
                }
            }
            GltfConstant.updateSendToWebData()
            sendDataToWeb()
            commitParams()
        }
    }

    /**
     * Press and release need no action; committing happens in getProgressOnFinally.
     */
    override fun upOrCancel() {

    }

    override fun pressed() {

    }


    /**
     * Commit point for the five rotation sliders; the presenter's callback code is only logged.
     */
    override fun getProgressOnFinally(
        view: RotationSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean
    ) {
        if (suppressListeners || !fromUser) return
        Log.i(TAG, "dev 最终结果进度:${progress}")
        presenter?.handleRotationSeekBar(view) { code ->
            Log.i(TAG, "dev 最终处理完后回调:$code")
            commitParams()
        }
    }

    /**
     * Action-up is ignored; getProgressOnFinally does the commit.
     */
    override fun getProgressOnActionUp(
        view: RotationSeekBar?, progress: Int, progressFloat: Float
    ) = Unit

    /**
     * Live update: the presenter gives the slider type 0..4 and applyAdjustment applies the
     * current progress.
     */
    override fun onProgressChanged(
        seekBar: RotationSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean
    ) {
        if (suppressListeners || !fromUser) return
        presenter?.handleRotationSeekBar(seekBar) { type ->
            applyAdjustment(type, seekBar?.progress!!)
        }
    }

    /**
     * Posts at once so a new listener gets the current state without waiting for an edit.
     */
    fun setStateListener(listener: (Boolean, Boolean) -> Unit) {
        stateListener = listener
        postStateUpdate()
    }

    /** 模型编辑页：调色直接作用在原生模型视图上 */
    fun initModelView(modelView: ModelView) {
        // Once set, sendDataToWeb also drives this view, and auto-tune asks it for thresholds
        // instead of using the origin bounds.
        mModelView = modelView
    }

    /**
     * Receives 0 or 1.0 from the state listener set in showAndInit.
     */
    fun setOnMirrorChange(listener: (Float) -> Unit) {
        mirrorChangeListener = listener
    }

    /**
     * Receives the undo arrow alpha, 1.0 or 0.4.
     */
    fun onLeftChange(listener: (Float) -> Unit) {
        leftChangeListener = listener
    }

    /**
     * Receives the redo arrow alpha, 1.0 or 0.4.
     */
    fun onRightChange(listener: (Float) -> Unit) {
        rightChangeListener = listener
    }

    fun leftClick() = undo()

    fun rightClick() = redo()

    /** 按住对比图时显示模型原始色调，松开恢复当前调色 */
    fun mirrorDown() {
        // Does nothing until showAndInit has stored modelInfo; only the model view changes, not
        // the web.
        modelInfo?.let { applyToModelView(it.originalTintParams) }
    }

    fun mirrorUp() {
        // Puts the working values back on the model view after the comparison press.
        applyToModelView(tempTintParams)
    }

    // 显示并初始化，从上次完成的调色开始
    fun showAndInit(modelTaskInfo: ModelTaskInfo) {
        // Order matters: the state listener is set before the base entry and values are applied,
        // so the first posted state already reflects lastTintParams.
        modelInfo = modelTaskInfo
        mModelView?.textureTintMode()
        // Arrows: 1.0 when undo/redo is possible, else 0.4; the mirror shows once the tint differs from the original.
        setStateListener { redoEnabled, undoEnabled ->
            rightChangeListener?.invoke(if (redoEnabled) 1.0f else 0.4f)
            leftChangeListener?.invoke(if (undoEnabled) 1.0f else 0.4f)
            // The mirror is hidden (0) while the working values match the original tint.
            mirrorChangeListener?.invoke(if (tempTintParams.isSame(modelTaskInfo.originalTintParams)) 0f else 1.0f)
        }
        history.setInitial(modelTaskInfo.lastTintParams.copy())
        applyParams(modelTaskInfo.lastTintParams.copy(), updateViews = true, sendToWeb = true)
        postStateUpdate()
    }

    fun setOnDoneClick(onClick: () -> Unit) {
        // Without modelInfo the click does nothing. lastTintParams gets the working values, so the
        // next showAndInit starts from them.
        binding.editDone.setOnClickListener {
            val info = modelInfo ?: return@setOnClickListener
            info.lastTintParams.copyFrom(tempTintParams)
            // Marked modified only while the working values differ from the original tint.
            info.hasModifyAdjust = !tempTintParams.isSame(info.originalTintParams)
            info.firstIint = false  // 已有过一次调色
            mModelView?.cacheTintParams()
            mModelView?.modelMode()
            visibility = GONE
            onClick.invoke()
        }
    }

    /** The callback gets true while no tint has been done yet. */
    fun onCancelClick(onClick: (Boolean) -> Unit) {
        binding.editCancel.setOnClickListener { back(onClick) }
    }

    /**
     * The dialog's cancel action does nothing; confirming cancels the texture tint on the model
     * view, hides the panel, records the event and reports firstIint, or true when no model info
     * exists.
     */
    fun back(onClick: (Boolean) -> Unit) {
        CommonHintDialog(context).show(StringUtils.getString(R.string.diacard_edit), "",
            StringUtils.getString(R.string.cancel), false, 0, {},
            StringUtils.getString(R.string.m_model_g_crop_activity_quit_dialog_confirm), actionConfirm = {
                // 恢复到上次完成的调色
                mModelView?.cancelTextureTint()
                visibility = GONE
                SensorsHelper.eventDiscardTextureToningClick()
                onClick.invoke(modelInfo?.firstIint ?: true)
            })
    }

    /**
     * Pushes all nine values in one pass; with no ModelView set this does nothing.
     */
    private fun applyToModelView(params: TextureTintParams) {
        mModelView?.apply {
            changeUpper(params.upper)
            changeLower(params.lower)
            changeSharpening(params.sharpening)
            changeWB(params.wb)
            changeTint(params.tint)
            changeSaturation(params.saturation)
            changeGamma(params.gamma)
            changeBrightness(params.brightness)
            changeContrast(params.contrast)
        }
    }

    companion object {
        /**
         * Milliseconds between each data push and its getEditData request.
         */
        const val DEBOUNCE_DELAY = 50L
    }

}
