/*
 * Implements InnerExceptionDealProcessor but delegates every hook it overrides to the interface's
 * own default, so passing it gives default handling in each case.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * 全部沿用默认处理的处理器
 */
class DefaultExceptionProcessor : InnerExceptionDealProcessor {

    override fun onTokenExpired() = super.onTokenExpired()

    override fun emptyData() = super.emptyData()

    override fun notFound() = super.notFound()

    override fun onNetworkError() = super.onNetworkError()

    override fun onOtherCodeError() = super.onOtherCodeError()

    override fun onErrorAll() = super.onErrorAll()

    override fun refused() = super.refused()
}
