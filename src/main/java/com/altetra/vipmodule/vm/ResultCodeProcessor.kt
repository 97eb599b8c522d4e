/*
 * Registers the single GooglePurchaseDifferentAccount result code for self-handling and runs the
 * callback when that code arrives. The view model passes its otherAccountBuy callback here,
 * despite the onSuccess parameter name.
 */
package com.altetra.vipmodule.vm

import com.belnovik.libcore.network.ResponseCode
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

class ResultCodeProcessor(private val onSuccess: () -> Unit) : SelfDealExceptionProcessor() {
    override fun codeRange(): MutableList<ResultApiCode> = mutableListOf(ResultApiCode(ResponseCode.User.GooglePurchaseDifferentAccount.code))
    override fun codeProcessor(): (Int) -> Boolean = {
        if (it == ResponseCode.User.GooglePurchaseDifferentAccount.code) {
            // The codeRange list holds only this code, but the handler still checks it and returns
            // true for any code it is given.
            onSuccess.invoke()
        }
        true
    }
}
