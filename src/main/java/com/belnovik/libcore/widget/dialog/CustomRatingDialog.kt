/*
 * Shows a centered rating prompt that cannot be cancelled, in a BaseDialog with an iOS-style
 * animation. Each button sends an analytics event before closing the prompt, and the write-review
 * button also starts the in-app review. show() sets up the immersion bar for the dialog and wires
 * the buttons, while dismiss() tears that bar down before closing. The context must be an
 * Activity, since both methods cast it.
 */
package com.belnovik.libcore.widget.dialog

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.SensorsHelper
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.belnovik.libcore.databinding.DialogCustomRatingBinding
import com.belnovik.libcore.helper.ReviewSource
import com.belnovik.libcore.util.ReviewTool

class CustomRatingDialog(private val mContext: Context) {
    /**
     * setCancelable(false) means back presses and outside taps do not close the dialog, so only
     * the two buttons do. The first access also inflates mBinding.
     */
    private val mDialog: BaseDialog by lazy {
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
        // The ImmersionBar state bound to this dialog is destroyed before the dialog itself is
        // dismissed.
        ImmersionBar.destroy(mContext as Activity, mDialog)
        mDialog.dismiss()
    }

    fun show() {
        ImmersionBar.with(mContext as Activity, mDialog).navigationBarWithKitkatEnable(false).keyboardEnable(true)
            .init()

        mBinding.cancelButton.setOnClickListener {
            SensorsHelper.eventCancelCustomReviewClick()
            dismiss()
        }
        mBinding.writeReviewButton.setOnClickListener {
            SensorsHelper.eventWriteReviewClick()
            // The in-app review flow runs over the activity; the dialog closes once it is asked for.
            ReviewTool.launchReview(mContext as Activity, ReviewSource.FirstThumbsUp)
            dismiss()
        }
        mDialog.setAutoLayout(false)
        mDialog.show()
    }
}
