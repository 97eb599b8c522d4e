/*
 * Shows a reusable, non-cancelable, centered tip dialog. It builds one layout binding lazily and
 * hands it to a lazily built BaseDialog. Each call to show reconfigures the icon, image, title,
 * content, buttons and copy control of that same binding from its arguments, hides a section when
 * its argument is empty or -1, rebinds the click listeners and then displays the dialog. A dismiss
 * listener detaches the shared root view from its parent so that a later show can attach it again.
 * Copy, dismiss, cancel and most of show catch exceptions and only print them.
 */
package com.belnovik.libcore.widget.dialog

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil

import com.belnovik.libcore.R

import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.ClickUtils

import com.belnovik.libcore.databinding.LayoutCommonTipsHintBinding

class CommonTipsDialog(
    private val mContext: Context,
    private val isDeleteAction: Boolean = false
) {

    /**
     * The binding is inflated once with no parent and reused by every show call. Any state that
     * show does not reset, such as the close view's visibility, carries over from one call to the
     * next.
     */
    private val mBinding by lazy {
        DataBindingUtil.inflate<LayoutCommonTipsHintBinding>(
            LayoutInflater.from(mContext),
            R.layout.layout_common_tips_hint,
            null,
            false
        )
    }


    /**
     * The dialog is built on first use. Reading mBinding.root here forces the layout to be
     * inflated before the dialog is created.
     */
    private val mDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setContentView(mBinding.root)
            .create()
    }

    /**
     * Copies the trimmed text currently in contentView, which is whatever the last show put there.
     * If the clipboard service is missing, setPrimaryClip is skipped, but the toast still appears.
     */
    fun copy() {
        try {
            val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText("kiri", mBinding.contentView.text.trim().toString())
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(
                mContext,
                mContext.getText(R.string.hint_google_play_unavailable_copied),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun show(
        @DrawableRes iconId: Int = -1,
        @DrawableRes imageId: Int = -1,
        title: String = "",
        content: String = "",
        cancelText: String = "",
        showCopy: Boolean = false,
        gravity: Int = Gravity.CENTER,
        actionCancel: () -> Unit = {},
        confirmText: String = "",
        actionConfirm: () -> Unit = {},
    ) {
        // Showing a dialog on a finishing or destroyed Activity can throw, so the call returns
        // before touching the binding or the dialog.
        if (mContext is Activity) {
            if (mContext.isFinishing || mContext.isDestroyed) {
                return
            }
        }
        // A View can have only one parent, so on dismiss the shared root is detached from whatever
        // ViewGroup holds it, and a later show hands it back to the dialog.
        mDialog.setOnDismissListener {
            try {
                val pg = mBinding.root.parent
                pg?.let { it as? ViewGroup }?.let {
                    it.removeView(mBinding.root)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reattaches the root only when it has no parent, as after the dismiss listener has
        // detached it. Adding a view that still has a parent throws IllegalStateException.
        if (mBinding.root.parent == null) mDialog.setContentView(mBinding.root)
        try {
            mBinding.contentView.setGravity(gravity)
            // icon
            if (iconId == -1) {
                mBinding.iconView.visibility = View.GONE
                mBinding.iconNoneView.visible()
            } else {
                mBinding.iconNoneView.gone()
                mBinding.iconView.visible()
                mBinding.iconView.setImageResource(iconId)
            }

            // image
            if (imageId == -1) {
                // Resource id 0 clears any image left over from a previous show.
                mBinding.imageView.setImageResource(0)
            } else {
                mBinding.imageView.setImageResource(imageId)
            }

            // title
            if (title.isEmpty()) {
                mBinding.titleView.visibility = View.GONE
            } else {
                mBinding.titleView.visibility = View.VISIBLE
                mBinding.titleView.text = title
            }

            // content
            if (content.isEmpty()) {
                mBinding.contentView.visibility = View.GONE
            } else {
                mBinding.contentView.visibility = View.VISIBLE
                mBinding.contentView.text = content
            }

            // cancel
            if (cancelText.isEmpty()) {
                // With no cancel text, both the cancel button and its divider are hidden, leaving
                // only the confirm button.
                mBinding.commonTipsActvActionCancel.visibility = View.GONE
                mBinding.actionDividerView.visibility = View.GONE
            } else {
                mBinding.commonTipsActvActionConfirm.visible()
                mBinding.actionDividerView.visibility = View.VISIBLE
                mBinding.commonTipsActvActionCancel.visibility = View.VISIBLE
                mBinding.commonTipsActvActionCancel.text = cancelText
                mBinding.commonTipsActvActionCancel.setOnClickListener {
                    mDialog.dismiss()
                    mDialog.cancel()
                    // actionCancel runs only after the dialog has been closed.
                    actionCancel()
                }
            }

            // confirm text
            if (confirmText.isEmpty()) {
                // An empty confirmText falls back to the localized ok string, so the confirm
                // button always has a label.
                mBinding.commonTipsActvActionConfirm.text = mContext.getString(R.string.ok)
            } else {
                mBinding.commonTipsActvActionConfirm.text = confirmText
            }

            // isDeleteAction is fixed for each instance, so the confirm color stays the same
            // across every show.
            if (isDeleteAction) {
                mBinding.commonTipsActvActionConfirm.setTextColor(mContext.getColor(R.color.color_error_or_hint))
            } else {
                mBinding.commonTipsActvActionConfirm.setTextColor(mContext.getColor(R.color.color_primary))
            }
            // confirm handle
            ClickUtils.applyGlobalDebouncing(mBinding.commonTipsActvActionConfirm, 1000L) {
                mDialog.dismiss()
                actionConfirm()
            }

            // close
            mBinding.closeView.setOnClickListener {
                // The close view only dismisses the dialog; neither action callback runs.
                mDialog.dismiss()
            }


            if (showCopy) {
                mBinding.copyView.visibility = View.VISIBLE
                mBinding.copyView.setOnClickListener {
                    copy()
                }
                mBinding.contentView.setOnClickListener {
                    copy()
                }
            } else {
                // Clearing the listeners matters because the reused views would otherwise keep the
                // copy handlers from an earlier show that enabled copying.
                mBinding.copyView.visibility = View.GONE
                mBinding.copyView.setOnClickListener(null)
                mBinding.contentView.setOnClickListener(null)
            }
            mDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setCloseVisible(show: Boolean) {
        // This setting persists across later show calls, since show never changes closeView's
        // visibility.
        mBinding.closeView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun dismiss() {
        try {
            mDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cancel() {
        try {
            mDialog.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
