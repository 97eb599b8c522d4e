/*
 * Claims the ExportVIPExpired result code for self-handling; when it arrives, the lambda runs the
 * callback, hides the view model's loading dialog and answers true.
 */
package com.altetra.modelmodule.vm

import com.belnovik.libcore.network.ResponseCode

import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

/**
 * 隐藏加载代码处理器
 */
class DismissLoadingCodeProcessor(
    private val callback: () -> Unit,
    private val viewModel: ModelPreviewViewModel
) : SelfDealExceptionProcessor() {

    override fun codeRange(): MutableList<ResultApiCode> {
        return mutableListOf(ResultApiCode(ResponseCode.Model.ExportVIPExpired.code))
    }

    /**
     * The callback runs before the dialog is dismissed.
     */
    override fun codeProcessor(): (Int) -> Boolean = {
        callback.invoke()
        viewModel.dismissLoadingDialog()
        true
    }
}
