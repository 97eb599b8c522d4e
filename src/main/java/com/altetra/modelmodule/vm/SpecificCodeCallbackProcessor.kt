/*
 * Claims the single result code 3009 for self-handling; its processor lambda ignores the code
 * value, runs the supplied callback and answers true.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

/**
 * 特定代码回调处理器
 */
class SpecificCodeCallbackProcessor(private val callback: () -> Unit) :
    SelfDealExceptionProcessor() {

    override fun codeRange(): MutableList<ResultApiCode> {
        return arrayListOf(ResultApiCode(3009))
    }

    override fun codeProcessor(): (Int) -> Boolean = {
        callback.invoke()
        true
    }
}
