/*
 * Provides a camera exposure panel that switches between an automatic A mode and a manual M mode,
 * where M mode exposes EV, ISO and shutter rulers selected by mModeType values 1, 2 and 3. All
 * state lives in one TakeShootParam instance. Ruler scroll listeners turn positions into list
 * indexes, store them there, report them through OnDataChangedListener.dataChange with the same
 * 1/2/3 codes, and refresh the indicator text and progress. In the other direction,
 * CustomCameraView pushes metered ISO and exposure time through its AE callback, which is moved to
 * the main scope and written back into the rulers and labels. initListener must run before the
 * panel is usable, since it sets ruler ranges, click handlers and the camera callback, while
 * saveEditMode stores the same state as JSON.
 */
package com.belnovik.libcore.widget.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.belnovik.libcore.R

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible

import com.belnovik.libcore.databinding.ViewModelTakeShootVipPanelBinding
import com.belnovik.libcore.util.SafeSPUtils


/**
 * Built only in code with a context, an optional camera view and a change listener; with no camera
 * view the EV range collapses to 0 and every camera call is skipped by the safe calls.
 */
@SuppressLint("ViewConstructor")
class ModelTakeShootPanel(
    private val mContext: Context,
    private val mCameraView: CustomCameraView?,
    private val mListener: OnDataChangedListener
) :
    FrameLayout(mContext) {
    private val TAG = "jdoe-ModelTakeShootPanel"

    //io线程
    private val ioScope = CoroutineScope(Dispatchers.IO)

    //主线程
    private val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Inflated with a null parent and added as the panel's child in init, so construction forces
     * the layout to be created.
     */
    private val mBinding: ViewModelTakeShootVipPanelBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.view_model_take_shoot_vip_panel,
            null,
            false
        )
    }

    //记录当前ev(曝光)进度(上次数据值)
    private var lastExposureValue = 0


    //key:用于存储手动模式参数
    private val saveSPKey = "CameraManualSettingsParamSave"

    /**
     * Shared mutable state read and written by every handler here and serialized whole by
     * saveEditMode: exposure, ISO and shutter indexes, mode flags and the last EV progress all
     * live here.
     */
    private val takeShootParam by lazy {
        TakeShootParam()
    }


    //最暗的ev
    private val exposureLower by lazy {
        // A null range bound (or no camera) counts as 0, so a missing range gives an EV ruler of
        // width 0.
        mCameraView?.exposureRange?.lower ?: 0
    }

    //最亮
    private val exposureUpper by lazy {
        mCameraView?.exposureRange?.upper ?: 0
    }

    //(最亮ev+最暗ev)*3
    private val exposureAll by lazy {
        //因为要保留一位数字,显示的时候要除以3
        val exposureShowAll = abs(exposureLower) + abs(exposureUpper)
        //所以要3倍的设置进度
        exposureShowAll * 3
    }

    private val decimalFormat by lazy {
        DecimalFormat("0.#").apply {
            roundingMode = RoundingMode.FLOOR
        }
    }


    init {
        addView(mBinding.root)
    }

    /**
     * AM模式互斥样式
     */
    private fun changeAMModeStyle(adjustHit: Boolean) {
        // Only isUseAMode decides the branch; adjustHit is not read. A mode hides the
        // EV/ISO/shutter labels, the manual parameter area and the reset button, while M mode
        // shows them and swaps the highlighted background and text colours between the two mode
        // tabs.
        if (takeShootParam.isUseAMode) {//A模式
            mBinding.frameCameraAuto.gone()
            mBinding.tvAMode.setBackgroundResource(R.drawable.take_shoot_a_m_mode_select_a_bg)
            mBinding.tvMMode.setBackgroundResource(0)
            mBinding.tvAMode.setTextColor(Color.parseColor("#282828"))
            mBinding.tvMMode.setTextColor(Color.parseColor("#FFFFFF"))
            mBinding.ivEv.visibility = View.GONE
            mBinding.tvEvValue.visibility = View.GONE
            mBinding.ivIso.visibility = View.GONE
            mBinding.tvIsoValue.visibility = View.GONE
            mBinding.ivShutter.visibility = View.GONE
            mBinding.tvShutterValue.visibility = View.GONE
            mBinding.layoutManualParams.visibility = View.GONE
            mBinding.btnReset.visibility = View.GONE
        } else {
            mBinding.tvMMode.setBackgroundResource(R.drawable.take_shoot_a_m_mode_select_a_bg)
            mBinding.tvAMode.setBackgroundResource(0)
            mBinding.tvAMode.setTextColor(Color.parseColor("#FFFFFF"))
            mBinding.tvMMode.setTextColor(Color.parseColor("#282828"))
            mBinding.ivEv.visibility = View.VISIBLE
            mBinding.tvEvValue.visibility = View.VISIBLE
            mBinding.ivIso.visibility = View.VISIBLE
            mBinding.tvIsoValue.visibility = View.VISIBLE
            mBinding.ivShutter.visibility = View.VISIBLE
            mBinding.tvShutterValue.visibility = View.VISIBLE
            mBinding.layoutManualParams.visibility = View.VISIBLE
            mBinding.btnReset.visibility = View.VISIBLE
        }
    }


    /**
     * 曝光调节,改变值
     */
    @Synchronized
    private fun changeExposureByValueChanged(value: Int) {
        // Negative ruler positions are ignored, and the repeat check below stops scroll events
        // that report the same position from resending EV.
        if (value < 0) {
            return
        }
        //如果值一样,就不处理
        if (lastExposureValue == value) {
            return
        }

        lastExposureValue = value
        //这里要减去exposureLower
        var exposurePro = value - abs(exposureLower) * 3
        // Ruler positions are EV steps times 3, offset so position 0 is the darkest step. Example
        // with a range of -6..6: exposureAll is 36, position 30 gives 30 - 18 = 12, and anything
        // above 36 is capped at 18.
        if (exposurePro > abs(exposureUpper) * 3) {
            exposurePro = abs(exposureUpper) * 3
        }

        // 之所以要除一下,因为原本的值被放大了3倍
        val exposureIndex = exposurePro / 3
        // Integer division maps three ruler positions to one EV index (12 / 3 = 4, 13 / 3 = 4), so
        // only crossing a step boundary reaches the listener.
        if (exposureIndex == takeShootParam.lastExposureIndex) {
            return
        }
        takeShootParam.lastExposureIndex = exposureIndex
        // Code 1 tells the listener an EV index changed; setting isUseAutoAEMode means a later
        // initListener will not reapply stored ISO and shutter to the camera.
        takeShootParam.isUseAutoAEMode = true
        //根据值设置ev
        val adjustParam = AdjustParam()
        adjustParam.current = exposureIndex
        mListener.dataChange(1, adjustParam)

        //如果等于最亮,就设置进度最大
        if (exposurePro == abs(exposureUpper) * 3) {
            takeShootParam.lastExposureProgress = 100f
        } else if (exposurePro == exposureLower * 3) {
            takeShootParam.lastExposureProgress = 0f
        } else {
            // Progress is a percentage of the whole ruler, not of the clamped value: position 30
            // of 36 gives 83.3, while the two ends are pinned to exactly 100 and 0 above.
            takeShootParam.lastExposureProgress =
                value * 1f / exposureAll * 1f * 100
        }
        changeExposureText()
    }

    /**
     * 曝光文本框
     */
    fun changeExposureText() {
        // The label is the index times the camera's evStep, cut (not rounded) to one decimal;
        // index 4 with a step of 0.5 shows 2.0, and with no camera the step is 0 so it shows 0.0.
        val doubleValue = BigDecimal.valueOf((takeShootParam.lastExposureIndex * (mCameraView?.evStep ?: 0f)).toDouble())
            .setScale(1, RoundingMode.DOWN)
        // When the text is unchanged the method returns before touching progress, so progress only
        // moves together with a new label.
        if (TextUtils.equals(doubleValue.toString(), mBinding.indicatorEv.getText())) {
            return
        }
        mBinding.indicatorEv.setText(doubleValue.toString())
        if (mBinding.indicatorEv.progress == takeShootParam.lastExposureProgress) {
            return
        }
        mBinding.indicatorEv.changeProgress(takeShootParam.lastExposureProgress)
    }

    /**
     * 指示器操作文本框
     */
    @SuppressLint("SetTextI18n")
    fun changeIndicatorActionText(iso:Int,exposureTime:Long) {
        // mModeType picks which parameter the labels treat as user-controlled; in modes 2 and 3
        // holding that ruler stops live camera values from overwriting it, and Auto replaces the
        // number when the camera reports auto ISO or auto shutter.
        when (takeShootParam.mModeType) {
            1 -> {
                val doubleValue = BigDecimal.valueOf((takeShootParam.lastExposureIndex * (mCameraView?.evStep ?: 0f)).toDouble())
                    .setScale(1, RoundingMode.DOWN)
                mBinding.tvEvValue.text = doubleValue.toString()
                mBinding.tvIsoValue.text = iso.toString()
                // findShutterSpeed returns an index into shutterSpeedSupportList, and that entry's
                // showName is shown for the metered exposure time.
                mBinding.tvShutterValue.text = CameraConfig.shutterSpeedSupportList[CameraConfig.findShutterSpeed(exposureTime)].showName
                mBinding.frameCameraAuto.gone()
            }
            2 -> {
                if (mBinding.ruleIso.isPressed) {
                    return
                }
                val doubleValue = BigDecimal.valueOf((takeShootParam.lastExposureIndex * (mCameraView?.evStep ?: 0f)).toDouble()).setScale(1, RoundingMode.DOWN)
                mBinding.tvEvValue.text = doubleValue.toString()
                // The auto badge is full opacity when the camera runs ISO automatically and dimmed
                // to 0.4 otherwise; it is only made visible in the auto case.
                if (mCameraView?.isAutoISO == true){
                    mBinding.tvIsoValue.text = "Auto"
                    mBinding.frameCameraAuto.visible()
                    mBinding.ivCameraAuto.alpha = 1f
                }else{
                    mBinding.tvIsoValue.text = iso.toString()
                    mBinding.ivCameraAuto.alpha = 0.4f
                }
                mBinding.tvShutterValue.text = CameraConfig.shutterSpeedSupportList[CameraConfig.findShutterSpeed(exposureTime)].showName
            }
            3 -> {
                if (mBinding.ruleShutter.isPressed) {
                    return
                }
                val doubleValue = BigDecimal.valueOf((takeShootParam.lastExposureIndex * (mCameraView?.evStep ?: 0f)).toDouble())
                    .setScale(1, RoundingMode.DOWN)
                mBinding.tvEvValue.text = doubleValue.toString()
                mBinding.tvIsoValue.text = iso.toString()
                if (mCameraView?.isAutoShutter == true){
                    mBinding.tvShutterValue.text = "Auto"
                    mBinding.frameCameraAuto.visible()
                    mBinding.ivCameraAuto.alpha = 1f
                }else{
                    mBinding.ivCameraAuto.alpha = 0.4f
                    mBinding.tvShutterValue.text = CameraConfig.shutterSpeedSupportList[CameraConfig.findShutterSpeed(exposureTime)].showName
                }

            }
        }
    }


    /**
     * 重新设置iso
     */
    private fun changeIsoText() {
        lateinit var iso: String
        // lastIsoIndex must be a valid index into isoSupportList; the entry is shown as a whole
        // number.
        iso = CameraConfig.isoSupportList[takeShootParam.lastIsoIndex].toInt().toString()

        mBinding.indicatorIso.setText(iso)
        if (takeShootParam.lastIsoIndex == 0) {
            mBinding.indicatorIso.changeProgress(0f)
            return
        }
        if (takeShootParam.lastIsoIndex == CameraConfig.isoSupportList.lastIndex) {
            mBinding.indicatorIso.changeProgress(100f)
            return
        }
        // Interior indexes map to (index + 1) / size of progress, while the first and last are
        // pinned to 0 and 100; with 28 entries, index 13 gives 14 / 28 = 50.
        val percent = (takeShootParam.lastIsoIndex + 1) * 1f/ CameraConfig.isoSupportList.size * 100
        mBinding.indicatorIso.changeProgress(
            percent
        )
    }


    /**
     * Highlights the icon and label of the selected parameter in full white, dims the other two to
     * half-opacity white and shows only that parameter's ruler; adjustHit is not read and mode
     * values outside 1..3 change nothing.
     */
    private fun changeMModeStyle(adjustHit: Boolean) {
        when (takeShootParam.mModeType) {
            1 -> {
                mBinding.ivEv.setImageResource(R.mipmap.ic_model_crop_ev_enable)
                mBinding.tvEvValue.setTextColor(Color.parseColor("#FFFFFFFF"))
                mBinding.ivIso.setImageResource(R.mipmap.ic_model_crop_iso_disable)
                mBinding.tvIsoValue.setTextColor(Color.parseColor("#80FFFFFF"))
                mBinding.ivShutter.setImageResource(R.mipmap.ic_model_crop_shutter_disable)
                mBinding.tvShutterValue.setTextColor(Color.parseColor("#80FFFFFF"))
                mBinding.layoutEvRule.visibility = View.VISIBLE
                mBinding.layoutIsoRule.visibility = View.GONE
                mBinding.layoutShutterRule.visibility = View.GONE
            }
            2 -> {

                mBinding.ivEv.setImageResource(R.mipmap.ic_model_crop_ev_disable)
                mBinding.tvEvValue.setTextColor(Color.parseColor("#80FFFFFF"))
                mBinding.ivIso.setImageResource(R.mipmap.ic_model_crop_iso_enable)
                mBinding.tvIsoValue.setTextColor(Color.parseColor("#FFFFFFFF"))
                mBinding.ivShutter.setImageResource(R.mipmap.ic_model_crop_shutter_disable)
                mBinding.tvShutterValue.setTextColor(Color.parseColor("#80FFFFFF"))
                mBinding.layoutEvRule.visibility = View.GONE
                mBinding.layoutIsoRule.visibility = View.VISIBLE
                mBinding.layoutShutterRule.visibility = View.GONE
            }
            3 -> {
                mBinding.ivEv.setImageResource(R.mipmap.ic_model_crop_ev_disable)
                mBinding.tvEvValue.setTextColor(Color.parseColor("#80FFFFFF"))
                mBinding.ivIso.setImageResource(R.mipmap.ic_model_crop_iso_disable)
                mBinding.tvIsoValue.setTextColor(Color.parseColor("#80FFFFFF"))
                mBinding.ivShutter.setImageResource(R.mipmap.ic_model_crop_shutter_enable)
                mBinding.tvShutterValue.setTextColor(Color.parseColor("#FFFFFFFF"))
                mBinding.layoutEvRule.visibility = View.GONE
                mBinding.layoutIsoRule.visibility = View.GONE
                mBinding.layoutShutterRule.visibility = View.VISIBLE

            }
        }
    }

    /**
     * 快门文本更新
     */
    private fun changeShutterText() {
        var shutter = ""
        // lastShutterIndex must be valid for shutterSpeedSupportList; the label uses that entry's
        // showName.
        shutter = CameraConfig.shutterSpeedSupportList[takeShootParam.lastShutterIndex].showName
        mBinding.indicatorShutter.setText(shutter)
        if (takeShootParam.lastShutterIndex == 0) {
            mBinding.indicatorShutter.changeProgress(0f)
            return
        }
        if (takeShootParam.lastShutterIndex == CameraConfig.shutterSpeedSupportList.lastIndex) {
            mBinding.indicatorShutter.changeProgress(100f)
            return
        }
        // Same mapping as the ISO progress: the ends are pinned to 0 and 100, and other indexes
        // sit at (index + 1) / size.
        mBinding.indicatorShutter.changeProgress((takeShootParam.lastShutterIndex + 1) * 1f / CameraConfig.shutterSpeedSupportList.size * 100)
    }

    /**
     * 变更到a模式
     */
    fun changeToAMode(){
        // Both flags are set so later setups and the AE callback treat exposure as automatic; the
        // camera is switched after the UI style.
        takeShootParam.isUseAMode = true
        takeShootParam.isUseAutoAEMode = true
        changeAMModeStyle(false)
        mCameraView?.changeCameraToAutoAEMode()
        mBinding.frameCameraAuto.gone()
    }

    /**
     * 切换到m模式
     */
    private fun changeToMMode(){
        takeShootParam.isUseAMode = false
        changeAMModeStyle(false)
        changeMModeStyle(false)
        // The camera switch runs on the main scope after 500 ms, so the UI changes first and
        // isUseAMode is already false before the camera leaves auto exposure.
        mainScope.launch {
            delay(500)
            mCameraView?.changeCameraTOMMode()
        }
    }

    /**
     * 普通模式
     */
    private fun changeToNormalMode(){
        // Clears the panel background and applies both style passes from the current state, the M
        // sub-mode first and then A/M.
        mBinding.layoutPanelContent.setBackgroundResource(0)
        changeMModeStyle(true)
        changeAMModeStyle(true)

    }



    //=======================点击上面三个按钮======================
    private fun clickEv() {
        // The three click handlers differ only in the sub-mode code and the auto badge, which is
        // hidden for EV and shown for ISO and shutter.
        takeShootParam.mModeType = 1
        changeMModeStyle(false)
        mBinding.frameCameraAuto.gone()
    }

    private fun clickIso() {
        takeShootParam.mModeType = 2
        changeMModeStyle(false)
        mBinding.frameCameraAuto.visible()
    }

    private fun clickKuaiMen() {
        takeShootParam.mModeType = 3
        changeMModeStyle(false)
        mBinding.frameCameraAuto.visible()
    }

    /**
     * 根据数值,找到iso设置
     */
    fun findIsoAndSetValue(iso:Int) {
        // Camera-driven updates are dropped while the user holds the ISO ruler, and in A mode only
        // the ISO sub-mode follows the camera.
        if (mBinding.ruleIso.isPressed) {
            return
        }
        if (takeShootParam.isUseAMode) {
            if (takeShootParam.mModeType != 2) {
                return
            }
        }
        val index = CameraConfig.findISO(iso)
        takeShootParam.lastIsoIndex = index
        // The ruler uses ten positions per list index, the inverse of pos / 10 in the ISO ruler
        // listener.
        mBinding.ruleIso.setNumber(takeShootParam.lastIsoIndex * 10)
        changeIsoText()
    }

    /**
     * 根据数值，找到快门数值设置
     */
    fun findShutterSpeedSetValue(ecoValue: Long) {
        // Mirrors findIsoAndSetValue for the shutter ruler, keyed on sub-mode 3.
        if (mBinding.ruleShutter.isPressed) {
            return
        }
        if (takeShootParam.isUseAMode) {
            if (takeShootParam.mModeType != 3) {
                return
            }
        }
        val index = CameraConfig.findShutterSpeed(ecoValue)
        takeShootParam.lastShutterIndex = index
        mBinding.ruleShutter.setNumber(takeShootParam.lastShutterIndex * 10)
        changeShutterText()
    }


    /**
     * 点击重置的时候，重置ui也要刷新
     */
    private fun resetUi(){
        Log.i(TAG,"重置ui")
        // Recentres the indicators and sets the EV index in the shared state back to 0.
        mBinding.indicatorEv.changeProgress(50f)
        mBinding.indicatorEv.setText("0.0")
        mBinding.indicatorIso.changeProgress(50f)
        mBinding.indicatorShutter.changeProgress(50f)
        mBinding.tvEvValue.text = "0.0"
        takeShootParam.lastExposureProgress = 50f
        takeShootParam.lastExposureIndex = 0
        // lastExposureValue is set to 60 before the call below, so that call returns at once when
        // exposureAll / 2 is 60. With a -6..6 range the midpoint is 18, which maps to index 0,
        // already stored above, so the call ends at the index check.
        lastExposureValue = 60
        changeExposureByValueChanged(exposureAll/2)
        mBinding.ruleEv.setNumber(exposureAll/2)
    }


    /**
     * Must be called once after construction. It sets A mode, wires clicks, configures the three
     * rulers from the stored indexes, pushes stored values to the camera and registers the AE
     * callback.
     */
    fun initListener(){

        takeShootParam.isUseAMode =true
        mBinding.tvAMode.setOnClickListener {
            changeToAMode()
        }
        mBinding.tvMMode.setOnClickListener {
            changeToMMode()
        }

        // 拦截点击
        mBinding.layoutTouchIntercept.setOnClickListener {

        }

        //ev iso shutter
        mBinding.ivEv.setOnClickListener{
            clickEv()
        }

        mBinding.tvEvValue.setOnClickListener {
            clickEv()
        }
        mBinding.ivIso.setOnClickListener {
            clickIso()
        }
        mBinding.tvIsoValue.setOnClickListener{
            clickIso()
        }
        mBinding.ivShutter.setOnClickListener {
            clickKuaiMen()
        }
        mBinding.tvShutterValue.setOnClickListener{
            clickKuaiMen()
        }

        //设置最大值
        Log.i(TAG,"设置最大的ev值:${exposureAll},最小:${abs(exposureLower) * 3}")
        mBinding.ruleEv.setMinSize(abs(exposureLower) * 3)
        mBinding.ruleEv.setMax(exposureAll)
        // A lastExposureIndex of -1000 is handled as having no stored EV, so the camera's
        // lastExposureCompensation is used. Either way the ruler position is index * 3 + |lower| *
        // 3; compensation 2 with a lower bound of -6 gives 6 + 18 = 24.
        if (takeShootParam.lastExposureIndex == -1000){
            //设置当前进度
            lastExposureValue = (mCameraView?.lastExposureCompensation ?: 0) * 3 + abs(exposureLower) * 3
            takeShootParam.lastExposureIndex = mCameraView?.lastExposureCompensation ?: 0
            Log.i(TAG,"设置的ev进度值(默认):${lastExposureValue}")
            mBinding.ruleEv.setNumber(lastExposureValue)
        }else{
            //设置当前进度
            lastExposureValue = takeShootParam.lastExposureIndex * 3 + abs(exposureLower) * 3
            Log.i(TAG,"设置的ev进度值(非默认):${lastExposureValue}")
            mBinding.ruleEv.setNumber(lastExposureValue)
        }
        //监听滚动
        mBinding.ruleEv.setRuleListener { _, pos ->
            changeExposureByValueChanged(pos);
        }
        // Syncs the EV label and progress to the stored index without notifying the listener.
        changeExposureText()

        mBinding.ruleIso.setMin(0)
        // The ISO ruler spans 0..270 with ten positions per index, so indexes run 0..27; position
        // 135 selects index 13.
        mBinding.ruleIso.setMax(270)
        mBinding.ruleIso.setNumber(takeShootParam.lastIsoIndex * 10)
        mBinding.ruleIso.setRuleListener { _, pos ->
            if (pos < 0) return@setRuleListener;
            var findIndex = pos / 10
            if (findIndex > 27) {
                findIndex = 27
            }
            // Code 2 reports a new ISO index. Moving a manual ruler clears isUseAutoAEMode, so a
            // later initListener reapplies ISO and shutter to the camera.
            if (findIndex != takeShootParam.lastIsoIndex) {
                val adjustParam = AdjustParam()
                adjustParam.current = findIndex
                mListener.dataChange(2, adjustParam)
                takeShootParam.isUseAutoAEMode = false
                takeShootParam.lastIsoIndex = findIndex
                changeIsoText()
            }
        }
        changeIsoText()


        mBinding.ruleShutter.setMin(0)
        // The shutter ruler is sized from its list as (size - 1) * 10, and the listener clamps to
        // the last index in the same way.
        mBinding.ruleShutter.setMax((CameraConfig.shutterSpeedSupportList.size - 1) * 10)
        mBinding.ruleShutter.setNumber(takeShootParam.lastShutterIndex * 10)
        mBinding.ruleShutter.setRuleListener { _, pos ->
            if (pos < 0) return@setRuleListener;
            var findIndex = pos / 10
            if (findIndex > CameraConfig.shutterSpeedSupportList.size - 1) {
                findIndex = CameraConfig.shutterSpeedSupportList.size - 1
            }
            if (findIndex != takeShootParam.lastShutterIndex) {
                val adjustParam = AdjustParam()
                adjustParam.current = findIndex
                mListener.dataChange(3, adjustParam)
                takeShootParam.isUseAutoAEMode = false
                takeShootParam.lastShutterIndex = findIndex
                changeShutterText()
            }
        }
        changeShutterText()

        //重新设置相机ev
        mCameraView?.setExposure(takeShootParam.lastExposureIndex)
        // Stored ISO and shutter are reapplied only when the last adjustment was manual, while EV
        // is always reapplied just above.
        if (!takeShootParam.isUseAutoAEMode){
            mCameraView?.changeCameraISO(takeShootParam.lastIsoIndex)
            mCameraView?.changeCameraShutterSpeed(takeShootParam.lastShutterIndex)
        }
        changeToNormalMode()
        // Launching on mainScope keeps view updates on the Main dispatcher, whatever thread calls
        // changed. When the camera is in auto exposure, the ISO and shutter rulers follow its
        // metered values, subject to the pressed and mode checks in those methods.
        mCameraView?.onAEAutoValueChangeListener = object : CustomCameraView.OnAEAutoValueChangeListener{
            override fun changed(isAEMode: Boolean,lastISOValue: Int,lastExposureTime: Long,rotation: Int) {
                mainScope.launch {
                    if (isAEMode){
                        findIsoAndSetValue(lastISOValue)
                        findShutterSpeedSetValue(lastExposureTime)
                    }
                    changeExposureText()
                    changeIndicatorActionText(lastISOValue,lastExposureTime)
                }
            }

        }

        // Reset returns the camera to its defaults, marks exposure as auto, recentres the UI and
        // shows the auto badge.
        mBinding.btnReset.setOnClickListener {
            Log.i(TAG,"jdoe 点击重置按钮")
            changeMModeStyle(false)
            takeShootParam.isUseAutoAEMode = true
            mCameraView?.reset()
            resetUi()
            mBinding.frameCameraAuto.visible()
        }

        mBinding.frameCameraAuto.gone()
    }

    /**
     * 判断是否是M模式
     */
    fun isUseMModeTake():Boolean{
        // M mode is simply not A mode; there is no third state.
        return !takeShootParam.isUseAMode
    }

    fun onResume() {
        // After a 700 ms delay the panel reapplies whichever mode was active, which also resends
        // the camera mode switch.
        mainScope.launch {
            delay(700)
            if (takeShootParam.isUseAMode) {
                changeToAMode()
            }else{
                changeToMMode()
            }
        }
    }

    /**
     * 保存手动模式设置的参数到本地
     */
    fun saveEditMode() {
        // Writes the whole TakeShootParam as JSON under saveSPKey; nothing in this class reads it
        // back.
        val json = Gson().toJson(takeShootParam)
        SafeSPUtils.putValue(saveSPKey, json)
    }

}
