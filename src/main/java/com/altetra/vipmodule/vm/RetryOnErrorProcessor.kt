/*
 * Error handler whose general-error and network-error lambdas both call onFailed and then return
 * true.
 */
package com.altetra.vipmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class RetryOnErrorProcessor(private val onFailed: () -> Unit) : InnerExceptionDealProcessor {

    override fun onErrorAll(): (Throwable) -> Boolean = {
        onFailed.invoke()
        true
    }

    override fun onNetworkError(): (Throwable) -> Boolean = {
        onFailed.invoke()
        true
    }

}
