/*
 * Shows a non-cancelable dialog with the queue progress of the model task identified by taskId.
 * show requests the queue count once, and dealNewProgress turns each response into a percentage on
 * the main thread. The refresh button shows the loading animation in place of the bar and requests
 * again. Requests are passed to sPool as their container, and dismiss clears that pool after
 * calling dismissCallBack. lastBit carries state between responses within one showing.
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

class NerfQueueProgressDialog(
    private val mContext: Context,
    private val taskId: String,
    private val dismissCallBack: () -> Unit
) {
    private val apiNew: JalsaLixAppNewApi = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    /**
     * Lazy and emptied with clear rather than disposed, so the same pool can take requests again
     * on a later show.
     */
    private val sPool by lazy { CompositeDisposable() }

    private val mDialog: BaseDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false) // 禁止dialog返回键退出
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }

    private val mBinding: DialogModelQueueProgressBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_model_queue_progress, null, false
        )
    }

    /**
     * Runs for every response, so the loading animation started by a refresh lasts only until the
     * reply arrives.
     */
    private fun setProgress(percent: Int) {
        mBinding.progress.setProgress(percent)
        mBinding.lottieLoading.visibility = View.GONE
        mBinding.progress.visibility = View.VISIBLE
    }

    @Synchronized
    fun show() {
        safeRun {
            if (mDialog.isShowing) return@safeRun

            // Reset so that a zero response from an earlier showing cannot make the first zero
            // response of this showing dismiss the dialog.
            lastBit = -1

            // 初始化视图及事件
            mBinding.lottieLoading.setAnimation(DataResConfig.getLottieAnimationName(mContext))
            mBinding.actvActionRefresh.setOnClickListener {
                startRefreshStatus()
            }

            mBinding.actvActionOk.setOnClickListener {
                dismiss()
            }

            // Only one request is made per show or refresh; nothing polls, so further updates
            // depend on the user tapping refresh.
            requestData()
            mDialog.show()
        }
    }

    private fun requestData() {
        requestCancelableData(
            apiNew.getModelNerfCount(taskId),
            this::dealNewProgress,
            object : InnerExceptionDealProcessor {},
            container = sPool
        )
    }

    private var lastBit = -1

    @Synchronized
    private fun dealNewProgress(info: ModelQueueInfo) {
        // Posted to the main looper so the view updates run on the UI thread whatever thread
        // delivers the response; @Synchronized covers only the posting, not the posted block.
        Handler(Looper.getMainLooper()).post {
            if (info.bits == 0 || info.count == 0) {
                setProgress(100)

                // The first zero response only fills the bar, and a later zero response closes the
                // dialog; a non-zero response in between does not reset lastBit.
                if(lastBit == 0) {
                    dismiss()
                }

                lastBit = 0
                return@post
            }

            // Share of the queue already passed, truncated: count 8, bits 6 gives 2/8 = 25; count
            // 200, bits 199 gives 0.5, truncated to 0, then raised to 1 below.
            var percent = ((info.count - info.bits) * 1f / (info.count * 1f) * 100).toInt()
            if (percent < 1) percent = 1
            setProgress(percent)
        }
    }

    private fun startRefreshStatus() {
        // 先显示动画属性
        mBinding.lottieLoading.visibility = View.VISIBLE
        mBinding.progress.visibility = View.GONE
        requestData()
    }

    @Synchronized
    fun dismiss() {
        safeRun {
            // The callback runs before the dialog closes, and pending requests are cleared last so
            // no late response updates a dismissed view.
            dismissCallBack()
            mDialog.dismiss()
            releaseAllInfo()
        }
    }

    /**
     * 取消所有进行中的请求订阅
     */
    private fun releaseAllInfo() {
        safeRun {
            sPool.clear()
        }
    }
}
