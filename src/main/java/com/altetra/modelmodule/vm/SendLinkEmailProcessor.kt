/*
 * Handles the link-email request when it ends without data or fails. Empty data is reported as
 * success, and each error first dismisses the view model's loading dialog and then calls onError.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class SendLinkEmailProcessor(
    private val onSuccess: () -> Unit,
    private val model: ModelExportResultViewModel,
    private val onError: () -> Unit
) : InnerExceptionDealProcessor {
    /**
     * 业务逻辑上 没有数据返回的
     */
    override fun emptyData(): () -> Boolean {
        // A response with no data counts as a sent email.
        return { onSuccess();true }
    }

    /**
     * 所有错误
     */
    override fun onErrorAll(): (Throwable) -> Boolean {
        return {
            model.dismissLoadingDialog()
            onError.invoke()
            true
        }
    }

    /**
     * 网络错误-网络不通/超时等
     */
    override fun onNetworkError(): (Throwable) -> Boolean {
        return {
            model.dismissLoadingDialog()
            onError()
            true
        }
    }
}
