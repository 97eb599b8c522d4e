/*
 * Holds the state for the registration and email verification screens; onSubmit gets the
 * registration flow from the repository and hands it to requestData. A normal result or empty data
 * calls onSuccess, thrown and network errors go to onError through RegisterErrorProcessor, and six
 * listed server codes become events posted on the MKLiveData fields or the default toast event.
 */
package com.altetra.usermodule.vm

import android.app.Application
import com.belnovik.libcore.network.ResponseCode
import com.blankj.utilcode.util.StringUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseViewModel
import com.altetra.usermodule.repository.UserLoginRegisterVerifyRepository
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

/**
 * 注册页面和验证邮箱页面时的viewModel
 */
class UserRegisterViewModel(app: Application) :
    KiriBaseViewModel<UserLoginRegisterVerifyRepository>(app) {

    /**
     * Nothing is loaded in advance; network work starts only from onSubmit.
     */
    override fun autoLoadData() {

    }



    /**
     * 跳转登录页面
     */
    val naviToLoginEvent = MKLiveData<Boolean>()

    /**
     * 跳转验证邮箱页面
     */
    val naviToVerifyEmailEvent = MKLiveData<Boolean>()

    /**
     * 该邮箱已经注册
     */
    val alreadyRegisterEvent = MKLiveData<Boolean>()

    /**
     * 邮箱错误
     */
    val errorMsgEmailEvent = MKLiveData<String>()

    /**
     * 提交用户信息
     * @param email 用户邮箱
     * @param password 密码
     * @param invitationCode 邀请码
     * @param linkId 链接id
     * @param onError 错误回调监听
     * @param onSuccess 成功回调监听
     */
    fun onSubmit(
        email: String,
        password: String,
        invitationCode: String,
        linkId: Long,
        onError: (Throwable) -> Unit,
        onSuccess: () -> Unit
    ) {
        val registerFlow =
            mModel.registerUser(email, password, invitationCode, linkId)


        // The success lambda and RegisterErrorProcessor.emptyData both call the same onSuccess, so
        // the screen gets one callback whether or not the reply carries data.
        requestData(registerFlow, false, {
            onSuccess()
        }, RegisterErrorProcessor(onSuccess, onError),
            //dealer
            object : SelfDealExceptionProcessor() {
                // Each code routed here goes to processRegisterError and the lambda returns true;
                // this lambda does not call onError.
                override fun codeProcessor(): (Int) -> Boolean {
                    return {
                        processRegisterError(it)
                        true
                    }
                }

                // Keep this list in step with the branches of processRegisterError, because a code
                // listed here but missing there posts no event.
                override fun codeRange(): List<ResultApiCode> {
                    return listOf(
                        //已经注册 邮箱未验证验证
                        ResultApiCode(ResponseCode.User.Registered.code),
                        ResultApiCode(ResponseCode.User.Inactivated.code),
                        //无效邀请码，过期邀请码
                        ResultApiCode(ResponseCode.User.InviteNotExist.code),
                        ResultApiCode(ResponseCode.User.InviteCodeError.code),
                        //apple登录
                        ResultApiCode(ResponseCode.ThirdParty.UsedByApple.code),
                        //google登录
                        ResultApiCode(ResponseCode.ThirdParty.UsedByGoogle.code)
                    )
                }
            })

    }

    /**
     * Maps each code to one event; a code with no branch falls through the when and posts nothing.
     */
    private fun processRegisterError(code: Int) {
        when (code) {
            ResponseCode.User.Registered.code -> { // 该邮箱已被注册
                alreadyRegisterEvent.postValue(true)
            }

            ResponseCode.User.Inactivated.code -> { // 邮箱未验证
                naviToVerifyEmailEvent.postValue(true)
            }

            // Both invite-code failures post the same toast as a string resource id, while the
            // branches below resolve their text first and post it as the email error.
            ResponseCode.User.InviteNotExist.code, ResponseCode.User.InviteCodeError.code -> { // 无效的，过期的邀请码
                defaultEvent.onToastEvent.postValue(R.string.invitation_code_valid_hint)
            }
            ResponseCode.ThirdParty.UsedByApple.code -> {
                // 该邮箱已经被用于apple登录
                errorMsgEmailEvent.postValue(StringUtils.getString(R.string.login_used_apple_des))
            }
            ResponseCode.ThirdParty.UsedByGoogle.code -> {
                // 该邮箱已经被用于google登录
                errorMsgEmailEvent.postValue(StringUtils.getString(R.string.login_used_google_des))
            }
        }
    }
}
