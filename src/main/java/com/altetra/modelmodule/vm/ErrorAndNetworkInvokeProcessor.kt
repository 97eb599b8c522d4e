/*
 * Runs the one callback from both onErrorAll and onNetworkError, drops the Throwable and returns
 * true. Empty data and the other cases keep the interface defaults.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class ErrorAndNetworkInvokeProcessor(private val callback: (() -> kotlin.Unit)) :
    InnerExceptionDealProcessor {

    override fun onErrorAll(): (Throwable) -> Boolean {
        return { callback.invoke();true }
    }

    override fun onNetworkError(): (Throwable) -> Boolean {
        return { callback.invoke();true }
    }
}
