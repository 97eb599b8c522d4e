package com.belnovik.libcore.base

import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.ActivityTime
import j5.RequestBodyType
import j5.buildRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import sb.RxObservable
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.base.mvvm.MKBaseRepository
import top.quanotra.mkbaselib.network.EasyResponse

open class KiriCoreRepository : MKBaseRepository {

    val apiNew: JalsaLixAppNewApi = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    override var TAG: String = "KiriCoreRepository"

    //更新设备token
    fun updateDeviceToken(deviceToken :String):RxObservable<EasyResponse<String>>{
        val deviceTokenParams = arrayOf(
            "deviceToken" to deviceToken
        )
        var route = buildRequestBody(deviceTokenParams, RequestBodyType.JsonData);
        return apiNew.updateDeviceToken(route)
    }

    //老用户支付映射
    fun checkOldAppUserPayment():RxObservable<EasyResponse<Boolean>>{
        return apiNew.checkOldAppUserPayment()
    }

    //查询用户积分
    fun checkUserScore():RxObservable<EasyResponse<String>>{
        return apiNew.checkUserScore()
    }

    //查询活动时间
    fun getActivityTime():RxObservable<EasyResponse<ActivityTime>>{
        return apiNew.getActivityTime()
    }

    open fun saveQuestionnaireRecord(request: String):RxObservable<EasyResponse<String>>{
        return apiNew.saveQuestionnaireRecord(request.toRequestBody(contentType = "application/json;charset=UTF-8".toMediaType()))
    }

    fun checkGuestUserUpload():RxObservable<EasyResponse<String>> {
        return  apiNew.fetchGuestUserIsTakeShootAgain()
    }

    open fun saveReviewState():RxObservable<EasyResponse<String>>{
        return  apiNew.saveReviewState()
    }

    fun addCommentRecord():RxObservable<EasyResponse<String>>{
        return  apiNew.addCommentRecord()
    }
}
