/*
 * Shows a centered, non-cancelable hint dialog with an optional title, content, cancel, close and
 * copy controls, all set up on each call to show. The confirm text colour depends on
 * isDeleteAction, which is fixed at construction. Button handlers dismiss the dialog before
 * running their action. copy puts the trimmed content on the clipboard and shows a toast. show,
 * dismiss and cancel run inside runCatching, so errors from the dialog window do not propagate.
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

import com.belnovik.libcore.databinding.LayoutCommonHintBinding

class CommonHintDialog(
    private val mContext: Context,
    private val isDeleteAction: Boolean = false
) {
    private val mBinding: LayoutCommonHintBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.layout_common_hint,
            null,
            false
        )
    }

    private val mDialog: BaseDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }

    /**
     * Any exception from the dialog is swallowed; dismiss below does the same.
     */
    fun cancel() {
        runCatching {
            mDialog.cancel()
        }
    }

    fun copy() {
        // The nullable cast allows a null service; in that case nothing is copied, but the toast
        // below still shows.
        val clipboardManager =
            mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val text = mBinding.contentText.text
        // Surrounding whitespace is trimmed, so content "  code 42 " is copied as "code 42".
        val clipData = ClipData.newPlainText("hint", text.trim().toString())
        clipboardManager?.setPrimaryClip(clipData)

        Toast.makeText(
            mContext,
            mContext.getText(R.string.hint_google_play_unavailable_copied),
            Toast.LENGTH_SHORT
        ).show()
    }

    fun dismiss() {
        runCatching {
            mDialog.dismiss()
        }
    }

    fun setCloseVisible(visible: Boolean) {
        mBinding.closeButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun show(
        title: String = "",
        content: String = "",
        cancelText: String = "",
        copyable: Boolean = false,
        gravity: Int = Gravity.CENTER,
        actionCancel: () -> Unit = {},
        confirmText: String = "",
        actionConfirm: () -> Unit,
    ) {
        // Nothing is shown when both title and content are empty, or when confirmText is empty,
        // and the caller gets no signal.
        if (title.isEmpty() && content.isEmpty()) return
        if (confirmText.isEmpty()) return

        mBinding.contentText.gravity = gravity
        if (title.isEmpty()) {
            mBinding.titleText.visibility = View.GONE
        } else {
            mBinding.titleText.visibility = View.VISIBLE
            mBinding.titleText.text = title
        }

        if (content.isEmpty()) {
            mBinding.contentText.visibility = View.GONE
        } else {
            mBinding.contentText.visibility = View.VISIBLE
            mBinding.contentText.text = content
        }

        // An empty cancelText hides the button and its divider together, leaving confirm as the
        // only action.
        if (cancelText.isEmpty()) {
            mBinding.cancelButton.visibility = View.GONE
            mBinding.cancelDivider.visibility = View.GONE
        } else {
            mBinding.cancelButton.visibility = View.VISIBLE
            mBinding.cancelDivider.visibility = View.VISIBLE

            mBinding.cancelButton.text = cancelText
            mBinding.cancelButton.setOnClickListener {
                mDialog.dismiss()
                actionCancel.invoke()
            }
        }

        mBinding.confirmButton.text = confirmText
        if (isDeleteAction) {
            mBinding.confirmButton.setTextColor(mContext.getColor(R.color.color_error_or_hint))
        } else {
            mBinding.confirmButton.setTextColor(mContext.getColor(R.color.color_primary))
        }

        // Confirm and cancel dismiss first, then run their callback; the close button only
        // dismisses, and its visibility is set by setCloseVisible.
        mBinding.confirmButton.setOnClickListener {
            mDialog.dismiss()
            actionConfirm.invoke()
        }

        mBinding.closeButton.setOnClickListener {
            mDialog.dismiss()
        }

        // Copy is wired to both the copy button and a tap on the content text.
        if (copyable) {
            mBinding.copyButton.visibility = View.VISIBLE
            mBinding.copyButton.setOnClickListener {
                copy()
            }

            mBinding.contentText.setOnClickListener {
                copy()
            }
        }

        // A failure to show is printed and otherwise ignored.
        runCatching {
            mDialog.show()
        }.onFailure {
            it.printStackTrace()
        }
    }
}
