package com.altetra.vipmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * Swallows empty data and every error, and calls nothing back.
 */
class SilentErrorProcessor : InnerExceptionDealProcessor {
    override fun emptyData(): (() -> Boolean)? = { true }
    override fun onErrorAll(): ((Throwable) -> Boolean)? = { true }
}
