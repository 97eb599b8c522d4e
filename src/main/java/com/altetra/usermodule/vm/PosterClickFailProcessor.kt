/*
 * Turns a plain failure callback into an error processor: any error runs the callback, then
 * returns true.
 */
package com.altetra.usermodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class PosterClickFailProcessor(private val onFailure: () -> Unit) :
    InnerExceptionDealProcessor {

    override fun onErrorAll(): (Throwable) -> Boolean {
        return {
            onFailure.invoke();true
        }
    }
}
