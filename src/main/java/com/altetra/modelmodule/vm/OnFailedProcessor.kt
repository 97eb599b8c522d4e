/*
 * Turns a no-argument onFailed callback into an InnerExceptionDealProcessor whose onErrorAll
 * handler calls it and returns true.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class OnFailedProcessor(
    val onFailed: () -> Unit
) : InnerExceptionDealProcessor {

    override fun onErrorAll(): (Throwable) -> Boolean {
        return {
            onFailed()
            true
        }
    }
}
