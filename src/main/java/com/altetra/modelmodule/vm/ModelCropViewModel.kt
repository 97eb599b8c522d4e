/*
 * Starts a model crop request and reports the result through two callbacks. startCropModel
 * serializes its scope, rotate point and rotate degree JSONObjects to JSON strings. It passes them
 * with the original serialized model and the fill flag to mModel.startCropModel, then hands that
 * call to requestData. A successful load forwards the result's serialize string to onSuccess.
 * Network errors, empty data, other errors and result code 3003 each call onError and give true
 * back to requestData.
 */
package com.altetra.modelmodule.vm

import android.app.Application
import com.alibaba.fastjson.JSONObject
import com.belnovik.libcore.base.KiriBaseViewModel
import com.altetra.modelmodule.repository.ModelCropRepository
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor

class ModelCropViewModel(app: Application) : KiriBaseViewModel<ModelCropRepository>(app) {
    /**
     * Nothing is loaded automatically; requests happen only through startCropModel.
     */
    override fun autoLoadData() = Unit

    /**
     * 发起模型裁剪请求
     *
     * @param onSuccess 成功的回调
     * @param onError 失败的回调
     */
    fun startCropModel(
        originalSerialize: String,
        scopeCoordinate: JSONObject,
        rotatePointCoordinate: JSONObject,
        rotateDegrees: JSONObject,
        isEnableFillCrop: Boolean,
        onError: () -> Unit,
        onSuccess: (String) -> Unit
    ) {
        // The JSON objects are converted to strings here, so later edits to them do not affect
        // this request.
        requestData(
            mModel.startCropModel(
                originalSerialize = originalSerialize,
                scopeCoordinate = scopeCoordinate.toJSONString(),
                rotatePointCoordinate = rotatePointCoordinate.toJSONString(),
                rotateDegrees = rotateDegrees.toJSONString(),
                isEnableFillCrop = isEnableFillCrop
            ),
            onDataSuccessLoaded = { onSuccess(it.serialize) },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // The Throwable is not passed on; onError takes no argument, so the caller learns
                // only that the request failed.
                override fun onNetworkError(): (Throwable) -> Boolean = {
                    // 网络错误逻辑
                    onError()
                    true
                }

                // An empty result ends the same way as a network failure.
                override fun emptyData(): () -> Boolean = {
                    // 空数据逻辑
                    onError()
                    true
                }

                // Errors not caught by the two handlers above still reach the caller through
                // onError.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    // 其余错误逻辑
                    onError()
                    true
                }
            },
            selfDealProcessor = object : SelfDealExceptionProcessor() {
                // The received code is unused, so each code listed in codeRange gets identical
                // handling.
                override fun codeProcessor(): (Int) -> Boolean = {
                    // 自定义逻辑
                    onError()
                    true
                }

                // To let more result codes reach codeProcessor, add them to this list.
                override fun codeRange(): MutableList<ResultApiCode> = arrayListOf(
                    ResultApiCode(3003)
                )
            }
        )
    }
}
