package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * Error and network-error paths share errorCallback. Empty data gets its own callback.
 */
class EmptyDataAndErrorProcessor(
    private val emptyCallback: (() -> kotlin.Unit),
    private val errorCallback: (() -> kotlin.Unit)
) :
    InnerExceptionDealProcessor {

    override fun emptyData(): () -> Boolean {
        return { emptyCallback.invoke();true }
    }

    override fun onErrorAll(): (Throwable) -> Boolean {
        return { errorCallback.invoke();true }
    }


    override fun onNetworkError(): (Throwable) -> Boolean {
        return { errorCallback.invoke();true }
    }
}
