/*
 * Shows a centered, non-cancelable dialog that embeds a ModelTakeShootPanel in the layout's
 * flCameraSettings container. The OK button saves a per-user flag and then closes the dialog. The
 * dialog and binding are built lazily, and show() wires the panel and button each time it is
 * called.
 */
package com.belnovik.libcore.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import com.belnovik.libcore.databinding.TakeShootPanelPresentDialogBinding
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.widget.camera.AdjustParam
import com.belnovik.libcore.widget.camera.ModelTakeShootPanel
import com.belnovik.libcore.widget.camera.OnDataChangedListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog

/**
 * 摄影控制面板弹窗介绍
 */
class DialogTakeShootPanelPresent constructor(
    private val mContext: Context,
) {

    /**
     * The dialog is built on first use, and passing mBinding.root inflates the layout at the same
     * moment.
     */
    private val mDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS) // 添加动画
            .setCancelable(false) // 设置点击屏幕Dialog不消失
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }

    private val mBinding by lazy {
        DataBindingUtil.inflate<TakeShootPanelPresentDialogBinding>(
            LayoutInflater.from(mContext),
            R.layout.take_shoot_panel_present_dialog,
            null, false
        )
    }

    private val takeShootSettingPanel by lazy {
        // The callbacks are empty, so changes made in the panel have no effect here.
        ModelTakeShootPanel(mContext, null, object : OnDataChangedListener {
            override fun dataChange(type: Int, param: AdjustParam) {
            }

            override fun changToAMode() {

            }

            override fun changeToMMode(type: Int, param: AdjustParam) {
            }

        })
    }

    fun show() {
        // Android rejects adding a view that already has a parent, so a repeat show() must skip
        // addView.
        if (takeShootSettingPanel.parent == null) {
            mBinding.flCameraSettings.addView(takeShootSettingPanel)
        }

        // This runs on every show(), even when the panel is already attached.
        takeShootSettingPanel.initListener()

        mBinding.actvOk.setOnClickListener {
            // The key joins a fixed prefix with the current user's email, so each account keeps
            // its own flag.
            SafeSPUtils.putValue(
                "KEY_USER_TAKE_SHOOT_PANEL_PRESENT_DIALOG_SHOW"
                        + UserInfoHelper.getUserInfo().email,
                true
            )
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mDialog.show()
    }

    fun dismiss() {
        mDialog.dismiss()
    }
}
