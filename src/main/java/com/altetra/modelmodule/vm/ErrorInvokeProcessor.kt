/*
 * Any error reaching the catch-all hook invokes the supplied callback, after which the lambda
 * answers true; empty data, network, not-found and other hooks keep the interface defaults.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * 错误调用处理器
 */
class ErrorInvokeProcessor(private val callback: () -> Unit) :
    InnerExceptionDealProcessor {

    override fun onTokenExpired() = super.onTokenExpired()

    override fun emptyData() = super.emptyData()

    override fun notFound() = super.notFound()

    override fun onNetworkError() = super.onNetworkError()

    override fun onOtherCodeError() = super.onOtherCodeError()

    override fun onErrorAll(): (Throwable) -> Boolean = {
        callback.invoke()
        true
    }

    override fun refused() = super.refused()
}
