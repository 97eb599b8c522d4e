package com.altetra.usermodule.vm

import android.app.Application
import com.blankj.utilcode.util.StringUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseViewModel
import com.altetra.usermodule.repository.UserLoginRegisterVerifyRepository
import constant.ResultCode
import constant.UserVerifyCodeTypes
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

/**
 * Requests a verification e-mail. The e-mail related error codes listed in codeRange go to caller
 * callbacks and errorMsgEmailEvent.
 */
class UserForgotPasswordViewModel(app: Application) :
    KiriBaseViewModel<UserLoginRegisterVerifyRepository>(app) {

    /**
     * Holds the text for the e-mail field when the address is already bound to Apple or Google
     * sign-in.
     */
    val errorMsgEmailEvent: MKLiveData<String> = MKLiveData()
    override fun autoLoadData() {

    }

    fun sendVerificationCode(
        email: String,
        type: UserVerifyCodeTypes,
        onEmailNotExist: () -> Unit,
        onFailed: () -> Unit,
        onSuccess: (String) -> Unit,
    ) {
        // On success the toast is posted first, then onSuccess receives the request result.
        requestData(
            mModel.sendVerifyEmail(email, type, -1L),
            onSuccess = { result ->
                defaultEvent.onToastEvent.postValue(R.string.hint_string_by_verification_code_sent)
                onSuccess.invoke(result)
            }, innerExceptionDealProcessor = object : InnerExceptionDealProcessor {
                // Closes the loading dialog, then returns the default handler.
                override fun onErrorAll(): ((Throwable) -> Boolean)? {
                    dismissLoadingDialog()
                    return super.onErrorAll()
                }
            }, selfDealExceptionProcessor = object : SelfDealExceptionProcessor() {
                // Only these three codes reach codeProcessor below.
                override fun codeRange(): MutableList<ResultApiCode> {
                    return mutableListOf(
                        ResultApiCode(ResultCode.Account.EmailNotExist.code),
                        ResultApiCode(ResultCode.ThirdPartyLogin.AppleUsed.code),
                        ResultApiCode(ResultCode.ThirdPartyLogin.GoogleUsed.code)
                    )
                }

                // The dialog is closed first for every code in the range, and the lambda always
                // returns true.
                override fun codeProcessor(): ((errCode: Int) -> Boolean)? {
                    return { errCode ->
                        dismissLoadingDialog()
                        // the e-mail is already bound to a third-party login
                        when (errCode) {
                            ResultCode.ThirdPartyLogin.AppleUsed.code -> {
                                errorMsgEmailEvent.postValue(StringUtils.getString(R.string.login_used_apple_des))
                                onFailed()
                            }
                            ResultCode.ThirdPartyLogin.GoogleUsed.code -> {
                                errorMsgEmailEvent.postValue(StringUtils.getString(R.string.login_used_google_des))
                                onFailed()
                            }
                            // Any other code also falls back to onEmailNotExist.
                            ResultCode.Account.EmailNotExist.code -> onEmailNotExist()
                            else -> onEmailNotExist()
                        }
                        true
                    }
                }
            })
    }
}
