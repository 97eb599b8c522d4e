/*
 * A bottom-anchored dialog collects an email address and retopology options (a PBR switch, a
 * quad-count percentage and a curvature percentage) and passes them to a callback. The dialog and
 * its lazily inflated layout are built once, and each call to show() reapplies values from
 * RetopoParams, re-registers listeners, reloads the two indicator videos and then displays the
 * dialog. Slider progress is stored with a fixed offset subtracted, and the offset is added back
 * for labels, video seeking and the callback. Fields shared across calls are the PBR flag, the
 * slider values, the video durations and a flag that limits the expand-settings analytics event to
 * once per showing.
 */
package com.altetra.modelmodule.dialog

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.base.ext.isEmail
import com.belnovik.libcore.base.ext.trimEmptyWord
import com.belnovik.libcore.ext.closeSoftKeyboard
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.bean.RetopoParams
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.DialogQuadSettingsBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.BarUtils

class QuadSettingDialog(private val mContext: AppCompatActivity) {
    /**
     * The layout is inflated on first access, which happens in init when the content view is set,
     * so the binding exists before the dialog is created.
     */
    private val mBinding: DialogQuadSettingsBinding by lazy {
        val inflate = DataBindingUtil.inflate<DialogQuadSettingsBinding>(LayoutInflater.from(mContext), R.layout.dialog_quad_settings, null, false)
        inflate
    }
    private val dialog: BaseDialog

    init {
        val builder = BaseDialog.Builder(mContext)
        builder.setContentView(mBinding.root)
        builder.setAnimStyle(BaseDialog.AnimStyle.IOS)
        builder.setCancelable(true)
        builder.setGravity(Gravity.BOTTOM)
        dialog = builder.create()
    }

    // 是否开启PBR
    private var isEnablePBR = false

    /**
     * Called on each show and after each toggle, so the switch icon always follows isEnablePBR.
     */
    private fun refreshPBRState() {
        mBinding.ivDeveloperModeState.setImageResource(if (isEnablePBR) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off)
    }

    /**
     * Only dismiss() clears this flag; the dismiss listener set in show() does not.
     */
    private var isSendExpandSettings = false
    fun dismiss() {
        isSendExpandSettings = false
        dialog.dismiss()
    }

    /**
     * This does nothing when no view in the dialog has focus, because there is then no window
     * token to close the keyboard with.
     */
    private fun closeSoftKeyboard() {
        dialog.currentFocus?.windowToken?.let {
            mContext.closeSoftKeyboard(it)
        }
    }

    /**
     * Both durations stay 0 until the matching player is prepared, so dragging a slider before
     * then seeks to 0 ms.
     */
    private var quadCountVideoDuration = 0
    private var curveRatioVideoDuration = 0
    // 视频开始位置偏移量
    private var quadOffset = 1
    /**
     * The offsets set the lowest value each slider can show: progress 0 displays as 1% for quad
     * count and 10% for curvature. For example, a stored quad fraction of 0.5 becomes progress 49
     * and the label "50%".
     */
    private var curveOffset = 10
    // 进度条当前高量化程度
    private var nowQuadCount = 50 - quadOffset
    // 进度条当前当前曲率百分值
    private var nowCurveRation = 35

    /**
     * Each player loops its raw clip and records its duration once prepared; the seek bar
     * listeners use that duration to turn a percentage into a seek position. Because show() calls
     * this every time, the durations are read again on each showing.
     */
    private fun initVideo() {
        mBinding.quadCountVideoPlayer.setMediaController(null)
        mBinding.quadCountVideoPlayer.setVideoURI(Uri.parse("android.resource://" + mContext.packageName + "/" + com.altetra.modelmodule.R.raw.retopo_indicator))
        mBinding.quadCountVideoPlayer.setOnPreparedListener { mp ->
            mp.isLooping = true
            quadCountVideoDuration = mp.duration
        }


        mBinding.curveRatioVideoPlayer.setMediaController(null)
        mBinding.curveRatioVideoPlayer.setVideoURI(Uri.parse("android.resource://" + mContext.packageName + "/" + com.altetra.modelmodule.R.raw.curve_ratio_indicator))
        mBinding.curveRatioVideoPlayer.setOnPreparedListener { mp ->
            mp.isLooping = true
            curveRatioVideoDuration = mp.duration
        }
    }

    /**
     * The last watcher is kept so the next show() can remove it first; otherwise each showing
     * would add another watcher to the same field.
     */
    private var emailWatcher: TextWatcher? = null

    /**
     * onSend receives the trimmed email, the PBR flag, the quad count as a fraction (display 50%
     * gives 0.5) and the curvature as a whole percentage. The dialog stays open after onSend runs.
     */
    fun show(params: RetopoParams, onSend: (email: String, isEnablePbr: Boolean, quadCount: Float, curveRation: Int) -> Unit) {
        ImmersionBar.with(mContext, dialog)
            .keyboardEnable(true)
            .init()

        // This reverses the keyboard handling enabled just above and releases the ImmersionBar
        // state tied to this dialog.
        dialog.setOnDismissListener {
            ImmersionBar.with(mContext, dialog)
                .keyboardEnable(false)
                .init()
            ImmersionBar.destroy(mContext, dialog);
        }


        // 套用上次进度条与开关设置
        isEnablePBR = params.isEnablePbr
        // For example, targetQuadCount 0.3 gives progress 30 - 1 = 29, and curvatureRation 35
        // gives progress 35 - 10 = 25.
        nowQuadCount = (params.targetQuadCount * 100).toInt() - quadOffset
        nowCurveRation = params.curvatureRation - curveOffset

        // 底部安全距离
        val bottomParams = mBinding.viewBottomFakeView.layoutParams
        // The bottom spacer is given the navigation bar's height so the content sits above the
        // bar.
        bottomParams.height = if (BarUtils.getNavBarHeight() != 0) BarUtils.getNavBarHeight() else 0

        // 输入框信息
        mBinding.etUserEmail.setBackgroundResource(com.altetra.modelmodule.R.drawable.style_export_result_send_email_input_box_normal)
        mBinding.tvEmailFailedHint.gone()
        // The previous showing's watcher is removed before the new one is added, so exactly one
        // watcher updates the send button.
        emailWatcher?.let { mBinding.etUserEmail.removeTextChangedListener(it) }
        mBinding.etUserEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Any non-empty text shows the clear icon and enables the send button; empty or null
            // text hides the icon and disables the button.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.toString().isNotEmpty()) {
                    mBinding.ivClearInput.visibility = View.VISIBLE
                    mBinding.tvSend.setBackgroundResource(com.altetra.modelmodule.R.drawable.style_model_export_send_button_enable)
                    mBinding.tvSend.isClickable = true
                } else {
                    mBinding.ivClearInput.visibility = View.INVISIBLE
                    mBinding.tvSend.setBackgroundResource(com.altetra.modelmodule.R.drawable.m_model_g_style_model_export_send_button_disable)
                    mBinding.tvSend.isClickable = false
                }
            }
        }.also { emailWatcher = it })
        mBinding.clRoot.setOnClickListener { view ->
            closeSoftKeyboard()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mBinding.ivClose.setOnClickListener { view ->
            closeSoftKeyboard()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Prefilling the account email fires the watcher registered above, which sets the clear
        // icon and the send button to match.
        mBinding.etUserEmail.setText(UserInfoHelper.getUserInfo().email)
        mBinding.ivClearInput.setOnClickListener { view ->
            mBinding.etUserEmail.setText("")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 开发者模式
        refreshPBRState()
        mBinding.ivDeveloperModeState.setOnClickListener { view ->
            isEnablePBR = !isEnablePBR
            refreshPBRState()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 加载3D模型面数调整进度条
        mBinding.tvQuadCount.text = "${nowQuadCount + quadOffset}%"
        mBinding.sbQuadCount.progress = nowQuadCount
        mBinding.sbQuadCount.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // For example, progress 49 gives percent 50, so a 4000 ms clip seeks to 2000 ms.
                val percent = quadOffset + progress
                val per = percent / 100F * quadCountVideoDuration
                mBinding.quadCountVideoPlayer.seekTo(per.toInt())
                nowQuadCount = progress
                mBinding.tvQuadCount.text = "${nowQuadCount + quadOffset}%"
            }

            // Posting the visibility changes shows the shared video area with only the quad-count
            // clip in it.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 显示视频
                mBinding.videoArea.post { mBinding.videoArea.visible() }
                mBinding.curveRatioVideoPlayer.post { mBinding.curveRatioVideoPlayer.gone() }
                mBinding.quadCountVideoPlayer.post { mBinding.quadCountVideoPlayer.visible() }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 隐藏视频
                mBinding.videoArea.postDelayed({ mBinding.videoArea.gone() }, 100)
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })


        mBinding.tvCurveRation.text = "${nowCurveRation + curveOffset}%"
        mBinding.sbCurveRation.progress = nowCurveRation
        mBinding.sbCurveRation.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This uses the same mapping with the curvature offset: progress 25 gives 35%, which
            // is 1400 ms into a 4000 ms clip.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val percent = curveOffset + progress
                val per = percent / 100F * curveRatioVideoDuration
                mBinding.curveRatioVideoPlayer.seekTo(per.toInt())
                nowCurveRation = progress
                mBinding.tvCurveRation.text = "${nowCurveRation + curveOffset}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 显示视频
                mBinding.videoArea.post { mBinding.videoArea.visible() }
                mBinding.quadCountVideoPlayer.post { mBinding.quadCountVideoPlayer.gone() }
                mBinding.curveRatioVideoPlayer.post { mBinding.curveRatioVideoPlayer.visible() }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 隐藏视频
                mBinding.videoArea.postDelayed({ mBinding.videoArea.gone() }, 100)
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })

        // 展开面数与曲率设置
        mBinding.llQuadMeshSettingsTitle.setOnClickListener { view ->
            if (mBinding.llQuadMeshSettings.visibility == View.GONE) {
                mBinding.llQuadMeshSettings.visible()
                mBinding.ivQuadSettingArrow.rotationX = 180f
                if (!isSendExpandSettings) {
                    isSendExpandSettings = true
                    SensorsHelper.eventQuadMeshSettingsClick()
                }
            } else {
                mBinding.llQuadMeshSettings.gone()
                mBinding.ivQuadSettingArrow.rotationX = 0f
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // 发送
        mBinding.tvSend.setOnClickListener { view ->
            val userInputEmail = mBinding.etUserEmail.text.toString().trimEmptyWord()
            if (!userInputEmail.isEmail()) {
                mBinding.etUserEmail.setBackgroundResource(com.altetra.modelmodule.R.drawable.style_export_result_send_email_input_box_error)
                mBinding.tvEmailFailedHint.visible()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }

            mBinding.etUserEmail.setBackgroundResource(com.altetra.modelmodule.R.drawable.style_export_result_send_email_input_box_normal)
            mBinding.tvEmailFailedHint.gone()
            // 达标
            SensorsHelper.eventExportModelSendMail(userInputEmail, "QuadExport")
            // The email is read and trimmed again here, and both offsets are added back: progress
            // 49 sends 0.5 and curvature progress 25 sends 35.
            onSend.invoke(mBinding.etUserEmail.text.toString().trimEmptyWord(), isEnablePBR, (nowQuadCount + quadOffset) / 100f, nowCurveRation + curveOffset)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The initial clickability is set from the prefilled text, in the same way the watcher
        // sets it.
        mBinding.tvSend.isClickable = !mBinding.etUserEmail.text.isNullOrEmpty()

        // 初始化视频
        initVideo()

        // The dialog is shown last, after all values, listeners and videos are in place.
        dialog.show()
    }
}
