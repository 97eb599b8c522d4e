/*
 * The error handler returns true for every property-edit error. The callback runs when emptyData()
 * is asked for, before the inherited handler is returned.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class EditPropertyResultProcessor(val callback: () -> Unit) : InnerExceptionDealProcessor {

    override fun onErrorAll(): (e: Throwable) -> Boolean = {
        true
    }

    override fun emptyData(): () -> Boolean {
        callback.invoke()
        return super.emptyData()
    }
}
