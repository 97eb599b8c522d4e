package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository

import j5.BodyType
import j5.RequestBodyHelper

import sb.i0_2

import top.quanotra.mkbaselib.network.EasyResponse

/**
 * 忘记密码页面 数据处理类
 */
class UserRecoveryPasswordRepository : KiriCoreRepository() {

    // 重置用户密码
    fun resetPassword(
        email: String,
        password: String,
        uuid: String,
        code: String
    ): i0_2<EasyResponse<String>> {
        // The reset goes through the verify-code endpoint as type 2, with the new password sent
        // together with the code and uuid.
        return apiNew.requestVerifyCode(
            RequestBodyHelper.build(
                "email" to email,
                "password" to password,
                "uuid" to uuid,
                "code" to code,
                "type" to 2,
                bodyType = BodyType.JsonData
            )
        )
    }
}
