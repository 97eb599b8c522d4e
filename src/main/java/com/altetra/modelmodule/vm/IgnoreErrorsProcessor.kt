/*
 * Answers true for empty data and for any error without doing anything else, leaving the
 * token-expiry, not-found, network, other-code and refused hooks on their interface defaults.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * 忽略空数据和所有错误的处理器实现
 */
class IgnoreErrorsProcessor : InnerExceptionDealProcessor {

    override fun onTokenExpired() = super.onTokenExpired()
    override fun emptyData(): () -> Boolean = { true }
    override fun notFound() = super.notFound()

    override fun onNetworkError() = super.onNetworkError()

    override fun onOtherCodeError() = super.onOtherCodeError()

    override fun onErrorAll(): (Throwable) -> Boolean = { true }

    override fun refused() = super.refused()
}
