/*
 * Shows a progress dialog that can't be cancelled while a batch of items uploads, with a cancel
 * action passed in by the caller. The layout and listeners are set up once at construction. show()
 * resets the display to the preparing text and zero. setProgress() updates the counts and
 * percentage, and it opens the dialog itself if it is not yet showing, so callers may skip show().
 * updatePoster() reveals a poster image loaded from a local file.
 */
package com.altetra.modelmodule.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.DialogUploadProgressBinding
import com.belnovik.libcore.room.bean.PosterBean
import com.bumptech.glide.Glide
import java.io.File
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ClickUtils

/**
 * 上传进度弹窗
 */
class UploadProgressDialog(
    private val mContext: Context, private val cancelUpload: () -> Unit
) {
    private val mBinding by lazy {
        DataBindingUtil.inflate<DialogUploadProgressBinding>(
            LayoutInflater.from(mContext),
            R.layout.dialog_upload_progress,
            null,
            false
        )
    }
    private val dialog = BaseDialog.Builder(mContext)
        .setContentView(mBinding.root)
        .setAnimStyle(BaseDialog.AnimStyle.IOS)
        .setCancelable(false).create()

    init {
        // 设置基础
        initView()
    }

    private fun initView() {
        // Cancel taps are debounced for 1000 ms before cancelUpload runs.
        ClickUtils.applyGlobalDebouncing(mBinding.actvActionCancel, 1000L) {
            cancelUpload.invoke()
        }
        // 设置进度值
        initProgressShow()
        // 拦截根布局点击
        mBinding.root.setOnClickListener { }
    }

    private fun initProgressShow() {
        mBinding.cpv.setProgress(0)
        mBinding.actvUploadProgress.text =
            mContext.getString(R.string.dialog_compress_preparing)
    }

    fun setProgress(nowIndex: Int, total: Int, progress: Int) {
        safeRun {
            // Opens the dialog on the first update even if show() was never called.
            if (!dialog.isShowing) {
                dialog.show()
            }
            mBinding.cpv.setProgress(progress)
            mBinding.actvUploadProgress.text =
                mContext.getString(R.string.model_uploading_text, nowIndex, total)
            // The count is split over two views, e.g. nowIndex 2 and total 5 show "2" and "/5".
            mBinding.actvProgressFirstText.text = nowIndex.toString()
            mBinding.actvProgressLastText.text = "/$total"
        }
    }

    fun show() {
        initProgressShow()
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * 显示刚下载完成的海报
     */
    fun updatePoster(poster: PosterBean) {
        safeRun {
            mBinding.acivPoster.visible()
            Glide.with(mContext).load(File(poster.filePath)).into(mBinding.acivPoster)
        }
    }
}
