/*
 * Shows a non-cancelable dialog that downloads the model, texture and cover files one after
 * another, updating a progress bar and reporting cancel, failure or success through the
 * constructor callbacks, which are posted to the main looper. show() starts downloadData on a new
 * thread. downloadData walks savePathList and downloadList by currentDownloadIndex, skipping files
 * whose stored size matches the file on disk and otherwise starting a GET request whose success
 * callback advances the index and calls downloadData again. The cancel button sets isCanceled and
 * cancels currentTask.
 */
package com.altetra.modelmodule.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.dbcenter.quick.QuickModeDownloadUrlInfoOperator
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.DialogDownloadBinding
import java.io.File
import org.xutils.common.Callback
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams
import org.xutils.x
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils

/**
 * 模型下载弹框
 */
class DownloadModelDialog(
    private val mContext: Activity,
    modelDownloadPath: String,
    modelTexturePath: String,
    modelCoverPath: String,
    model: ModelTaskInfo,
    private val onCancelAction: () -> Unit,
    private val onFailed: () -> Unit,
    private val onSuccess: () -> Unit
) {

    private val mDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }

    private val mBinding: DialogDownloadBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_download,
            null,
            false
        )
    }

    /**
     * Entry i here and entry i of downloadList describe the same file, in the order model,
     * texture, cover.
     */
    private val savePathList = arrayListOf(modelDownloadPath, modelTexturePath, modelCoverPath)

    private val downloadList = arrayListOf(model.modelUrl, model.textureUrl, model.coverUrl)

    @Volatile
    private var isCanceled = false

    private var currentTask: Callback.Cancelable? = null

    init {
        // Cancelling a running request leads to onCancelled, while the flag stops downloadData
        // before it starts the next file.
        ClickUtils.applyGlobalDebouncing(mBinding.actvActionCancel, 1000L) {
            isCanceled = true
            currentTask?.cancel()
        }
    }

    /**
     * 仅在进度增大时更新进度条和文字
     */
    fun setProgress(progress: Int) {
        // A value at or below the current one leaves the bar and text unchanged, so the shown
        // progress never moves backwards.
        if (progress <= mBinding.progress.progress) return
        mBinding.progress.progress = progress
        mBinding.actvProgressText.text =
            mContext.getString(R.string.model_download_content_title, progress.toString())
    }

    fun show() {
        if (mDialog.isShowing.not()) {
            mDialog.show()
        }
        mBinding.actvProgressText.text =
            mContext.getString(R.string.dialog_prepare_download_text)
        // This runs only the first step; later steps run from the request's onSuccess callback.
        Thread {
            downloadData()
        }.start()
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Increased once per file that finishes or is skipped; reaching downloadList.size ends the run
     * with onSuccess.
     */
    private var currentDownloadIndex = 0

    private fun downloadData() {
        if (isCanceled) {
            mHandler.post {
                onCancelAction()
            }
            return
        }
        if (currentDownloadIndex >= downloadList.size) {
            mHandler.post {
                onSuccess()
                mContext.runOnUiThread {
                    dismiss()
                }
            }
            return
        }
        val url = downloadList[currentDownloadIndex]
        val path = savePathList[currentDownloadIndex]
        val downloadInfo =
            QuickModeDownloadUrlInfoOperator.instance.getDownloadInfo(path)
        val fileIsExits = FileUtils.isFileExists(path)
        // For example, a record size of 2048 and a file length of 2048 advance to the next index
        // with no request; a missing record, a null size or a different length falls through to
        // deletion and a fresh download.
        if (downloadInfo != null && fileIsExits) {
            // 存在下载记录和文件
            val fileSize = FileUtils.getFileLength(path)
            val targetSize = downloadInfo.size
            if (targetSize != null && fileSize == targetSize) {
                currentDownloadIndex++
                downloadData()
                return
            }
        }
        // Clears any partial or stale file so the request writes from the start.
        FileUtils.delete(path)
        currentTask = x.http().request(HttpMethod.GET, RequestParams(url)
            .apply {
                saveFilePath = path
            }, object : Callback.ProgressCallback<File> {
            override fun onSuccess(result: File?) {
                // Saves the written length as the record's size, which the skip check compares
                // against on a later run.
                QuickModeDownloadUrlInfoOperator.instance.downloadDone(
                    path, FileUtils.getFileLength(
                        path
                    )
                )
                currentDownloadIndex++
                downloadData()
            }

            // The index is not advanced here, so no further file is requested after an error.
            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                mHandler.post {
                    onFailed()
                }
            }

            override fun onCancelled(cex: Callback.CancelledException?) {
                mHandler.post {
                    onCancelAction()
                }
            }

            override fun onFinished() {

            }

            override fun onWaiting() {

            }

            override fun onStarted() {

            }

            override fun onLoading(total: Long, current: Long, isDownloading: Boolean) {
                // Each file fills about a third of the bar: a half-loaded texture gives 34 + 0.5 ×
                // 100 / 3 ≈ 50.67, shown as 51 after ceil; a fully loaded cover gives 66 + 33.33 =
                // 99.33, shown as 100.
                var currentProgress = when (currentDownloadIndex) {
                    0 -> {
                        // 资源文件占整体百分比的33.3333%
                        (current * 1.0f / (total * 1.0f)) * 100 / 3
                    }

                    1 -> {
                        // 纹理图占整体百分比的33.3333%
                        34 + (current * 1.0f / (total * 1.0f)) * 100 / 3
                    }

                    else -> {
                        // 封面图占整体百分比的33.3333%
                        66 + (current * 1.0f / (total * 1.0f)) * 100 / 3
                    }
                }
                if (currentProgress >= 100) {
                    currentProgress = 100f
                }
                mHandler.post {
                    mContext.runOnUiThread {
                        setProgress(
                            Math.ceil(
                                currentProgress.toDouble()
                            ).toInt()
                        )
                    }
                }
            }
        })
        // Catches a cancel click that landed after the flag check at the top but before
        // currentTask was assigned.
        if (isCanceled) {
            currentTask?.cancel()
        }
    }
}
