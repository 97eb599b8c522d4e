/*
 * Calls the fallback callback whenever a request fails, logs the throwable under the view model's
 * TAG, and returns true.
 */
package com.altetra.usermodule.vm

import android.util.Log
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class ApiV2FallbackProcessor(
    val onFallback: () -> Unit,
    val model: UserModelViewModel,
) : InnerExceptionDealProcessor {
    override fun onErrorAll(): (Throwable) -> Boolean = {
        onFallback()
        Log.i(model.TAG, "dev 加载v2接口失败:${it}")
        true
    }
}
