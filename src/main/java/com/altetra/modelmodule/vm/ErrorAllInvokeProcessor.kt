/*
 * Runs callback from onErrorAll, ignores the Throwable and returns true; other handlers keep the
 * interface defaults.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class ErrorAllInvokeProcessor(private val callback: () -> kotlin.Unit) :
    InnerExceptionDealProcessor {
    override fun onErrorAll(): (Throwable) -> Boolean {
        return { callback.invoke();true }
    }
}
