/*
 * Shows a centered popup with one invite code that the user can close or copy. The back key and
 * outside taps do not close it, so only the two buttons do. The binding and BaseDialog are created
 * lazily on the first show(). That call wires the debounced buttons, fills in the code text and
 * then displays the dialog.
 */
package com.belnovik.libcore.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.databinding.DialogInviteCodeBinding as InviteCodeBinding
import com.belnovik.libcore.base.ext.copyToClipBoard

class InviteCodeDialog(private val mContext: Context, private val inviteCode: String) {

    private val mBinding: InviteCodeBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_invite_code,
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

    fun show() {
        // Global debouncing ignores any further debounced click within 1000 ms, so a double tap
        // cannot dismiss twice or copy twice.
        ClickUtils.applyGlobalDebouncing(mBinding.btnClose, 1000L) {
            mDialog.dismiss()
        }

        ClickUtils.applyGlobalDebouncing(mBinding.btnCopy, 1000L) {
            mDialog.dismiss()
            // Passes a fixed label plus the code to the copyToClipBoard extension, then confirms
            // with a long toast.
            mContext.copyToClipBoard("InvitationCode", inviteCode)
            ToastUtils.showLong(R.string.hint_string_copy_the_code)
        }

        mBinding.tvInviteCode.text = inviteCode

        mDialog.show()
    }
}
