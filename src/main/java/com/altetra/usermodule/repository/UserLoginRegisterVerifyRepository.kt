package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.helper.AppsFlyerHelper
import com.belnovik.libcore.network.bean.UserInfo

import j5.BodyType
import j5.DeviceInfo
import j5.RequestBodyHelper
import j5.UserVerifyCodeTypes

import java.util.concurrent.TimeUnit

import sb.i0_2

import top.quanotra.mkbaselib.network.EasyResponse

import w5.AnonymousId

/**
 *  登录注册找回密码 各种验证用户相关操作的页面 数据处理类
 */
class UserLoginRegisterVerifyRepository : KiriCoreRepository() {

    // 注册指定用户
    fun registerUser(
        email: String,
        password: String,
        invitationCode: String,
        kiriId: Long
    ): i0_2<EasyResponse<String>> {
        // A positive kiriId adds "userId", and zero or a negative value leaves it out. An empty
        // invitation code leaves out "inviteCode" instead of sending an empty string. Each of the
        // four combinations gets its own body, so a new shared field must be added to all four.
        val body = if (kiriId > 0) {
            if (invitationCode.isNotEmpty()) {
                RequestBodyHelper.build(
                    "email" to email,
                    "password" to password,
                    "inviteCode" to invitationCode,
                    "anonymousId" to AnonymousId.instance.current().id(),
                    "afKey" to AppsFlyerHelper.AfKey(),
                    "userId" to kiriId,
                    "deviceType" to DeviceInfo.Type.Default.toString(),
                    bodyType = BodyType.JsonData
                )
            } else {
                RequestBodyHelper.build(
                    "email" to email,
                    "password" to password,
                    "anonymousId" to AnonymousId.instance.current().id(),
                    "afKey" to AppsFlyerHelper.AfKey(),
                    "userId" to kiriId,
                    "deviceType" to DeviceInfo.Type.Default.toString(),
                    bodyType = BodyType.JsonData
                )
            }
        } else {
            if (invitationCode.isNotEmpty()) {
                RequestBodyHelper.build(
                    "email" to email,
                    "password" to password,
                    "inviteCode" to invitationCode,
                    "anonymousId" to AnonymousId.instance.current().id(),
                    "afKey" to AppsFlyerHelper.AfKey(),
                    "deviceType" to DeviceInfo.Type.Default.toString(),
                    bodyType = BodyType.JsonData
                )
            } else {
                RequestBodyHelper.build(
                    "email" to email,
                    "password" to password,
                    "anonymousId" to AnonymousId.instance.current().id(),
                    "afKey" to AppsFlyerHelper.AfKey(),
                    "deviceType" to DeviceInfo.Type.Default.toString(),
                    bodyType = BodyType.JsonData
                )
            }
        }
        // Registration waits at most 45 seconds.
        return apiNew.requestRegisterUser(request = body)
            .timeout(45L, TimeUnit.SECONDS)
    }

    // 发送验证邮件
    fun sendVerifyEmail(
        email: String,
        type: UserVerifyCodeTypes,
        kiriId: Long
    ): i0_2<EasyResponse<String>> {
        // "userId" is sent only when kiriId is above zero. The type is sent as its value(), not
        // its name.
        return apiNew.sendVerifyEmail(
            if (kiriId > 0) {
                RequestBodyHelper.build(
                    "email" to email,
                    "type" to type.value(),
                    "userId" to kiriId,
                    bodyType = BodyType.JsonData
                )
            } else {
                RequestBodyHelper.build(
                    "email" to email,
                    "type" to type.value(),
                    bodyType = BodyType.JsonData
                )
            }
        )
    }

    // 验证注册验证码
    fun verifyRegisterCode(
        email: String,
        uuid: String,
        code: String,
        kiriId: Long
    ): i0_2<EasyResponse<String>> {
        // Type 1 marks a registration code. The same endpoint takes 2 for a forgotten password and
        // 3 for account deletion. "userId" follows the same kiriId rule as registration.
        return apiNew.requestVerifyCode(
            if (kiriId > 0) {
                RequestBodyHelper.build(
                    "email" to email,
                    "uuid" to uuid,
                    "code" to code,
                    "userId" to kiriId,
                    "type" to 1,
                    bodyType = BodyType.JsonData
                )
            } else {
                RequestBodyHelper.build(
                    "email" to email,
                    "uuid" to uuid,
                    "code" to code,
                    "type" to 1,
                    bodyType = BodyType.JsonData
                )
            }
        )
    }

    // 验证忘记密码验证码
    fun verifyForgotPasswordCode(
        email: String,
        uuid: String,
        code: String
    ): i0_2<EasyResponse<String>> {
        // Type 2 here. Password reset sends the same type, with the new password added.
        return apiNew.requestVerifyCode(
            RequestBodyHelper.build(
                "email" to email,
                "uuid" to uuid,
                "code" to code,
                "type" to 2,
                bodyType = BodyType.JsonData
            )
        )
    }

    // 验证删除账号验证码
    fun deleteUserAccount(
        email: String,
        code: String,
        uuid: String
    ): i0_2<EasyResponse<String>> {
        // Parameters come in the order code, uuid, unlike the other verify calls, so positional
        // callers must swap them. The code is sent as type 3.
        return apiNew.requestVerifyCode(
            RequestBodyHelper.build(
                "email" to email,
                "uuid" to uuid,
                "code" to code,
                "type" to 3,
                bodyType = BodyType.JsonData
            )
        )
    }

    // 请求用户登录
    fun login(email: String, password: String): i0_2<EasyResponse<String>> {
        // Same body as the password-page login, plus a 45-second timeout.
        return apiNew.login(
            RequestBodyHelper.build(
                "email" to email,
                "password" to password,
                "deviceType" to DeviceInfo.Type.Default.toString(),
                "anonymousId" to AnonymousId.instance.current().id(),
                bodyType = BodyType.JsonData
            )
        ).timeout(45L, TimeUnit.SECONDS)
    }

    /**
     * The anonymous id comes from the caller, not from AnonymousId.instance.
     */
    fun linkApple(idToken: String, anonymousId: String): i0_2<EasyResponse<String>> {
        return apiNew.linkApple(
            RequestBodyHelper.build(
                "idToken" to idToken,
                "anonymousId" to anonymousId,
                bodyType = BodyType.JsonData
            )
        ).timeout(45L, TimeUnit.SECONDS)
    }

    fun linkGoogle(idToken: String, anonymousId: String): i0_2<EasyResponse<String>> {
        return apiNew.linkGoogle(
            RequestBodyHelper.build(
                "idToken" to idToken,
                "anonymousId" to anonymousId,
                bodyType = BodyType.JsonData
            )
        ).timeout(45L, TimeUnit.SECONDS)
    }

    fun queryCurrentLogInUserInfo(): i0_2<EasyResponse<UserInfo>> {
        return apiNew.fetchUserInfo()
    }

}
