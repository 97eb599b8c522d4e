/*
 * Splits outcomes between two callbacks. Empty data and onOtherCodeError go to firstCallback,
 * while onErrorAll and onNetworkError go to secondCallback; every handler returns true.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class MultiCallbackProcessor(
    private val firstCallback: (() -> kotlin.Unit),
    private val secondCallback: (() -> kotlin.Unit)
) :
    InnerExceptionDealProcessor {

    override fun emptyData(): () -> Boolean {
        return { firstCallback.invoke();true }
    }

    override fun onErrorAll(): (Throwable) -> Boolean {
        return { secondCallback.invoke();true }
    }

    override fun onNetworkError(): (Throwable) -> Boolean {
        return { secondCallback.invoke();true }
    }

    override fun onOtherCodeError(): (Int, String) -> Boolean {
        // The code and message arguments are ignored, so firstCallback cannot tell empty data from
        // a code error.
        return { _, _ -> firstCallback.invoke();true }
    }
}
