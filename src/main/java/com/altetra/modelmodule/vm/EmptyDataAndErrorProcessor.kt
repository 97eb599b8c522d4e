/*
 * Only emptyData, onNetworkError and onErrorAll are replaced. Token expiry, not-found, other-code
 * and refused cases delegate to super and keep InnerExceptionDealProcessor's default handling.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * 空数据和错误处理器
 *
 * Error and network-error paths share onError. Empty data gets its own callback.
 */
class EmptyDataAndErrorProcessor(
    private val onEmptyData: () -> Unit,
    private val onError: () -> Unit
) : InnerExceptionDealProcessor {

    /**
     * Explicit delegation to the interface default; notFound, onOtherCodeError and refused do the
     * same.
     */
    override fun onTokenExpired() = super.onTokenExpired()

    override fun emptyData(): () -> Boolean = {
        onEmptyData.invoke()
        true
    }

    override fun notFound() = super.notFound()

    /**
     * Each replaced handler ignores its Throwable and returns true after running its callback.
     */
    override fun onNetworkError(): (Throwable) -> Boolean = {
        onError.invoke()
        true
    }

    override fun onOtherCodeError() = super.onOtherCodeError()

    override fun onErrorAll(): (Throwable) -> Boolean = {
        onError.invoke()
        true
    }

    override fun refused() = super.refused()
}
