/*
 * Runs callback only for empty data. onErrorAll returns a lambda that ignores the Throwable and
 * just returns true.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class EmptyDataInvokeProcessor(private val callback: (() -> Unit)) :
    InnerExceptionDealProcessor {


    override fun emptyData(): () -> Boolean {
        return { callback.invoke();true }
    }

    override fun onErrorAll(): (Throwable) -> Boolean {
        return { true }
    }


}
