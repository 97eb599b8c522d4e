/*
 * Shows a non-cancelable upload progress dialog whose cancel button calls cancelUpload. The view
 * is inflated and the dialog built once, at construction. show resets the view to zero progress
 * with the preparing label before displaying it, and setProgress then switches to the uploading
 * label with a percentage.
 */
package com.altetra.modelmodule.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.DialogNerfUploadProgressBinding
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ClickUtils

class NerfUploadProgressDialog(private val mContext: Context, private val cancelUpload: () -> Unit) {
    private val mBinding: DialogNerfUploadProgressBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_nerf_upload_progress, null, false
        )
    }

    private val dialog: BaseDialog

    init {
        val builder = BaseDialog.Builder(mContext)
        // Reading mBinding.root here makes the lazy binding inflate during construction.
        builder.setContentView(mBinding.root)
        builder.setAnimStyle(BaseDialog.AnimStyle.IOS)
        builder.setCancelable(false) // 禁止dialog返回键退出
        dialog = builder.create()
        initView()
    }

    private fun initView() {
        // Debounced for one second so rapid repeated taps trigger cancelUpload only once.
        ClickUtils.applyGlobalDebouncing(mBinding.actvActionCancel, 1000L) {
            cancelUpload()
        }

        initProgressShow()

        // 消费根布局的点击事件
        mBinding.root.setOnClickListener(View.OnClickListener { v: View? -> })
    }

    private fun initProgressShow() {
        mBinding.cpv.setProgress(0)
        mBinding.actvProgressText.text = ""
        mBinding.actvUploadProgress.text = mContext.getString(R.string.dialog_compress_preparing)
    }

    fun setProgress(progress: Int) {
        safeRun {
            // The value is used as a percentage and shown as given, so 42 displays "42%".
            mBinding.cpv.setProgress(progress)
            mBinding.actvUploadProgress.text = mContext.getString(R.string.uploading)
            mBinding.actvProgressText.text = "$progress%"
        }
    }

    fun show() {
        initProgressShow()
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
