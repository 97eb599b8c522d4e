/*
 * Sends both network errors and all other errors to the same callback, returning true from each
 * handler.
 */
package com.altetra.vipmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class NetworkErrorCallbackProcessor(private val onFailed: () -> Unit) : InnerExceptionDealProcessor {
    override fun onNetworkError(): (Throwable) -> Boolean = {
        onFailed.invoke()
        true
    }

    override fun onErrorAll(): (Throwable) -> Boolean = {
        onFailed.invoke()
        true
    }
}
