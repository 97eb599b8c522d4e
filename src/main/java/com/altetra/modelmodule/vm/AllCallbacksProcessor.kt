/*
 * Runs the supplied callback, then answers true, whenever the empty-data, network-error or
 * catch-all handler lambda is invoked; the other four hooks keep the interface defaults.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * 所有回调处理器
 */
class AllCallbacksProcessor(private val callback: () -> Unit) :
    InnerExceptionDealProcessor {

    override fun onTokenExpired() = super.onTokenExpired()

    /**
     * Each call builds a fresh lambda, and the callback fires only when that lambda runs.
     */
    override fun emptyData(): () -> Boolean = {
        callback.invoke()
        true
    }

    override fun notFound() = super.notFound()

    override fun onNetworkError(): (Throwable) -> Boolean = {
        callback.invoke()
        true
    }

    override fun onOtherCodeError() = super.onOtherCodeError()

    override fun onErrorAll(): (Throwable) -> Boolean = {
        callback.invoke()
        true
    }

    override fun refused() = super.refused()
}
