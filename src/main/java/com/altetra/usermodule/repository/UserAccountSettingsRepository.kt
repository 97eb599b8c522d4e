package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository

import j5.BodyType
import j5.RequestBodyHelper

import sb.i0_2

import top.quanotra.mkbaselib.network.EasyResponse

/**
 *  用户 用户信息页面数据处理
 */
class UserAccountSettingsRepository : KiriCoreRepository() {

    // 退出登录
    fun logout(): i0_2<EasyResponse<String>> {
        // Logout sends no request body.
        return apiNew.userRequestLogout()
    }

    // 修改用户名
    fun modifyUsername(username: String): i0_2<EasyResponse<String>> {
        // The new name goes as a JSON body under the "name" key.
        return apiNew.modifyUsername(
            RequestBodyHelper.build(
                "name" to username,
                bodyType = BodyType.JsonData
            )
        )
    }

}
