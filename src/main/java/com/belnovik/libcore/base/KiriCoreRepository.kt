/*
 * Wraps the network API obtained from DynamicDomainSupportHelper in one repository. Each method
 * returns the API call's Observable of EasyResponse unchanged, so callers subscribe and choose
 * threads themselves. Only two methods build a request body. updateDeviceToken turns one key/value
 * pair into a body through buildToRequestBody, and saveQuestionnaireRecord sends the caller's
 * string as a JSON body. The API object is fetched once, when the repository is constructed.
 */
package com.belnovik.libcore.base

import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.ActivityTime
import com.belnovik.libcore.network.RequestBodyType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.rxjava3.core.Observable
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.base.mvvm.MKBaseRepository
import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody

open class KiriCoreRepository : MKBaseRepository {

    /**
     * The JVM getter is renamed because the property's default getter, getApiNew(), would clash
     * with the explicit getApiNew() function below.
     */
    @get:JvmName("apiNewValue")
    val apiNew: JalsaLixAppNewApi = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
    fun getApiNew() = apiNew

    override var TAG: String = "KiriCoreRepository"

    //更新设备token
    fun updateDeviceToken(deviceToken :String):Observable<EasyResponse<String>>{
        val deviceTokenParams = arrayOf(
            "deviceToken" to deviceToken
        )
        // The single "deviceToken" pair goes to buildToRequestBody with the JsonData type.
        var route = deviceTokenParams.buildToRequestBody(RequestBodyType.JsonData);
        return apiNew.updateDeviceToken(route)
    }

    //老用户支付映射
    fun checkOldAppUserPayment():Observable<EasyResponse<Boolean>>{
        return apiNew.checkOldAppUserPayment()
    }

    //查询用户积分
    fun checkUserScore():Observable<EasyResponse<String>>{
        return apiNew.checkUserScore()
    }

    //查询活动时间
    fun getActivityTime():Observable<EasyResponse<ActivityTime>>{
        return apiNew.getActivityTime()
    }

    open fun saveQuestionnaireRecord(request: String):Observable<EasyResponse<String>>{
        // The string is sent as given, with no checks, so callers must pass valid JSON. OkHttp
        // encodes it using the UTF-8 charset named in the media type.
        return apiNew.saveQuestionnaireRecord(request.toRequestBody(contentType = "application/json;charset=UTF-8".toMediaType()))
    }

    fun checkGuestUserUpload():Observable<EasyResponse<String>> {
        return  apiNew.fetchGuestUserIsTakeShootAgain()
    }

    open fun saveReviewState():Observable<EasyResponse<String>>{
        return  apiNew.saveReviewState()
    }

    fun addCommentRecord():Observable<EasyResponse<String>>{
        return  apiNew.addCommentRecord()
    }
}
