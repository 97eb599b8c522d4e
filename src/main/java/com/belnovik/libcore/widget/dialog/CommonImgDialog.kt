/*
 * Shows a centered, non-cancelable promotional dialog. Its background, top icon, title and text
 * come from one of three sources: two fixed presets chosen by isFirst, an export-limit preset, or
 * resources and strings the caller passes in. One lazily inflated binding and one lazily built
 * BaseDialog serve every method, so each call rewrites the shared views and replaces the confirm
 * listener before showing. Failures from show are caught by runCatching and dropped.
 */
package com.belnovik.libcore.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.belnovik.libcore.R
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.databinding.DialogCommonImgBinding

class CommonImgDialog(private val mContext: Context) {
    private val mBinding: DialogCommonImgBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_common_img, null, false)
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
        isFirst: Boolean,
        actionConfirm: () -> Unit,
    ) {
        if (isFirst) {
            // Glide loads the top icon asynchronously into the view, while the background and
            // texts are set at once.
            Glide.with(mContext)
                .load(R.mipmap.export_adv_first_top_icon)
                .into(mBinding.advImageIcon)

            mBinding.layoutBg.setBackgroundResource(R.mipmap.export_adv_first_bg)
            mBinding.advTitle.text = mContext.getString(R.string.processing_begin)
            mBinding.advContent.text = mContext.getString(R.string.processing_begin_des)
        } else {
            Glide.with(mContext)
                .load(R.mipmap.export_adv_second_top_icon)
                .into(mBinding.advImageIcon)

            mBinding.layoutBg.setBackgroundResource(R.mipmap.export_adv_second_bg)
            mBinding.advTitle.text = mContext.getString(R.string.busy_processing)
            mBinding.advContent.text = mContext.getString(R.string.busy_processing_des)
        }
        ClickUtils.applyGlobalDebouncing(mBinding.btnConfirm, 100L) {
            mDialog.dismiss()
            actionConfirm()
        }

        // runCatching wraps any failure in a Result, and that Result is discarded here.
        mDialog.runCatching {
            show()
        }
    }

    /**
     * Uses the second preset's icon, background and title with a limit-specific message. Its
     * confirm button only dismisses the dialog and runs no callback.
     */
    fun showTopologyExportLimit() {
        Glide.with(mContext)
            .load(R.mipmap.export_adv_second_top_icon)
            .into(mBinding.advImageIcon)

        mBinding.layoutBg.setBackgroundResource(R.mipmap.export_adv_second_bg)
        mBinding.advTitle.text = mContext.getString(R.string.busy_processing)
        mBinding.advContent.text = mContext.getString(R.string.model_advanced_export_limit_desc)
        ClickUtils.applyGlobalDebouncing(mBinding.btnConfirm, 100L) {
            mDialog.dismiss()
        }

        mDialog.runCatching {
            show()
        }
    }

    /**
     * An empty string leaves its view as the layout or an earlier call left it, so a reused
     * instance can keep old text. bgRes is always applied.
     */
    fun show(
        iconRes: Int,
        bgRes: Int,
        title: String = "",
        content: String = "",
        confirmText: String = "",
        actionConfirm: () -> Unit,
    ) {
        mBinding.btnConfirm.setTextColor(mContext.getColor(R.color.color_primary))

        // -1 keeps the icon from the layout
        if (iconRes != -1) {
            mBinding.advImageIcon.setImageResource(iconRes)
        }

        if (!TextUtils.isEmpty(content)) {
            mBinding.advContent.setText(content)
        }

        if (!TextUtils.isEmpty(title)) {
            mBinding.advTitle.setText(title)
        }

        if (!TextUtils.isEmpty(confirmText)) {
            mBinding.btnConfirm.setText(confirmText)
        }

        mBinding.layoutBg.setBackgroundResource(bgRes)

        // As in the other methods, the dialog is dismissed before actionConfirm runs, and a click
        // within 100 ms of a prior debounced click is ignored.
        ClickUtils.applyGlobalDebouncing(mBinding.btnConfirm, 100L) {
            mDialog.dismiss()
            actionConfirm()
        }

        mDialog.runCatching {
            show()
        }
    }


}
