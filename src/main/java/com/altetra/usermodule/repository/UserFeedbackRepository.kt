package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.helper.AppsFlyerHelper
import com.belnovik.libcore.network.bean.GuestUserInfo
import com.belnovik.libcore.network.bean.UserInfo

import j5.BodyType
import j5.DeviceInfo
import j5.RequestBodyHelper

import java.util.concurrent.TimeUnit

import sb.i0_2

import top.quanotra.mkbaselib.network.EasyResponse

import w5.AnonymousId

/**
 * 用户反馈页面数据处理repository类
 */
class UserFeedbackRepository : KiriCoreRepository() {

    // 提交用户反馈
    fun feedback(contactEmail: String, content: String): i0_2<EasyResponse<String>> {
        // The contact address is sent under "connectMail", not "email".
        return apiNew.sendUserFeedback(
            RequestBodyHelper.build(
                "connectMail" to contactEmail,
                "content" to content,
                bodyType = BodyType.JsonData
            )
        )
    }

    // 请求用户信息
    fun getUserInfo(): i0_2<EasyResponse<UserInfo>> {
        return apiNew.fetchUserInfo()
    }

    /**
     * The anonymous id comes from the caller instead of AnonymousId.instance. The call waits at
     * most 45 seconds.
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

    /**
     * This is sent as form data, while the other requests here are JSON. The AppsFlyer key and
     * anonymous id are read at call time.
     */
    fun startGuestUser(): i0_2<EasyResponse<GuestUserInfo>> {
        return apiNew.startGuestUserTest(
            RequestBodyHelper.build(
                "afKey" to AppsFlyerHelper.AfKey(),
                "deviceType" to DeviceInfo.Type.Default.toString(),
                "anonymousId" to AnonymousId.instance.current().id(),
                bodyType = BodyType.FormData,
            )
        ).timeout(45L, TimeUnit.SECONDS)
    }

    /**
     * Same endpoint as getUserInfo.
     */
    fun queryCurrentLogInUserInfo(): i0_2<EasyResponse<UserInfo>> {
        return apiNew.fetchUserInfo()
    }


}
