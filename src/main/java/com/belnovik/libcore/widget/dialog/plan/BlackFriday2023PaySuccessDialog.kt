/*
 * Shows a centered, non-cancelable payment-success dialog whose confirm button closes it and then
 * runs the caller's callback. The binding and the dialog are both created lazily on the first
 * show(). Building the dialog reads mBinding, so the layout is always inflated before the dialog
 * wraps its root.
 */
package com.belnovik.libcore.widget.dialog.plan

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.belnovik.libcore.databinding.UserdiscountDialogUploadSuccessBinding as UserDiscountPaySuccessBinding

class BlackFriday2023PaySuccessDialog constructor(private val mContext: Context, var actionConfirm: () -> Unit) {
    private val mDialog: BaseDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }

    private val mBinding: UserDiscountPaySuccessBinding by lazy {
        DataBindingUtil.inflate<UserDiscountPaySuccessBinding>(
            LayoutInflater.from(mContext),
            R.layout.userdiscount_dialog_upload_success,
            null,
            false
        )
    }

    fun show() {
        mBinding.tvTips.text = StringUtils.getString(R.string.new_user_pay_success_tips)
        mBinding.tvTitle.text = StringUtils.getString(R.string.payment_successful_title)

        // The lambda reads actionConfirm at tap time, so a reassigned callback is the one that
        // runs. The dialog is dismissed before the callback, and taps within 500 ms of an earlier
        // one are dropped.
        ClickUtils.applyGlobalDebouncing(mBinding.btnConfirm, 500L) {
            mDialog.dismiss()
            actionConfirm.invoke()
        }

        mDialog.show()
    }
}
