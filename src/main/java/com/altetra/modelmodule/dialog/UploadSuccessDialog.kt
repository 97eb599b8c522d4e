/*
 * Shows a centred message dialog that can't be cancelled, whose only confirm button closes it and
 * runs a callback that can be replaced. The binding and dialog are both created lazily on the
 * first show().
 */
package com.altetra.modelmodule.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.DialogUploadSuccessBinding
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ClickUtils

/**
 * 上传成功弹窗
 */
class UploadSuccessDialog(
    private val mContext: Context,
    private val contentText: String,
    private var actionConfirm: () -> Unit
) {
    private val mDialog by lazy {
        BaseDialog.Builder(mContext).setAnimStyle(BaseDialog.AnimStyle.IOS).setCancelable(false)
            .setGravity(Gravity.CENTER).setContentView(mBinding.root).create()
    }
    private val mBinding by lazy {
        DataBindingUtil.inflate<DialogUploadSuccessBinding>(
            LayoutInflater.from(mContext), R.layout.dialog_upload_success, null, false
        )
    }

    fun getActionConfirm(): () -> Unit {
        return actionConfirm
    }

    fun setActionConfirm(actionConfirm: () -> Unit) {
        this.actionConfirm = actionConfirm
    }

    /**
     * The confirm click is bound again on every show with a 2000 ms debounce. It dismisses first,
     * then reads actionConfirm at click time, so a callback set through setActionConfirm after
     * show still applies.
     */
    fun show() {
        mBinding.tvContent.text = contentText
        ClickUtils.applyGlobalDebouncing(mBinding.actvActionConfirm, 2000L) {
            mDialog.dismiss()
            actionConfirm.invoke()
        }
        mDialog.show()
    }
}
