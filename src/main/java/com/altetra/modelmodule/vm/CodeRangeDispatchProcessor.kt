/*
 * Handles result codes 3005, 3011 and 3014 by running a separate callback for each one. codeRange
 * returns those three codes. codeProcessor returns a lambda that sends a received code to its
 * matching callback, and logs any other code under the view model's TAG.
 */
package com.altetra.modelmodule.vm

import android.util.Log
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

/**
 * 重拓扑的 3005、3011、3014 分别回调，其余返回码只打印日志
 */
class CodeRangeDispatchProcessor(
    private val onCode3005: (() -> kotlin.Unit),
    private val onCode3011: (() -> kotlin.Unit),
    private val onCode3014: (() -> kotlin.Unit),
    private val viewModel: ModelPreviewViewModel
) : SelfDealExceptionProcessor() {

    override fun codeRange(): List<ResultApiCode> {
        return listOf(
            ResultApiCode(3005),
            ResultApiCode(3011),
            ResultApiCode(3014)
        )
    }

    override fun codeProcessor(): (Int) -> Boolean {
        return { code ->
            when (code) {
                3005 -> {
                    onCode3005.invoke()
                }

                3011 -> {
                    onCode3011.invoke()
                }

                3014 -> {
                    onCode3014.invoke()
                }

                else -> {
                    Log.i(viewModel.TAG, "codeProcessor: 重拓扑其他失败:$code")
                }
            }
            // True is returned for every code, including the logged else branch, so a code such as
            // 3000 is only written to the log.
            true
        }
    }


}
