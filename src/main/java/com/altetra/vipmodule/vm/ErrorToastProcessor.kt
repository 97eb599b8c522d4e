/*
 * Reports any error to the caller as "请求出错：" plus the throwable's message, hides the view model's
 * loading dialog, and returns true.
 */
package com.altetra.vipmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class ErrorToastProcessor(private val onFailed: (String) -> Unit, private val model: UpgradePremiumViewModel) : InnerExceptionDealProcessor {
    override fun onErrorAll(): (Throwable) -> Boolean = {
        onFailed.invoke("请求出错：${it.message}")
        model.dismissLoadingDialog()
        true
    }
}
