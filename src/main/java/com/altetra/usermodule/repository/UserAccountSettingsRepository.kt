/*
 * Builds the two account-settings requests on apiNew, which comes from KiriCoreRepository. Each
 * Observable is returned as apiNew gives it, with no threading, timeout or error handling added.
 */
package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository


import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType

/**
 *  用户 用户信息页面数据处理
 */
class UserAccountSettingsRepository : KiriCoreRepository() {

    // 退出登录
    fun logout(): Observable<EasyResponse<String>> {
        return apiNew.userRequestLogout()
    }

    // 修改用户名
    fun modifyUsername(username: String): Observable<EasyResponse<String>> {
        // The new name is sent as a JSON body with the single key "name".
        return apiNew.modifyUsername(
            arrayOf(
                "name" to username
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

}
