/*
 * Handles an export-link request that ends without data or with an error. Empty data passes the
 * view model's stored link to onSuccess, and each failure closes the loading dialog before calling
 * onError.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class DevNerfLinkProcessor(
    private val onSuccess: (String) -> Unit,
    private val model: ModelExportResultViewModel,
    private val onError: () -> Unit
) : InnerExceptionDealProcessor {
    /**
     * 业务逻辑上 没有数据返回的
     */
    override fun emptyData(): () -> Boolean {
        // The link comes from the last successful load, not from this response.
        return { onSuccess(model.devNerfExportLink);true }
    }

    /**
     * 所有错误
     */
    override fun onErrorAll(): (Throwable) -> Boolean {
        return {
            model.dismissLoadingDialog()
            onError()
            true
        }
    }

    /**
     * 网络错误-网络不通/超时等
     */
    override fun onNetworkError(): (Throwable) -> Boolean {
        return {
            model.dismissLoadingDialog()
            onError.invoke()
            true
        }
    }
}
