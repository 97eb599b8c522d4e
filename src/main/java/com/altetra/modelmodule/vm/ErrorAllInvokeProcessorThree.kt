/*
 * Same behaviour as ErrorAllInvokeProcessor: onErrorAll runs callback and returns true, while
 * other handlers keep the defaults.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class ErrorAllInvokeProcessorThree(private val callback: () -> kotlin.Unit) :
    InnerExceptionDealProcessor {
    override fun onErrorAll(): (Throwable) -> Boolean {
        return { callback.invoke();true }
    }
}
