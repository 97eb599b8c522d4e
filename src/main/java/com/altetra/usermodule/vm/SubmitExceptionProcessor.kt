/*
 * Adapts registration-submit callbacks to the network layer's exception hooks. An empty response
 * counts as success and is handed to onSuccess through model.post. General and network errors call
 * onError, then dismiss the loading dialog.
 */
package com.altetra.usermodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * 提交异常处理器
 */
class SubmitExceptionProcessor(
    private val onError: () -> Unit,
    private val model: UserSendVerifyCodeViewModel,
    private val onSuccess: () -> Unit
) : InnerExceptionDealProcessor {

    override fun emptyData(): () -> Boolean = {
        model.post {
            onSuccess.invoke()
        }
        true
    }

    override fun onErrorAll(): (Throwable) -> Boolean = {
        onError()
        model.dismissLoadingDialog()
        true
    }

    override fun onNetworkError(): (Throwable) -> Boolean = onErrorAll()
}
