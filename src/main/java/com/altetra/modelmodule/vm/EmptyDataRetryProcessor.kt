/*
 * Routes empty data to onCode with -1, and network or catch-all errors to a short
 * network-unavailable toast followed by the callback; each of these lambdas answers true, and the
 * other hooks stay default.
 */
package com.altetra.modelmodule.vm

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * 空数据与错误回调处理器
 */
class EmptyDataRetryProcessor(
    private val onCode: (Int) -> Unit,
    private val callback: () -> Unit
) : InnerExceptionDealProcessor {

    override fun onTokenExpired() = super.onTokenExpired()

    /**
     * onCode always receives -1 from this path.
     */
    override fun emptyData(): () -> Boolean = {
        onCode.invoke(-1)
        true
    }

    override fun notFound() = super.notFound()

    override fun onNetworkError(): (Throwable) -> Boolean = {
        ToastUtils.showShort(R.string.network_unavailable)
        callback.invoke()
        true
    }

    override fun onOtherCodeError() = super.onOtherCodeError()

    /**
     * Uses the same toast and callback as the network-error path, applied to any error.
     */
    override fun onErrorAll(): (Throwable) -> Boolean = {
        ToastUtils.showShort(R.string.network_unavailable)
        callback.invoke()
        true
    }

    override fun refused() = super.refused()
}
