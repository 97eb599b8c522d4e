/*
 * Handles two third-party link response codes. For each, the numeric code is passed to onFailed as
 * a string, and then a long toast is shown.
 */
package com.altetra.usermodule.vm

import com.belnovik.libcore.network.ResponseCode
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

class GoogleLinkCodeProcessor(val onFailed: (String) -> Unit) :
    SelfDealExceptionProcessor() {
    override fun codeRange(): List<ResultApiCode> = arrayListOf(
        ResultApiCode(ResponseCode.ThirdParty.AlreadyLinked.code),
        ResultApiCode(ResponseCode.ThirdParty.UsedByGoogle.code)
    )

    /**
     * AlreadyLinked shows the shared login_used_des text and UsedByGoogle shows
     * login_used_google_des. Any other code falls through the when with no effect, and the lambda
     * still returns true.
     */
    override fun codeProcessor(): (Int) -> Boolean = {
        when (it) {
            ResponseCode.ThirdParty.AlreadyLinked.code -> {
                onFailed(it.toString())
                ToastUtils.showLong(R.string.login_used_des)
            }

            ResponseCode.ThirdParty.UsedByGoogle.code -> {
                onFailed(it.toString())
                ToastUtils.showLong(R.string.login_used_google_des)
            }
        }
        true
    }

}
