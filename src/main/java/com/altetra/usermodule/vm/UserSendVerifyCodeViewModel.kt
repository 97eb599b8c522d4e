/*
 * Drives the email verification-code flows: sending a code, checking a registration or
 * forgot-password code, logging in, and deleting an account. Each public method hands one
 * repository request to requestData, together with a success lambda and processors for failures.
 * The two verify-code server codes, Expired and VerificationFailed, are routed through a
 * SelfDealExceptionProcessor. That processor turns them into string-resource hints on
 * verificationCodeErrorHintEvent. Login is a two-step chain: the token request must succeed before
 * pullUserInfo runs, and only that second request reports back to the caller.
 */
package com.altetra.usermodule.vm

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.bean.UserInfo
import com.altetra.usermodule.repository.UserLoginRegisterVerifyRepository
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.network.EmailType
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.belnovik.libcore.util.SafeSPUtils

class UserSendVerifyCodeViewModel(app: Application) :
    KiriBaseViewModel<UserLoginRegisterVerifyRepository>(app) {

    /**
     * Carries string resource ids posted by processVerifyError, typed as Any for observers.
     */
    val verificationCodeErrorHintEvent: MKLiveData<Any> = MKLiveData()
    /**
     * Carries the string value a successful send request returns.
     */
    val uuidLoadedEvent: MKLiveData<String> = MKLiveData()

    /**
     * 当验证码验证出现异常时，根据错误码分别处理验证码过期或验证码错误的提示
     */
    private fun processVerifyError(it: Int) {
        // Any code other than these two posts nothing; callers only reach here for codes listed in
        // their codeRange.
        if (it == ResponseCode.VerifyCode.Expired.code) {
            verificationCodeErrorHintEvent.postValue(R.string.verification_code_expired_hint)
        } else if (it == ResponseCode.VerifyCode.VerificationFailed.code) {
            verificationCodeErrorHintEvent.postValue(R.string.verification_code_invalid_hint)
        }
    }

    fun sendVerificationCode(
        email: String,
        type: EmailType,
        inviteCode: Long,
        errorMethod: () -> Unit
    ) {
        // On success the loading dialog is dismissed, a sent toast is shown and the returned
        // string is posted; on any error the dialog is dismissed before errorMethod runs.
        requestData(mModel.sendVerifyEmail(email, type, inviteCode), onDataSuccessLoaded = {
            dismissLoadingDialog()
            defaultEvent.onToastEvent.postValue(R.string.hint_string_by_verification_code_sent)
            uuidLoadedEvent.postValue(it)
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean = {
                dismissLoadingDialog()
                errorMethod.invoke()
                true
            }
        })
    }

    /**
     * Does nothing, so no request starts here; every request comes from the public methods below.
     */
    override fun autoLoadData() {

    }

    fun onSubmit(
        email: String,
        verificationCode: String,
        uuid: String,
        inviteCode: Long,
        onError: () -> Unit,
        onSuccess: () -> Unit
    ) {
        // The repository takes uuid before verificationCode, which is the reverse of this method's
        // parameter order.
        requestData(
            mModel.verifyRegisterCode(email, uuid, verificationCode, inviteCode),
            onDataSuccessLoaded = {
                onSuccess.invoke()
            },
            innerDealExceptionProcessor = SubmitExceptionProcessor(onError, this, onSuccess),
            selfDealProcessor = object :
                SelfDealExceptionProcessor() {
                // Dismisses loading first so the hint is not shown under a spinner, then posts the
                // matching hint and returns true.
                override fun codeProcessor(): (Int) -> Boolean = {
                    dismissLoadingDialog()
                    processVerifyError(it)
                    true
                }

                // Only these two server codes reach codeProcessor; all other failures fall to
                // SubmitExceptionProcessor.
                override fun codeRange(): List<ResultApiCode> = listOf(
                    ResultApiCode(ResponseCode.VerifyCode.Expired.code),
                    ResultApiCode(ResponseCode.VerifyCode.VerificationFailed.code)
                )
            }
        )
    }

    fun verifyForgotPasswordCode(
        email: String,
        verificationCode: String,
        uuid: String,
        onError: () -> Unit,
        onSuccess: () -> Unit
    ) {
        // Same flow as onSubmit without an invite code; failures go to
        // ForgotPasswordExceptionProcessor.
        requestData(
            mModel.verifyForgotPasswordCode(email, uuid, verificationCode),
            onDataSuccessLoaded = {
                onSuccess.invoke()
            },
            innerDealExceptionProcessor = ForgotPasswordExceptionProcessor(onError, this, onSuccess),
            selfDealProcessor = object :
                SelfDealExceptionProcessor() {
                override fun codeProcessor(): (Int) -> Boolean = {
                    dismissLoadingDialog()
                    processVerifyError(it)
                    true
                }

                override fun codeRange(): List<ResultApiCode> = listOf(
                    ResultApiCode(ResponseCode.VerifyCode.Expired.code),
                    ResultApiCode(ResponseCode.VerifyCode.VerificationFailed.code)
                )
            }
        )
    }

    fun login(
        email: String,
        password: String,
        onSuccess: (firstLogin: Boolean, userInfo: UserInfo) -> Unit
    ) {
        // Email, password and the returned token are saved before the user-info request starts, so
        // they stay stored even if that second request fails; onSuccess is never called on a login
        // error.
        requestData(mModel.login(email, password), onDataSuccessLoaded = {
            SafeSPUtils.run {
                putValue("email", email)
                putValue("password", password)
                putValue("token", it)
            }
            SensorsHelper.eventLoginOK()
            pullUserInfo(onSuccess)
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            // Login failures only dismiss loading and give the caller no callback.
            override fun onErrorAll(): (Throwable) -> Boolean = {
                dismissLoadingDialog()
                true
            }

            override fun onNetworkError(): (Throwable) -> Boolean = {
                dismissLoadingDialog()
                true
            }
        })
    }

    private fun pullUserInfo(onResult: (firstLogin: Boolean, userInfo: UserInfo) -> Unit) {
        // Runs only after a successful login and passes the fetched user on to onResult.
        requestData(mModel.queryCurrentLogInUserInfo(), onDataSuccessLoaded = {
            SensorsHelper.eventLoginOK(it.id.toString())
            UserInfoHelper.loginOrRefresh(it)
            val isFirstLogin = it.firstLogin == 0 || (it.status == -1 && it.accountType == -1)
            SPUtils.getInstance().put("isFirstLogin" + UserInfoHelper.userInfo.id, it.firstLogin)
            onResult.invoke(isFirstLogin, it)
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            // On failure the dialog is dismissed and onResult is not invoked.
            override fun onErrorAll(): (Throwable) -> Boolean = {
                dismissLoadingDialog()
                true
            }
        })
    }

    fun deleteUserAccount(
        email: String,
        code: String,
        uuid: String,
        failed: () -> Unit,
        success: () -> Unit
    ) {
        // Success and an empty response both lead to success; expired or wrong codes post a hint;
        // other errors call failed.
        requestData(mModel.deleteUserAccount(email, code, uuid), onDataSuccessLoaded = {
            success.invoke()
        }, selfDealProcessor = object : SelfDealExceptionProcessor() {
            override fun codeRange(): List<ResultApiCode> = listOf(
                ResultApiCode(ResponseCode.VerifyCode.Expired.code),
                ResultApiCode(ResponseCode.VerifyCode.VerificationFailed.code)
            )

            // Dismisses loading and posts the expired or invalid hint; failed is not called for
            // these two codes.
            override fun codeProcessor(): (Int) -> Boolean = {
                dismissLoadingDialog()
                processVerifyError(it)
                true
            }
        }, innerDealExceptionProcessor = SuccessFailureExceptionProcessor(success, failed))
    }

}
