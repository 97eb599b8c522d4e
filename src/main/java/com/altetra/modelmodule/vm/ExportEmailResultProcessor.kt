/*
 * Treats the email-export request's empty-data case as success and both its general and network
 * error cases as failure. Each handler returns true after running its callback.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class ExportEmailResultProcessor(
    private val success: () -> Unit,
    private val failed: () -> Unit
) : InnerExceptionDealProcessor {
    /**
     * 业务逻辑上 没有数据返回的
     */
    override fun emptyData(): () -> Boolean {
        return { success.invoke(); true }
    }

    /**
     * 所有错误
     */
    override fun onErrorAll(): (Throwable) -> Boolean {
        return { failed.invoke(); true }
    }

    /**
     * 网络错误-网络不通/超时等
     */
    override fun onNetworkError(): (Throwable) -> Boolean {
        return { failed.invoke(); true }
    }
}
