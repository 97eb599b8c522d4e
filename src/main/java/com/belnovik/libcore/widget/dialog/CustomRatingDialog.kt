package com.belnovik.libcore.widget.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.SensorsHelper
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import v4.DialogCustomRatingBinding
import w5.ReviewHelper

/**
 * mContext must be an Activity; show and dismiss cast it and throw otherwise.
 */
class CustomRatingDialog(private val mContext: Context) {
    private val mDialog: BaseDialog by lazy {
        // Not cancelable, so only the two buttons close the dialog.
        BaseDialog.Builder(mContext).setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false).setGravity(Gravity.CENTER)
            .setContentView(mBinding.root).create()
    }

    private val mBinding: DialogCustomRatingBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_custom_rating,
            null,
            false
        )
    }

    fun dismiss() {
        // Gets the same activity and dialog as the call in show, before the dialog is dismissed.
        com.gyf.immersionbar.l.L(mContext as Activity, mDialog)
        mDialog.dismiss()
    }

    fun show() {
        com.gyf.immersionbar.l.z3(mContext as Activity, mDialog).Q1(false).w1(true)
            .f1()

        mBinding.cancelButton.setOnClickListener {
            SensorsHelper.eventCancelCustomReviewClick()
            dismiss()
        }
        mBinding.writeReviewButton.setOnClickListener {
            SensorsHelper.eventWriteReviewClick()
            // The dialog closes only when launchReview invokes this callback.
            ReviewHelper.launchReview(mContext) {
                dismiss()
            }
        }
        mDialog.setAutoLayout(false)
        mDialog.show()
    }
}
