/*
 * Sends result code 3014 to onSuccess and any other code that reaches the lambda to onFailure.
 * codeRange lists only 3014.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

/**
 * 3014 回调 onSuccess，其余回调 onFailure
 */
class CodeSwitchProcessor(
    private val onSuccess: () -> kotlin.Unit,
    private val onFailure: () -> kotlin.Unit
) : SelfDealExceptionProcessor() {

    override fun codeRange(): List<ResultApiCode> {
        return listOf(ResultApiCode(3014))
    }

    override fun codeProcessor(): (Int) -> Boolean {
        return { code ->
            if (code == 3014) {
                onSuccess.invoke()
            } else {
                onFailure.invoke()
            }
            // True is returned on both branches, whichever callback ran.
            true
        }
    }
}
