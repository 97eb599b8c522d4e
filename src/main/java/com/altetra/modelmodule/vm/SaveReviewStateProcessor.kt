/*
 * Silences every outcome of the review-state save: errors and empty data are each answered by
 * returning true, with no other action.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class SaveReviewStateProcessor : InnerExceptionDealProcessor {
    /**
     * 所有错误
     */
    override fun onErrorAll(): (Throwable) -> Boolean {
        return { true }
    }

    /**
     * 业务逻辑上 没有数据返回
     */
    override fun emptyData(): () -> Boolean {
        return { true }
    }
}
