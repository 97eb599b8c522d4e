/*
 * Resets a password with the e-mail, new password, uuid and verification code. Success is reported
 * both when data comes back and when the response has no data. A wrong or expired verification
 * code only closes the loading dialog. Every other error is swallowed, so onSuccess is the only
 * signal the caller ever gets.
 */
package com.altetra.usermodule.vm

import android.app.Application
import com.belnovik.libcore.base.KiriBaseViewModel
import com.altetra.usermodule.repository.UserRecoveryPasswordRepository
import com.belnovik.libcore.network.ResponseCode
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

class UserRecoveryPasswordViewModel(app: Application) :
    KiriBaseViewModel<UserRecoveryPasswordRepository>(app) {


    override fun autoLoadData() {}

    fun onSubmit(
        email: String,
        password: String,
        uuid: String,
        code: String,
        onSuccess: () -> Unit
    ) {
        // onSuccess can be reached from two paths: a normal data response or an empty one.
        requestData(mModel.resetPassword(email, password, uuid, code),
            onDataSuccessLoaded = { it ->
                onSuccess()
            }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // An empty response still counts as a successful reset, and onSuccess is passed to
                // post here rather than called directly.
                override fun emptyData(): () -> Boolean {
                    return {
                        post {
                            onSuccess()
                        }
                        true
                    }
                }

                override fun onErrorAll(): (Throwable) -> Boolean {
                    //修改密码的结果已经在code处理器进行处理了 这里直接true
                    return { true }
                }
            }, selfDealProcessor = object : SelfDealExceptionProcessor() {
                // The verification-failed and expired codes are handled in codeProcessor below
                // instead of by the default error path.
                override fun codeRange(): MutableList<ResultApiCode> {
                    return arrayListOf(
                        ResultApiCode(ResponseCode.VerifyCode.VerificationFailed.code),
                        ResultApiCode(ResponseCode.VerifyCode.Expired.code)
                    )
                }

                // This closes the dialog without a message or callback, so the caller gets no sign
                // that the code was rejected.
                override fun codeProcessor(): (errCode: Int) -> Boolean {
                    return {
                        dismissLoadingDialog();
                        true
                    }
                }
            })
    }
}
