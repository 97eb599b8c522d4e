/*
 * Supplies the calls for starting a guest user and loading that user's information. startGuestUser
 * sends a form-data body with three fields: the AppsFlyer key, the Android device type and the
 * Sensors Data anonymous id, all read when the method runs. Both methods return the getApiNew()
 * Observable without subscribing, so the caller chooses threads and handles the EasyResponse.
 */
package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.helper.AppsFlyerHelper
import com.belnovik.libcore.network.DeviceType
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.network.bean.GuestUserInfo
import com.belnovik.libcore.network.bean.UserInfo
import com.belnovik.libcore.network.buildToRequestBody
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse

class UserGuidNewVersionRepository : KiriCoreRepository() {
    /**
     * 创建游客账号
     * @return Observable<EasyResponse<GuestUserInfo>>
     */
    fun startGuestUser(): Observable<EasyResponse<GuestUserInfo>> = getApiNew().startGuestUserTest(
        arrayOf(
            "afKey" to AppsFlyerHelper.AfKey(),
            "deviceType" to DeviceType.Android.toString(),
            "anonymousId" to SensorsDataAPI.sharedInstance().anonymousId
        ).buildToRequestBody(RequestBodyType.FormData)
    )

    /**
     * 获取游客用户信息
     */
    fun getUserInfo(): Observable<EasyResponse<UserInfo>> = getApiNew().fetchUserInfo()
}
