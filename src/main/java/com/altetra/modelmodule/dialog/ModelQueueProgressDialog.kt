/*
 * Shows a centered, non-cancelable dialog with the queue progress for one serialize value. show()
 * wires the buttons, starts a queue-count request and opens the dialog. Each response is posted to
 * the main thread and drawn as a percent bar in place of the loading animation. When a response
 * reports zero bits or a zero count after an earlier such response since show(), the dialog closes
 * itself. dismiss() runs the callback, closes the dialog and clears sPool.
 */
package com.altetra.modelmodule.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.belnovik.libcore.config.DataResConfig
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.ModelQueueInfo
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.DialogModelQueueProgressBinding

import io.reactivex.rxjava3.disposables.CompositeDisposable

import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.network.requestCancelableData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * @Description: 模型队列进度信息弹窗
 */
class ModelQueueProgressDialog(
    private val mContext: Context, private val serialize: String, private val dismissCallBack: () -> Unit
) {

    private val apiNew: JalsaLixAppNewApi = DynamicDomainSupportHelper.getApi(
        JalsaLixAppNewApi::class.java
    )
    /**
     * Holds the request disposables passed to requestCancelableData, so clearing it on dismiss
     * disposes requests still in flight.
     */
    private val sPool: CompositeDisposable by lazy { CompositeDisposable() }

    private val mDialog by lazy {
        BaseDialog.Builder(mContext).setAnimStyle(BaseDialog.AnimStyle.IOS).setCancelable(false)
            .setGravity(Gravity.CENTER).setContentView(mBinding.root).create()
    }

    private val mBinding: DialogModelQueueProgressBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_model_queue_progress,
            null,
            false
        )
    }

    /**
     * Stays -1 until a response reports zero bits or a zero count, then becomes 0, so the next
     * such response dismisses the dialog.
     */
    private var lastBit = -1
    private fun setProgress(percent: Int) {
        mBinding.progress.isEnabled = false
        mBinding.progress.progress = percent
        mBinding.lottieLoading.visibility = View.GONE
        mBinding.progress.visibility = View.VISIBLE
    }

    @Synchronized
    fun show() {
        safeRun {
            if (mDialog.isShowing) return@safeRun
            // Reset so a zero response from an earlier showing cannot close this one on its first
            // reply.
            lastBit = -1
            mBinding.lottieLoading.setAnimation(DataResConfig.getLottieAnimationName(mContext))
            mBinding.actvActionRefresh.setOnClickListener { startRefreshStatus() }
            mBinding.actvActionOk.setOnClickListener { dismiss() }
            requestData()
            mDialog.show()
        }
    }

    private fun requestData(isRefresh: Boolean = false) {
        requestCancelableData(
            apiNew.fetchModelQueueCount(serialize),
            onDataSuccessLoaded = { dealNewProgress(it) },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {},
            container = sPool
        )
    }

    @Synchronized
    private fun dealNewProgress(info: ModelQueueInfo) {
        // Posting to the main looper keeps the view changes on the UI thread, whatever thread
        // delivers the response.
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.post {
            if (info.bits == 0 || info.count == 0) {
                setProgress(100)
                if (lastBit == 0) {
                    dismiss()
                }
                lastBit = 0
                return@post
            }
            // For count 10 and bits 3, (10 - 3) / 10 * 100 gives 70; for count 200 and bits 199 it
            // gives 0.5, truncated to 0 and then raised to 1.
            var percent = (((info.count - info.bits) * 1f / (info.count * 1f)) * 100).toInt()
            // 0%也是0%, 最少为1%
            if (percent < 1) percent = 1
            setProgress(percent)
        }
    }

    /**
     * Brings back the loading animation until the next response calls setProgress.
     */
    private fun startRefreshStatus() {
        mBinding.lottieLoading.visibility = View.VISIBLE
        mBinding.progress.visibility = View.GONE
        requestData()
    }

    @Synchronized
    fun dismiss() {
        safeRun {
            // The callback runs before the dialog closes and the requests are cleared.
            dismissCallBack()
            mDialog.dismiss()
            releaseAllInfo()
        }
    }

    private fun releaseAllInfo() {
        safeRun {
            sPool.clear()
        }
    }

}
