package com.altetra.modelmodule.vm

import com.belnovik.libcore.network.ResponseCode

import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

/**
 * 代码范围回调处理器
 */
class CodeRangeCallbackProcessor(private val callback: () -> Unit) :
    SelfDealExceptionProcessor() {

    /**
     * Holds the single code from ResponseCode.Model.ExportNoCoupon. A new list is built on each
     * call.
     */
    override fun codeRange(): MutableList<ResultApiCode> {
        return mutableListOf(ResultApiCode(ResponseCode.Model.ExportNoCoupon.code))
    }

    /**
     * The code argument is ignored, so any matched code runs the callback.
     */
    override fun codeProcessor(): (Int) -> Boolean = {
        callback.invoke()
        true
    }
}
