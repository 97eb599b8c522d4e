/*
 * Answers true from the catch-all error handler without any other action, while every other
 * overridden hook, including network errors, keeps the InnerExceptionDealProcessor default.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * 吞掉所有错误的处理器
 */
class NoOpErrorProcessor : InnerExceptionDealProcessor {

    override fun onTokenExpired() = super.onTokenExpired()

    override fun emptyData() = super.emptyData()

    override fun notFound() = super.notFound()

    override fun onNetworkError() = super.onNetworkError()

    override fun onOtherCodeError() = super.onOtherCodeError()

    override fun onErrorAll(): (Throwable) -> Boolean = { true }

    override fun refused() = super.refused()
}
