/*
 * Error handler whose general-error and empty-data lambdas only return true.
 */
package com.altetra.vipmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class SilentErrorProcessor : InnerExceptionDealProcessor {

    override fun onErrorAll(): (Throwable) -> Boolean = {
        true
    }

    override fun emptyData(): () -> Boolean = {
        true
    }


}
