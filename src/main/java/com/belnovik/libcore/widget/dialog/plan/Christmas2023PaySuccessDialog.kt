/*
 * Builds a centered payment-success dialog that cannot be cancelled. Its binding is inflated
 * lazily and handed to the dialog on first use. Tapping confirm closes the dialog, then runs
 * actionConfirm.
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

class Christmas2023PaySuccessDialog constructor(private val mContext: Context, var actionConfirm: () -> Unit) {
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

        // Each show() call sets the listener again. The dialog is dismissed before actionConfirm
        // is invoked, and the current value of that var is read at tap time. A repeat tap within
        // 500 ms is ignored.
        ClickUtils.applyGlobalDebouncing(mBinding.btnConfirm, 500L) {
            mDialog.dismiss()
            actionConfirm.invoke()
        }

        mDialog.show()
    }
}
