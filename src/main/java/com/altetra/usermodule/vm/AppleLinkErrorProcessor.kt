/*
 * Passes both network errors and all other errors to the failure callback as the throwable's
 * string form, returning true each time.
 */
package com.altetra.usermodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class AppleLinkErrorProcessor(val onFailed: (String) -> Unit) :
    InnerExceptionDealProcessor {
    override fun onNetworkError(): (Throwable) -> Boolean = {
        onFailed(it.toString()); true
    }

    override fun onErrorAll(): (Throwable) -> Boolean = {
        onFailed(it.toString()); true
    }
}
