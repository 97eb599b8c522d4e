/*
 * Sends feedback, reads user info, links Apple and Google sign-ins and starts a guest user, all
 * through apiNew from KiriCoreRepository. The link and guest calls wrap apiNew's Observable in a
 * 45-second RxJava timeout, which ends the stream with a TimeoutException if no item arrives in
 * time. The feedback and user-info calls return apiNew's stream unchanged.
 */
package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.helper.AppsFlyerHelper
import com.belnovik.libcore.network.bean.GuestUserInfo
import com.belnovik.libcore.network.bean.UserInfo

import com.belnovik.libcore.network.DeviceType

import java.util.concurrent.TimeUnit

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType

/**
 * 用户反馈页面数据处理repository类
 */
class UserFeedbackRepository : KiriCoreRepository() {

    // 提交用户反馈
    fun feedback(contactEmail: String, content: String): Observable<EasyResponse<String>> {
        // The caller's contact address is sent under the key "connectMail", not "email".
        return apiNew.sendUserFeedback(
            arrayOf(
                "connectMail" to contactEmail,
                "content" to content
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    // 请求用户信息
    fun getUserInfo(): Observable<EasyResponse<UserInfo>> {
        return apiNew.fetchUserInfo()
    }

    /**
     * idToken and anonymousId are passed through exactly as the caller gives them. The body is the
     * same as linkApple in UserLoginRegisterVerifyRepository.
     */
    fun linkApple(idToken: String, anonymousId: String): Observable<EasyResponse<String>> {
        return apiNew.linkApple(
            arrayOf(
                "idToken" to idToken,
                "anonymousId" to anonymousId
            ).buildToRequestBody(RequestBodyType.JsonData)
        ).timeout(45L, TimeUnit.SECONDS)
    }

    fun linkGoogle(idToken: String, anonymousId: String): Observable<EasyResponse<String>> {
        return apiNew.linkGoogle(
            arrayOf(
                "idToken" to idToken,
                "anonymousId" to anonymousId
            ).buildToRequestBody(RequestBodyType.JsonData)
        ).timeout(45L, TimeUnit.SECONDS)
    }

    fun startGuestUser(): Observable<EasyResponse<GuestUserInfo>> {
        // This is the only body in this class built as FormData rather than JSON. It adds the
        // AppsFlyer key, the Android device type and the SensorsDataAPI anonymous id, all read
        // when the method runs.
        return apiNew.startGuestUserTest(
            arrayOf(
                "afKey" to AppsFlyerHelper.AfKey(),
                "deviceType" to DeviceType.Android.toString(),
                "anonymousId" to SensorsDataAPI.sharedInstance().anonymousId
            ).buildToRequestBody(RequestBodyType.FormData)
        ).timeout(45L, TimeUnit.SECONDS)
    }

    /**
     * Makes the same fetchUserInfo call as getUserInfo, with an identical request.
     */
    fun queryCurrentLogInUserInfo(): Observable<EasyResponse<UserInfo>> {
        return apiNew.fetchUserInfo()
    }


}
