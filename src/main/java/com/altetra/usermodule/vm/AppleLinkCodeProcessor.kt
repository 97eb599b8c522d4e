package com.altetra.usermodule.vm

import apicode.ApiCode
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

/**
 * Handles only the two listed codes. onFailed gets the numeric code as text, then a toast names
 * the cause. It always returns true, so each listed code counts as handled.
 */
class AppleLinkCodeProcessor(val onFailed: (String) -> Unit) :
    SelfDealExceptionProcessor() {
    override fun codeRange(): List<ResultApiCode> = arrayListOf(
        ResultApiCode(ApiCode.Link.AccountUsed.code),
        ResultApiCode(ApiCode.Link.AppleUsed.code)
    )

    override fun codeProcessor(): (Int) -> Boolean = {
        when (it) {
            ApiCode.Link.AccountUsed.code -> {
                onFailed(it.toString())
                ToastUtils.P(R.string.login_used_des)
            }

            ApiCode.Link.AppleUsed.code -> {
                onFailed(it.toString())
                ToastUtils.P(R.string.login_used_apple_des)
            }
        }
        true
    }

}
