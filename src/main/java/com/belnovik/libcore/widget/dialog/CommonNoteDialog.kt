/*
 * Shows a centered, non-cancelable note with an optional title, content and confirm button, and
 * hides each part whose string is empty. The binding and the dialog are created lazily on first
 * use and reused for every later call.
 */
package com.belnovik.libcore.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.databinding.DialogCommonNoteBinding

class CommonNoteDialog(mContext: Context) {
    private val mBinding: DialogCommonNoteBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_common_note, null, false)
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
        title: String = "",
        content: String = "",
        confirmText: String = "",
    ) {

        // Visibility is set in both branches because an earlier call on a reused instance may have
        // hidden the view.
        if (title.isEmpty()) {
            mBinding.dialogTitle.visibility = View.GONE
        } else {
            mBinding.dialogTitle.visibility = View.VISIBLE
            mBinding.dialogTitle.text = title
        }

        if (content.isEmpty()) {
            mBinding.dialogContent.visibility = View.GONE
        } else {
            mBinding.dialogContent.visibility = View.VISIBLE
            mBinding.dialogContent.text = content
        }

        if (confirmText.isEmpty()) {
            mBinding.btnConfirm.visibility = View.GONE
        } else {
            mBinding.btnConfirm.visibility = View.VISIBLE
            mBinding.btnConfirm.text = confirmText
        }
        // The confirm button only dismisses the dialog and carries no callback.
        ClickUtils.applyGlobalDebouncing(mBinding.btnConfirm, 100L) {
            mDialog.dismiss()
        }


        // Unlike the other dialogs here, show is called without a guard, so any failure from it
        // reaches the caller.
        mDialog.show()
    }


}
