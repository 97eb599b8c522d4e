/*
 * Shows a rating prompt with optional title, content, copy-to-clipboard and three actions, each of
 * which reports a `SensorsHelper` event. `show()` records that the prompt was shown, then binds
 * the views and listeners onto a lazily inflated binding and displays a non-cancelable centered
 * `BaseDialog`. The same binding and dialog persist across calls, so every `show()` must reset
 * state left by the one before it. `cancel()` and `dismiss()` swallow any exception thrown while
 * closing.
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
import com.belnovik.libcore.helper.SensorsHelper

import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ClickUtils

import com.belnovik.libcore.databinding.DialogRateUsBinding

/**
 *  function: 去Google play评论
 */
class RateUsDialog(private val mContext: Context, private val isDeleteAction: Boolean = false) {

    /**
     * Created on first access, and kept for the life of this object.
     */
    private val mBinding: DialogRateUsBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_rate_us, null, false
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
     * `runCatching` discards any failure, so callers get no signal if cancelling throws.
     */
    fun cancel() {
        // 在这里要避免一些杂碎的关闭报错
        runCatching {
            mDialog.cancel()
        }
    }

    /**
     * This touches `mBinding`, so it inflates the layout if `show()` has not run yet. `GONE` also
     * removes the button's space from the layout.
     */
    fun setCloseVisible(visible: Boolean) {
        mBinding.closeButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Copies the trimmed content text. If the clipboard service is null, the copy is skipped, but
     * the toast is still shown.
     */
    fun copy() {
        val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("kiri", mBinding.contentText.text.trim().toString())
        clipboard?.setPrimaryClip(clip)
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

    fun initListener() {
    }

    /***
     * @param source 区分来源
     * @param title 标题
     * @param content 内容
     * @param cancelText 取消文字
     * @param showCopy 是否可点击复制内容
     * @param gravity 文字居中对齐方式
     * @param actionCancel 取消按钮点击事件
     * @param confirmText 确认文字
     * @param actionConfirm 确认按钮点击事件
     */
    fun show(
        source: String = "",
        title: String = "",
        content: String = "",
        cancelText: String = "",
        showCopy: Boolean = false,
        gravity: Int = Gravity.CENTER,
        actionCancel: () -> Unit = {},
        confirmText: String = "",
        actionConfirm: () -> Unit,
        doNotLike: () -> Unit,
    ) {
        // Logged before any binding, so the event is recorded even if `mDialog.show()` later
        // fails.
        SensorsHelper.eventCustomRatingShow(source)
        initListener()

        // Dismisses first, then logs, then runs the caller's `doNotLike` callback.
        mBinding.doNotLikeButton.setOnClickListener {
            dismiss()
            SensorsHelper.eventCustomRatingFeedbackClick()
            doNotLike()
        }
        // The cancel path logs before dismissing and runs no caller callback.
        mBinding.cancelButton.setOnClickListener {
            SensorsHelper.eventCancelCustomReviewClick()
            dismiss()
        }

        // This alignment applies only to the content text, not the title.
        mBinding.contentText.gravity = gravity
        // An empty title hides the view. Any text left from an earlier call stays but is not
        // visible.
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

        // A 100 ms debounce window. The dialog is dismissed before the event is logged and
        // `actionConfirm` runs.
        ClickUtils.applyGlobalDebouncing(mBinding.confirmButton, 100L) {
            mDialog.dismiss()
            SensorsHelper.eventWriteReviewClick()
            actionConfirm()
        }

        // Copy listeners are set for showCopy and cleared otherwise.
        if (showCopy) {
            mBinding.copyButton.setOnClickListener { copy() }
            mBinding.contentText.setOnClickListener { copy() }
        } else {
            // Clearing is needed because the binding is reused, so a listener from an earlier
            // `showCopy = true` call would otherwise still fire.
            mBinding.copyButton.setOnClickListener(null)
            mBinding.contentText.setOnClickListener(null)
        }

        // A failure while showing is printed and swallowed, so the caller cannot tell whether the
        // dialog appeared.
        try {
            mDialog.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
