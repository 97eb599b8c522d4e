/*
 * Shows a non-cancelable, centered premium prompt and records a page-view event each time show
 * runs. Both buttons are debounced, run their action and then dismiss the dialog. The binding is
 * inflated lazily, before the dialog that holds its root.
 */
package com.belnovik.libcore.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum

import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog

import com.belnovik.libcore.databinding.DialogBecomePremiumBinding

class BecomePremiumDialog(
    private val mContext: Context,
    private val cancelAction: () -> Unit,
    private val confirmAction: () -> Unit,
) {
    private val mBinding: DialogBecomePremiumBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_become_premium,
            null,
            false
        )
    }

    /**
     * setCancelable(false) means back presses and outside taps do not close it, so the two buttons
     * are the only way out.
     */
    private val mDialog: BaseDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }

    fun show() {
        SensorsHelper.eventPageView(SensorsEventPageViewEnum.CameraManualSettingBecomePremiumDialog)

        // Global debouncing ignores taps that come within 1000 ms of the previous globally
        // debounced click, which keeps the action from running twice.
        ClickUtils.applyGlobalDebouncing(mBinding.confirmButton, 1000L) {
            confirmAction.invoke()
            mDialog.dismiss()
        }

        // swallow clicks on these views
        mBinding.backgroundLayout.setOnClickListener {  }
        mBinding.contentLayout.setOnClickListener {  }

        ClickUtils.applyGlobalDebouncing(mBinding.cancelButton, 1000L) {
            cancelAction.invoke()
            mDialog.dismiss()
        }

        mDialog.show()
    }
}
