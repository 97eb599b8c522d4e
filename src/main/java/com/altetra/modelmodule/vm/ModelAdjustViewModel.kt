/*
 * Sends a model crop request and turns its outcome into one of two callbacks. The three JSONObject
 * arguments become JSON strings, go with the serialized model and fill flag to
 * mModel.startCropModel, and the result goes to requestData. Success hands only the result's
 * serialize string to onSuccess. Every failure path shown calls onError with no argument, so
 * callers cannot tell the failures apart.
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

class ModelAdjustViewModel(app: Application) : KiriBaseViewModel<ModelCropRepository>(app) {
    /**
     * The override is empty, so this view model makes no request until startCropModel is called.
     */
    override fun autoLoadData() = Unit

    fun startCropModel(
        originalSerialize: String,
        scopeCoordinate: JSONObject,
        rotatePointCoordinate: JSONObject,
        rotateDegrees: JSONObject,
        isEnableFillCrop: Boolean,
        onError: () -> Unit,
        onSuccess: (String) -> Unit
    ) {
        // Each coordinate or angle object is flattened with fastjson's toJSONString, so the
        // repository receives strings, not JSONObjects.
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
                override fun onNetworkError(): (Throwable) -> Boolean = {
                    // 网络错误逻辑
                    onError()
                    true
                }

                override fun emptyData(): () -> Boolean = {
                    // 空数据逻辑
                    onError()
                    true
                }

                override fun onErrorAll(): (Throwable) -> Boolean = {
                    // 其余错误逻辑
                    onError()
                    true
                }
            },
            selfDealProcessor = object : SelfDealExceptionProcessor() {
                // The Int it receives is unused; any code routed here just calls onError and
                // returns true.
                override fun codeProcessor(): (Int) -> Boolean = {
                    // 自定义逻辑
                    onError()
                    true
                }

                // 3003 is the only code listed.
                override fun codeRange(): MutableList<ResultApiCode> = arrayListOf(
                    ResultApiCode(3003)
                )
            }
        )
    }
}
