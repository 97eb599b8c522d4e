/*
 * Builds the request bodies for registration, verification email, code checks, login and
 * third-party linking, then sends each through apiNew from KiriCoreRepository. Where a kiriId is
 * passed, a value above zero adds a "userId" field, while zero or a negative value leaves the
 * field out. Three code checks share requestVerifyCode and differ only in the numeric "type" field
 * and in whether "userId" is included. Register, login and the two link calls are wrapped in a
 * 45-second RxJava timeout, which ends the stream with a TimeoutException if no response item
 * arrives in time.
 */
package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.helper.AppsFlyerHelper
import com.belnovik.libcore.network.bean.UserInfo

import com.belnovik.libcore.network.DeviceType
import com.belnovik.libcore.network.EmailType

import java.util.concurrent.TimeUnit

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType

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
    ): Observable<EasyResponse<String>> {
        // Two tests give four possible bodies: a kiriId above zero adds "userId", and a non-empty
        // invitationCode adds "inviteCode". For example, kiriId 0 with an empty code produces the
        // five-field body from the last branch.
        val body = if (kiriId > 0) {
            // An empty invitationCode leaves "inviteCode" out entirely instead of sending an empty
            // string.
            if (invitationCode.isNotEmpty()) {
                arrayOf(
                    "email" to email,
                    "password" to password,
                    "inviteCode" to invitationCode,
                    "anonymousId" to SensorsDataAPI.sharedInstance().anonymousId,
                    "afKey" to AppsFlyerHelper.AfKey(),
                    "userId" to kiriId,
                    "deviceType" to DeviceType.Android.toString()
                ).buildToRequestBody(RequestBodyType.JsonData)
            } else {
                arrayOf(
                    "email" to email,
                    "password" to password,
                    "anonymousId" to SensorsDataAPI.sharedInstance().anonymousId,
                    "afKey" to AppsFlyerHelper.AfKey(),
                    "userId" to kiriId,
                    "deviceType" to DeviceType.Android.toString()
                ).buildToRequestBody(RequestBodyType.JsonData)
            }
        } else {
            // Without a positive kiriId the body has no "userId", and the "inviteCode" test works
            // the same way as above.
            if (invitationCode.isNotEmpty()) {
                arrayOf(
                    "email" to email,
                    "password" to password,
                    "inviteCode" to invitationCode,
                    "anonymousId" to SensorsDataAPI.sharedInstance().anonymousId,
                    "afKey" to AppsFlyerHelper.AfKey(),
                    "deviceType" to DeviceType.Android.toString()
                ).buildToRequestBody(RequestBodyType.JsonData)
            } else {
                arrayOf(
                    "email" to email,
                    "password" to password,
                    "anonymousId" to SensorsDataAPI.sharedInstance().anonymousId,
                    "afKey" to AppsFlyerHelper.AfKey(),
                    "deviceType" to DeviceType.Android.toString()
                ).buildToRequestBody(RequestBodyType.JsonData)
            }
        }
        // The 45 seconds start counting when the Observable is subscribed to, and they cover the
        // call whichever of the four bodies was built.
        return apiNew.requestRegisterUser(body)
            .timeout(45L, TimeUnit.SECONDS)
    }

    // 发送验证邮件
    fun sendVerifyEmail(
        email: String,
        type: EmailType,
        kiriId: Long
    ): Observable<EasyResponse<String>> {
        // "userId" is sent only when kiriId is above zero. The type is sent as its number, not
        // its name.
        return apiNew.sendVerifyEmail(
            if (kiriId > 0) {
                arrayOf(
                    "email" to email,
                    "type" to type.type,
                    "userId" to kiriId
                ).buildToRequestBody(RequestBodyType.JsonData)
            } else {
                arrayOf(
                    "email" to email,
                    "type" to type.type
                ).buildToRequestBody(RequestBodyType.JsonData)
            }
        )
    }

    // 验证注册验证码
    fun verifyRegisterCode(
        email: String,
        uuid: String,
        code: String,
        kiriId: Long
    ): Observable<EasyResponse<String>> {
        // "type" is fixed at 1 here, 2 in verifyForgotPasswordCode and 3 in deleteUserAccount, and
        // all three go to requestVerifyCode, so this number is what tells the calls apart.
        // "userId" follows the same above-zero rule as in registerUser.
        return apiNew.requestVerifyCode(
            if (kiriId > 0) {
                arrayOf(
                    "email" to email,
                    "uuid" to uuid,
                    "code" to code,
                    "userId" to kiriId,
                    "type" to 1
                ).buildToRequestBody(RequestBodyType.JsonData)
            } else {
                arrayOf(
                    "email" to email,
                    "uuid" to uuid,
                    "code" to code,
                    "type" to 1
                ).buildToRequestBody(RequestBodyType.JsonData)
            }
        )
    }

    // 验证忘记密码验证码
    fun verifyForgotPasswordCode(
        email: String,
        uuid: String,
        code: String
    ): Observable<EasyResponse<String>> {
        // Uses the same endpoint and "type" 2 as resetPassword in UserRecoveryPasswordRepository,
        // but sends no "password" field.
        return apiNew.requestVerifyCode(
            arrayOf(
                "email" to email,
                "uuid" to uuid,
                "code" to code,
                "type" to 2
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    // 验证删除账号验证码
    fun deleteUserAccount(
        email: String,
        code: String,
        uuid: String
    ): Observable<EasyResponse<String>> {
        // Sends only a code check with "type" 3 through requestVerifyCode. The parameters come in
        // the order email, code, uuid, unlike email, uuid, code in the other two code checks.
        return apiNew.requestVerifyCode(
            arrayOf(
                "email" to email,
                "uuid" to uuid,
                "code" to code,
                "type" to 3
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    // 请求用户登录
    fun login(email: String, password: String): Observable<EasyResponse<String>> {
        // The body matches login in UserChangePasswordRepository, but here the call is wrapped in
        // the 45-second timeout.
        return apiNew.login(
            arrayOf(
                "email" to email,
                "password" to password,
                "deviceType" to DeviceType.Android.toString(),
                "anonymousId" to SensorsDataAPI.sharedInstance().anonymousId
            ).buildToRequestBody(RequestBodyType.JsonData)
        ).timeout(45L, TimeUnit.SECONDS)
    }

    /**
     * The anonymous id comes from the caller, not from SensorsDataAPI.
     */
    fun linkApple(idToken: String, anonymousId: String): Observable<EasyResponse<String>> {
        return apiNew.linkApple(
            arrayOf(
                "idToken" to idToken,
                "anonymousId" to anonymousId
            ).buildToRequestBody(RequestBodyType.JsonData)
        ).timeout(45L, TimeUnit.SECONDS)
    }

    /**
     * Uses the same body and the same 45-second timeout as linkApple, but sends them to the
     * linkGoogle endpoint.
     */
    fun linkGoogle(idToken: String, anonymousId: String): Observable<EasyResponse<String>> {
        return apiNew.linkGoogle(
            arrayOf(
                "idToken" to idToken,
                "anonymousId" to anonymousId
            ).buildToRequestBody(RequestBodyType.JsonData)
        ).timeout(45L, TimeUnit.SECONDS)
    }

    /**
     * Only reads the current user info, with no body and no timeout.
     */
    fun queryCurrentLogInUserInfo(): Observable<EasyResponse<UserInfo>> {
        return apiNew.fetchUserInfo()
    }

}
