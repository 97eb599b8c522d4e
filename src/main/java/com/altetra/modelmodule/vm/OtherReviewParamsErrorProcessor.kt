/*
 * Routes failures of the review-parameter request, both general and network ones, to the failed
 * callback. The view model defaults that callback to an empty lambda when none is given.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * 评价的错误处理
 * @property failed () -> Unit
 */
class OtherReviewParamsErrorProcessor(private val failed: () -> Unit) : InnerExceptionDealProcessor {
    /**
     * 所有错误
     */
    override fun onErrorAll(): (Throwable) -> Boolean {
        return {
            failed()
            true
        }
    }

    /**
     * 网络错误-网络不通/超时等
     */
    override fun onNetworkError(): (Throwable) -> Boolean {
        return { failed(); true }
    }
}
