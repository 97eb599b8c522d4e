/*
 * Shows a non-cancelable progress popup for a local compression task, with a ring and a percentage
 * that callers update through setProgress(). Construction inflates the layout and creates the
 * dialog at once, then resets the display to 0% and wires the cancel button. The cancel button's
 * callback decides whether the popup closes. setProgress() opens the dialog if it is not already
 * showing, so callers may skip show(). Each dismiss() call is posted to the main dispatcher.
 */
package com.belnovik.libcore.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.databinding.DialogLocalCompressLoadingBinding

class LocalCompressLoadingDialog(
    private val mContext: Context,
    private val cancelListener: () -> Boolean,
) {

    private val scope = CoroutineScope(Dispatchers.IO)
    private val mainScope = CoroutineScope(Dispatchers.Main)

    private val mBinding: DialogLocalCompressLoadingBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_local_compress_loading,
            null,
            false
        )
    }

    /**
     * Built eagerly with run rather than lazily, which forces mBinding to inflate during
     * construction, before init calls initView().
     */
    private val dialog: BaseDialog = run {
        val builder = BaseDialog.Builder(mContext)
        builder.setContentView(mBinding.root)
        builder.setAnimStyle(BaseDialog.AnimStyle.IOS)
        builder.setCancelable(false)
        builder.create()
    }

    init {
        initView()
    }

    private fun initView() = with(mBinding) {
        ClickUtils.applyGlobalDebouncing(actvActionCancel, 1000L) {
            // The caller's lambda returns true to allow closing; on false the dialog stays open
            // and the task state is left to the caller.
            if (cancelListener.invoke()) {
                dismiss()
            }
        }
        initProgressShow()

        // Consume clicks on the content so they do not reach the views behind it
        root.setOnClickListener {
        }
    }

    private fun initProgressShow() = with(mBinding) {
        cpv.progress = 0
        actvUploadProgress.text = mContext.getString(R.string.dialog_compress_preparing)
        actvProgressText.text = "0%"
    }

    fun dismiss() {
        mainScope.launch {
            // runCatching swallows any exception thrown while dismissing, so a late or repeated
            // call does not crash.
            runCatching {
                dialog.dismiss()
            }
        }

    }

    fun setProgress(curTask: Int, totalTask: Int, progress: Int) {

        safeRun {
            if (dialog.isShowing.not()) {
                dialog.show()
            }
            // The value is written unchanged to the ring and as text, e.g. 42 shows as "42%"; no
            // clamping is done here.
            mBinding.cpv.progress = progress
            mBinding.actvProgressText.text = "${progress}%"
        }

    }

    fun show() {
        // Resets to 0% and the preparing text, so a reused dialog does not show the previous run's
        // progress.
        initProgressShow()
        dialog.show()
    }

}
