/*
 * Shows a centered, non-cancelable failure or confirmation prompt with an optional title, content
 * and cancel button, a required confirm button and a close button. It can also copy the content to
 * the clipboard. show checks its input, fills the lazily inflated binding, wires the listeners and
 * then shows the lazily built dialog. copy, setCloseVisible, dismiss and cancel all work on that
 * same shared binding and dialog.
 */
package com.belnovik.libcore.widget.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.databinding.LayoutCommonProcessFailedHintBinding

class CommonProcessFailedDialog(
    private val mContext: Context,
    private val isDeleteAction:Boolean = false
) {
    private val mBinding: LayoutCommonProcessFailedHintBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_common_process_failed_hint, null, false)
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
        cancelText: String = "",
        canCopy: Boolean = false,
        gravity: Int = Gravity.CENTER,
        actionCancel: () -> Unit = {},
        confirmText: String = "",
        actionConfirm: () -> Unit,
    ) {

        // Nothing is shown if both title and content are empty or if confirmText is empty, and the
        // call returns without running any callback.
        if (title.isEmpty() && content.isEmpty()) {
            return
        }

        if (confirmText.isEmpty()) {
            return
        }

        mBinding.tvContent.gravity = gravity

        if (title.isEmpty()) {
            mBinding.tvTitle.visibility = View.GONE
        } else {
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.tvTitle.text = title
        }

        if (content.isEmpty()) {
            mBinding.tvContent.visibility = View.GONE
        } else {
            mBinding.tvContent.visibility = View.VISIBLE
            mBinding.tvContent.text = content
        }

        if (cancelText.isEmpty()) {
            mBinding.btnCancel.visibility = View.GONE
        } else {
            mBinding.btnCancel.visibility = View.VISIBLE
            mBinding.btnCancel.text = cancelText
            // This listener is set only when a cancel label is given, so on a reused instance an
            // earlier actionCancel stays attached to the hidden button.
            mBinding.btnCancel.setOnClickListener {
                mDialog.dismiss()
                actionCancel()
            }
        }

        mBinding.btnConfirm.text = confirmText

        // isDeleteAction is fixed at construction and gives the confirm label the error color
        // instead of the primary one.
        if (isDeleteAction) {
            mBinding.btnConfirm.setTextColor(mContext.getColor(R.color.color_error_or_hint))
        } else {
            mBinding.btnConfirm.setTextColor(mContext.getColor(R.color.color_primary))
        }

        ClickUtils.applyGlobalDebouncing(mBinding.btnConfirm, 100L) {
            mDialog.dismiss()
            actionConfirm()
        }
        // The close button dismisses the dialog without running either callback; setCloseVisible
        // controls whether it shows.
        mBinding.closeBtn.setOnClickListener {
            mDialog.dismiss()
        }

        // With canCopy false no copy listeners are set, but listeners from an earlier call on this
        // instance are not removed.
        if (canCopy) {
            mBinding.copy.setOnClickListener {
                copy()
            }
            mBinding.tvContent.setOnClickListener {
                copy()
            }
        }

        try {
            mDialog.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the trimmed content text as plain text. The toast is shown even when no clipboard
     * service is returned.
     */
    fun copy() {
        val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("acme", mBinding.tvContent.text.trim().toString()))
        }
        Toast.makeText(mContext, mContext.getText(R.string.hint_google_play_unavailable_copied), Toast.LENGTH_SHORT).show()
    }

    fun setCloseVisible(isShow: Boolean) {
        mBinding.closeBtn.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Reading mDialog here builds the dialog if show was never called, and any failure from
     * dismiss or cancel is swallowed.
     */
    fun dismiss() {
        mDialog.runCatching {
            dismiss()
        }
    }

    fun cancel() {
        mDialog.runCatching {
            cancel()
        }
    }

}
