/*
 * Sends a verification e-mail for password recovery and turns each outcome into callbacks or
 * posted messages. On success it posts a "code sent" toast and passes the returned string on.
 * Three server codes (user not found, or an address already bound to Apple or Google sign-in) go
 * to a custom code handler. That handler closes the loading dialog and picks either the not-exist
 * callback or the failure callback with an explanatory message. Other errors and network errors
 * fall back to the default handling, after the dialog is closed.
 */
package com.altetra.usermodule.vm

import android.app.Application
import com.blankj.utilcode.util.StringUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseViewModel
import com.altetra.usermodule.repository.UserLoginRegisterVerifyRepository
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.network.EmailType
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

class UserForgotPasswordViewModel(app: Application) :
    KiriBaseViewModel<UserLoginRegisterVerifyRepository>(app) {

    /**
     * Carries the text shown for the e-mail field when the address is already tied to a
     * third-party login.
     */
    val errorMsgEmailEvent: MKLiveData<String> = MKLiveData()
    override fun autoLoadData() {

    }

    /**
     * Three callbacks cover three outcomes: a missing account, an address bound to a third-party
     * login, and success with the string the server returns.
     */
    fun sendVerificationCode(
        email: String,
        type: EmailType,
        onEmailNotExist: () -> Unit,
        onFailed: () -> Unit,
        onSuccess: (String) -> Unit,
    ) {
        requestData(
            mModel.sendVerifyEmail(email, type, -1L),
            onDataSuccessLoaded = { result ->
                defaultEvent.onToastEvent.postValue(R.string.hint_string_by_verification_code_sent)
                onSuccess.invoke(result)
            }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // dismissLoadingDialog runs when the request machinery asks for the handler, not
                // inside the returned lambda, so the dialog closes before the default handling
                // starts.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    dismissLoadingDialog()
                    return super.onErrorAll()
                }

                override fun onNetworkError(): (Throwable) -> Boolean {
                    dismissLoadingDialog()
                    return super.onNetworkError()
                }
            }, selfDealProcessor = object : SelfDealExceptionProcessor() {
                // Only these three codes go to codeProcessor below; any other error code follows
                // the default path.
                override fun codeRange(): MutableList<ResultApiCode> {
                    return mutableListOf(
                        ResultApiCode(ResponseCode.VerifyCode.UserNotExist.code),
                        ResultApiCode(ResponseCode.ThirdParty.UsedByApple.code),
                        ResultApiCode(ResponseCode.ThirdParty.UsedByGoogle.code)
                    )
                }

                // For example, the Google code posts the Google-login message and calls onFailed,
                // while the not-exist code calls onEmailNotExist with no message; the lambda
                // returns true in every branch.
                override fun codeProcessor(): (errCode: Int) -> Boolean {
                    return { errCode ->
                        dismissLoadingDialog()
                        // the e-mail is already bound to a third-party login
                        when (errCode) {
                            ResponseCode.ThirdParty.UsedByApple.code -> {
                                errorMsgEmailEvent.postValue(StringUtils.getString(R.string.login_used_apple_des))
                                onFailed()
                            }
                            ResponseCode.ThirdParty.UsedByGoogle.code -> {
                                errorMsgEmailEvent.postValue(StringUtils.getString(R.string.login_used_google_des))
                                onFailed()
                            }
                            ResponseCode.VerifyCode.UserNotExist.code -> onEmailNotExist()
                            else -> onEmailNotExist()
                        }
                        true
                    }
                }
            })
    }
}
