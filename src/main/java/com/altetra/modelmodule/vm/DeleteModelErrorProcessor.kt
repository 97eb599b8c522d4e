/*
 * Treats an empty delete response as success: its handler runs the callback and returns true.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class DeleteModelErrorProcessor(val callback: () -> Unit) : InnerExceptionDealProcessor {

    override fun emptyData(): () -> Boolean = {
        callback.invoke()
        true
    }
}
