/*
 * Catches responses that carry result code 3009, the only code codeRange lists, and reports each
 * one by calling failed.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

/**
 * 处理结果码 3009
 *
 * @property failed
 */
class ExportLimitCodeProcessor(
    private val failed: () -> Unit
) : SelfDealExceptionProcessor() {
    override fun codeProcessor(): (Int) -> Boolean {
        return {
            failed.invoke()
            true
        }
    }

    /**
     * Adding codes to this list widens what the processor intercepts.
     */
    override fun codeRange(): List<ResultApiCode> {
        return listOf(
            ResultApiCode(3009)
        )
    }
}
