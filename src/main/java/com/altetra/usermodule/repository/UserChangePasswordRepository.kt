package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository

import j5.BodyType
import j5.DeviceInfo
import j5.RequestBodyHelper

import sb.i0_2

import top.quanotra.mkbaselib.network.EasyResponse

import w5.AnonymousId

/**
 *  修改密码页面 数据处理
 */
class UserChangePasswordRepository : KiriCoreRepository() {

    // 请求验证旧密码是否正确
    fun checkOldPassword(oldPassword: String): i0_2<EasyResponse<Boolean>> {
        // The old password is sent under "password", and the result is a Boolean rather than a
        // String.
        return apiNew.verifyUserOldPassword(
            RequestBodyHelper.build(
                "password" to oldPassword,
                bodyType = BodyType.JsonData
            )
        )
    }

    // 更新用户密码
    fun changePassword(newPassword: String): i0_2<EasyResponse<String>> {
        // Uses the same "password" key as the old-password check, so only the endpoint tells the
        // two requests apart.
        return apiNew.requestUpdateUserPassword(
            RequestBodyHelper.build(
                "password" to newPassword,
                bodyType = BodyType.JsonData
            )
        )
    }

    // 请求用户登录
    fun login(email: String, password: String): i0_2<EasyResponse<String>> {
        // The anonymous id is read when the request is built. Unlike the register-page login, this
        // call sets no 45-second timeout.
        return apiNew.login(
            RequestBodyHelper.build(
                "email" to email,
                "password" to password,
                "deviceType" to DeviceInfo.Type.Default.toString(),
                "anonymousId" to AnonymousId.instance.current().id(),
                bodyType = BodyType.JsonData
            )
        )
    }


}
