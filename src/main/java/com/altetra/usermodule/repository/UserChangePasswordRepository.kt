/*
 * Wraps three password and login calls on apiNew. Each one turns its arguments into a JSON body
 * with buildToRequestBody and returns apiNew's Observable with nothing added. checkOldPassword and
 * changePassword both send only a "password" key, so the endpoint called is the only thing that
 * tells them apart.
 */
package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository

import com.belnovik.libcore.network.DeviceType

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType

/**
 *  修改密码页面 数据处理
 */
class UserChangePasswordRepository : KiriCoreRepository() {

    // 请求验证旧密码是否正确
    fun checkOldPassword(oldPassword: String): Observable<EasyResponse<Boolean>> {
        return apiNew.verifyUserOldPassword(
            arrayOf(
                "password" to oldPassword
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    // 更新用户密码
    fun changePassword(newPassword: String): Observable<EasyResponse<String>> {
        return apiNew.requestUpdateUserPassword(
            arrayOf(
                "password" to newPassword
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    // 请求用户登录
    fun login(email: String, password: String): Observable<EasyResponse<String>> {
        // Besides the credentials, the body carries DeviceType.Android in string form and the
        // SensorsDataAPI anonymous id, read when the method runs. Unlike login in
        // UserLoginRegisterVerifyRepository, no timeout operator is added here.
        return apiNew.login(
            arrayOf(
                "email" to email,
                "password" to password,
                "deviceType" to DeviceType.Android.toString(),
                "anonymousId" to SensorsDataAPI.sharedInstance().anonymousId
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }


}
