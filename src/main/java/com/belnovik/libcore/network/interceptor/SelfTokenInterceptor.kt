/*
 * Concrete token interceptor whose refresh reply is an EasyResponse carrying GuestUserInfo: the
 * base class passes it the raw refresh body to parse with Gson, then calls one of its hooks
 * depending on whether the reply code matches REST_OK_CODE.
 */
package com.belnovik.libcore.network.interceptor

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.network.bean.GuestUserInfo
import com.belnovik.libcore.util.SafeSPUtils
import top.quanotra.mkbaselib.network.EasyResponse

class SelfTokenInterceptor(
    headerKey: String = "token",
    private val REST_OK_CODE: Int = ResponseCode.Successful.code,
    providerToken: () -> String
) : TokenInterceptor<EasyResponse<GuestUserInfo>>(headerKey = headerKey, providerToken = providerToken) {
    override fun onRefreshTokenOk(bean: EasyResponse<GuestUserInfo>) {
        // Persists the new token under "token"; data!! throws if the reply has no data, and the
        // base class catches and logs that.
        SafeSPUtils.putValue("token", bean.data!!.token)
    }



    override fun processorRefreshTokenResponse(responseStr: String): EasyResponse<GuestUserInfo> {
        // The anonymous TypeToken subclass keeps the generic argument GuestUserInfo, so Gson
        // builds typed data rather than a plain map.
        return Gson().fromJson<EasyResponse<GuestUserInfo>>(responseStr, object : TypeToken<EasyResponse<GuestUserInfo>>() {}.type)
    }

    /**
     * Does nothing; the base class still repeats the original request after calling this.
     */
    override fun onRefreshTokenError() {

    }

    override fun getREST_OK_CODE(): Int {
        return REST_OK_CODE
    }
}
