/*
 * Maps the network layer's exception hooks onto two callbacks. An empty response runs onSuccess
 * directly, and a general error runs onFailure; each hook then returns true.
 */
package com.altetra.usermodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * 成功失败异常处理器
 */
class SuccessFailureExceptionProcessor(
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : InnerExceptionDealProcessor {

    override fun emptyData(): () -> Boolean = {
        onSuccess.invoke()
        true
    }

    override fun onErrorAll(): (Throwable) -> Boolean = {
        onFailure.invoke()
        true
    }
}
