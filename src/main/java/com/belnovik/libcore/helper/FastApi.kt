/*
 * Sends three delete or update requests to the server, each through the same path: the API is
 * fetched from DynamicDomainSupportHelper.getApi, the arguments are packed into a JSON body with
 * buildToRequestBody, and the call goes to requestData. Each call takes a success lambda and an
 * InnerExceptionDealProcessor. In that processor an empty response also counts as success, and any
 * error is passed to the caller's onFailed. updateDeviceToken also adds a
 * SelfDealExceptionProcessor that sends result code 2023 to the failure callback.
 */
package com.belnovik.libcore.helper

import android.util.Log
import com.belnovik.libcore.network.JalsaLixAppNewApi
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType

/**
 * Holds no state, so each call stands alone and callers may run them in any order.
 */
object FastApi {

    /**
     * 删除服务器上已有的模型
     */
    fun deleteModelFormServer(serialize: String, onFailed:(Throwable)->Unit, onSuccess:()->Unit) {
        // The single serialize is wrapped in a one-element list under the key serializes, so each
        // call deletes exactly one model.
        requestData(
            DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java).deleteModelsByModelSerialize(
                arrayOf(
                    "serializes" to listOf(serialize)
                ).buildToRequestBody(RequestBodyType.JsonData)
            ),
            true,
            {
                onSuccess()
            },
            object : InnerExceptionDealProcessor {
                // An empty response is reported to the caller as success, so onSuccess can be
                // reached from here as well as from the normal result lambda.
                override fun emptyData(): () -> Boolean = {
                    onSuccess()
                    true
                }
                // Any error reaches the caller with its Throwable, and each handler returns true.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    onFailed(it)
                    true
                }
            }
        )
    }

    /**
     * 删除服务器上已有的nerf
     */
    fun deleteNerfFormServer(taskId: String, onFailed:(Throwable)->Unit, onSuccess:()->Unit) {
        // The one taskId is sent as a one-element list under the key taskIds, the same way
        // deleteModelFormServer sends its model.
        requestData(
            DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java).deleteNerfByTaskIds(
                arrayOf(
                    "taskIds" to listOf(taskId)
                ).buildToRequestBody(RequestBodyType.JsonData)
            ),
            true,
            {
                onSuccess()
            },
            object : InnerExceptionDealProcessor {
                override fun emptyData(): () -> Boolean = {
                    onSuccess()
                    true
                }
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    onFailed(it)
                    true
                }
            }
        )
    }

    /**
     * Unlike the delete helpers, onFailed takes no argument here, so the caller never sees the
     * cause of a failure.
     */
    fun updateDeviceToken(deviceToken:String,onFailed:()->Unit, onSuccess:()->Unit){
        // deviceName is always sent as the fixed text Android, next to the given token.
        requestData(
            DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java).updateDeviceToken(
                arrayOf(
                    "deviceToken" to deviceToken,
                    "deviceName" to "Android"
                ).buildToRequestBody(RequestBodyType.JsonData)
            ),
            true,
            {
                Log.i("wangt","updateDeviceToken: wangt 上传成功1")
                onSuccess()
            },
            object : InnerExceptionDealProcessor {
                // As in the delete helpers, an empty response counts as a successful upload.
                override fun emptyData(): () -> Boolean = {
                    Log.i("wangt","updateDeviceToken: wangt 上传成功2")
                    onSuccess()
                    true
                }
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    Log.i("wangt","updateDeviceToken: wangt 上传失败")
                    onFailed()
                    true
                }
            },
            object : SelfDealExceptionProcessor(){
                // Only result code 2023 is handled by this processor.
                override fun codeRange(): List<ResultApiCode> {
                    return listOf(ResultApiCode(2023))
                }
                // The code passed to the lambda is ignored; any matching code just calls onFailed.
                override fun codeProcessor(): (Int) -> Boolean {
                    return {
                        onFailed()
                        true
                    }
                }
            }
        )
    }

}
