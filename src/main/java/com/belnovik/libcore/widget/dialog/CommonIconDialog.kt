/*
 * Shows a centered, non-cancelable dialog with an icon, a message and one confirm button. The view
 * binding and the dialog are each built lazily, once per instance, and every call to show reuses
 * them.
 */
package com.belnovik.libcore.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.databinding.DialogCommonIconBinding

class CommonIconDialog(private val mContext: Context) {
    private val mBinding: DialogCommonIconBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_common_icon, null, false)
    }

    private val mDialog: BaseDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }

    fun show(
        iconRes: Int,
        content: String = "",
        confirmText: String = "",
        actionConfirm: () -> Unit,
    ) {
        mBinding.btnConfirm.text = confirmText
        mBinding.dialogIcon.setImageResource(iconRes)
        mBinding.tvContent.text = content
        mBinding.btnConfirm.setTextColor(mContext.getColor(R.color.color_primary))
        // Each call replaces the button's listener, so only the latest actionConfirm runs. A click
        // within 100 ms of another debounced click is ignored, and the dialog is dismissed before
        // the callback runs.
        ClickUtils.applyGlobalDebouncing(mBinding.btnConfirm, 100L) {
            mDialog.dismiss()
            actionConfirm()
        }

        // Any failure from show is printed and then swallowed.
        try {
            mDialog.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
