/*
 * Shows a non-cancelable, centered dialog with a title and two buttons whose callbacks are fixed
 * at construction. Both the binding and the dialog are lazy, and mDialog reads mBinding.root, so
 * the layout is always inflated before the dialog is created. Each show call sets the texts, the
 * confirm background and the debounced listeners again before displaying the dialog.
 */
package com.belnovik.libcore.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.R

import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog

import com.belnovik.libcore.databinding.DialogCommonVerticalButtonBinding

/**
 * Dialog with a confirm and a cancel button.
 */
class CommonVerticalButtonDialog(
    private val mContext: Context,
    private val cancelAction: () -> Unit,
    private val confirmAction: () -> Unit
) {
    private val mDialog: BaseDialog by lazy {
        BaseDialog.Builder(mContext).setAnimStyle(BaseDialog.AnimStyle.IOS).setCancelable(false)
            .setGravity(Gravity.CENTER).setContentView(mBinding.root).create()
    }
    private val mBinding by lazy {
        DataBindingUtil.inflate<DialogCommonVerticalButtonBinding>(
            LayoutInflater.from(mContext),
            R.layout.dialog_common_vertical_button,
            null,
            false
        )
    }

    fun show(
        title: String,
        isPre: Boolean = false,
        confirmText: String,
        cancelText: String
    ) {
        // Confirm runs its callback before dismissing. The 1000 ms global debounce stops a quick
        // double tap from calling confirmAction twice.
        ClickUtils.applyGlobalDebouncing(mBinding.confirmButton, 1000L) {
            confirmAction.invoke()
            mDialog.dismiss()
        }
        // consume clicks so they do not pass through
        mBinding.rootContainer.setOnClickListener {
        }
        // isPre selects between two background drawables, which are loaded with no theme.
        mBinding.confirmButton.background = ResourcesCompat.getDrawable(
            mBinding.confirmButton.resources,
            if (isPre) {
                R.drawable.style_dialog_get_pro_btn_bg
            } else {
                R.drawable.style_dialog_permission_choose_go_to_settings
            },
            null
        )
        mBinding.contentContainer.setOnClickListener {
        }
        mBinding.titleView.text = title
        mBinding.cancelButton.text = cancelText
        mBinding.confirmButton.text = confirmText
        // This listener is set again on every show and replaces the previous one, so repeated
        // shows do not stack callbacks.
        ClickUtils.applyGlobalDebouncing(mBinding.cancelButton, 1000L) {
            cancelAction.invoke()
            mDialog.dismiss()
        }
        mDialog.show()
    }

}
