/*
 * Resets a forgotten password in one request that carries the new password along with the emailed
 * code and its uuid.
 */
package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository


import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType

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
    ): Observable<EasyResponse<String>> {
        // Goes to requestVerifyCode with "type" 2, the same endpoint and type as
        // verifyForgotPasswordCode, with a "password" field added.
        return apiNew.requestVerifyCode(
            arrayOf(
                "email" to email,
                "password" to password,
                "uuid" to uuid,
                "code" to code,
                "type" to 2
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }
}
