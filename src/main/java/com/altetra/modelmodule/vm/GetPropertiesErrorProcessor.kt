/*
 * An error handler for property loads that returns true for every error.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class GetPropertiesErrorProcessor : InnerExceptionDealProcessor {
    override fun onErrorAll(): (e: Throwable) -> Boolean = {
        true
    }
}
