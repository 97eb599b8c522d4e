/*
 * Reacts to network and catch-all errors by running the callback and dismissing the view model's
 * loading dialog; the other hooks stay on the interface defaults.
 */
package com.altetra.modelmodule.vm

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * 网络错误隐藏处理器
 */
class NetworkErrorDismissProcessor(
    private val callback: () -> Unit,
    private val viewModel: ModelPreviewViewModel
) : InnerExceptionDealProcessor {

    override fun onTokenExpired() = super.onTokenExpired()

    override fun emptyData() = super.emptyData()

    override fun notFound() = super.notFound()

    /**
     * Unlike onErrorAll, the toast, callback and dismissal run when this method is called, before
     * any Throwable arrives, and it then hands back the interface's default handler.
     */
    override fun onNetworkError(): (Throwable) -> Boolean {
        ToastUtils.showShort(R.string.network_unavailable)
        callback.invoke()
        viewModel.dismissLoadingDialog()
        return super.onNetworkError()
    }

    override fun onOtherCodeError() = super.onOtherCodeError()

    override fun onErrorAll(): (Throwable) -> Boolean = {
        callback.invoke()
        viewModel.dismissLoadingDialog()
        true
    }

    override fun refused() = super.refused()
}
