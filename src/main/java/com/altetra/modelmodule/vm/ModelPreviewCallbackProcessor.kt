/*
 * Runs the callback for any error, then returns true from the error handler.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class ModelPreviewCallbackProcessor(val callback: () -> Unit) : InnerExceptionDealProcessor {
    override fun onErrorAll(): (e: Throwable) -> Boolean = {
        callback.invoke()
        true
    }
}
