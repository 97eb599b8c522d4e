/*
 * Forwards any error to the supplied callback, then returns true for every throwable.
 */
package com.altetra.vipmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class DismissOnErrorProcessor(private val onFailed: () -> Unit) : InnerExceptionDealProcessor {
    override fun onErrorAll(): (Throwable) -> Boolean = {
        onFailed.invoke()
        true
    }
}
