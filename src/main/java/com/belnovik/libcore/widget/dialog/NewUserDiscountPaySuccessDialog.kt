/*
 * Shows a centered payment-success dialog that a back press cannot close. Its title and tip text
 * are set from string resources each time show runs. A single confirm button dismisses the dialog
 * and then runs actionConfirm. The binding and dialog are both lazy, so they are created on the
 * first show.
 */
package com.belnovik.libcore.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.belnovik.libcore.R

import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils

import com.belnovik.libcore.databinding.UserdiscountDialogUploadSuccessBinding as UserDiscountPaySuccessBinding

class NewUserDiscountPaySuccessDialog(
    private val mContext: Context,
    var actionConfirm: () -> Unit,
) {

    private val mBinding by lazy {
        DataBindingUtil.inflate<UserDiscountPaySuccessBinding>(
            LayoutInflater.from(mContext),
            com.belnovik.libcore.R.layout.userdiscount_dialog_upload_success,
            null,
            false
        )
    }
    /**
     * setCancelable(false) blocks back-press dismissal, leaving the confirm button as the exit
     * this code provides.
     */
    private val mDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }

    fun show() {
        mBinding.tvTips.text = StringUtils.getString(R.string.new_user_pay_success_tips)
        mBinding.tvTitle.text = StringUtils.getString(R.string.payment_successful_title)
        // A 500 ms global debounce keeps rapid taps from running actionConfirm twice. Because
        // actionConfirm is a var, the value current at click time is the one invoked.
        ClickUtils.applyGlobalDebouncing(mBinding.tvConfirm, 500) {
            mDialog.dismiss()
            actionConfirm()
        }
        mDialog.show()
    }
}
