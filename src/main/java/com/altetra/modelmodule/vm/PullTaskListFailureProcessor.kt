/*
 * Handles failures of the name lookup by calling onFailed and returning true. For network errors
 * it first shows a toast and posts changeViewToErrorEvent.
 */
package com.altetra.modelmodule.vm

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

internal class PullTaskListFailureProcessor(
    val onFailed: () -> Unit,
    val model: HomeDevListViewModel
): InnerExceptionDealProcessor {

    override fun onNetworkError(): (Throwable) -> Boolean {
        return {
            ToastUtils.showShort(R.string.network_unavailable)
            model.defaultEvent.changeViewToErrorEvent.postValue(true)
            onFailed.invoke()
            true
        }
    }

    override fun onErrorAll(): (Throwable) -> Boolean {
        return {
            onFailed.invoke()
            true
        }
    }

}
