/*
 * Builds an edit request for a model from the crop and adjustment flags on a ModelTaskInfo, sends
 * it through the repository and reports the outcome through callbacks. startSaveEdit fills a
 * CalculateRequest and uses a property filter to drop the sections that were not modified. It then
 * passes the filtered JSON to editModel. editModel shows a loading dialog, hands any returned
 * serialize value to QuickModelCroppedSerializeOperator, and closes the dialog on success, empty
 * data or error. prepareDeleteModels sends a delete request by serialize ids with similar dialog
 * handling.
 */
package com.altetra.modelmodule.vm

import android.app.Application
import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.dbcenter.quick.QuickModelCroppedSerializeOperator
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.altetra.modelmodule.bean.CalculateCrop
import com.altetra.modelmodule.bean.CalculateRequest
import com.altetra.modelmodule.bean.CalculateTint
import com.altetra.modelmodule.repository.ModelPreviewRepository

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.requestData

class ModelEditViewModel(app: Application) :
    KiriBaseViewModel<ModelPreviewRepository>(app) {
    override fun autoLoadData() {}


    private fun cropMode() {
        Log.i(TAG, "cropMode: 进入裁剪模式")
    }


    fun cancelCropMode() {}


    /** 构建请求参数并生成新的模型 */
    fun startSaveEdit(
        modelInfo: ModelTaskInfo,
        onFailed: () -> Unit,
        onSuccess: () -> Unit
    ) {
        Log.i(TAG, "dev开始生成新的模型:"+modelInfo.mode)
        val calculateRequest = CalculateRequest()
        val simplePropertyPreFilter =
            SimplePropertyPreFilter()
        //处理tint参数
        if (modelInfo.hasAdjustModify || (modelInfo.hasCropModify && modelInfo.hasAdjustModify)) {
            val calculateModel: CalculateTint = CalculateTint()
            calculateModel.tintParams =
                CalculateTint.Tintparams()
            // The tint params are serialized on their own and stored as a JSON string, so the
            // outgoing request nests a JSON string inside JSON.
            calculateModel.tintParams?.copyFrom(modelInfo.lastTintParams)
            //赋值requestCalculateTint
            calculateRequest.calculateTint = CalculateRequest.CalculateTint()
            calculateRequest.calculateTint?.tintParams = JSON.toJSONString(calculateModel.tintParams)
        } else {
            // Without this exclude, the filtered output would still be allowed to carry a
            // calculateTint property even though nothing was adjusted.
            simplePropertyPreFilter.excludes.add("calculateTint")
        }
        //处理crop参数
        if (modelInfo.hasCropModify || (modelInfo.hasCropModify && modelInfo.hasAdjustModify)) {
            val calculateCropModel = CalculateCrop()

            // Boundary, rotation and center come from lastCropModel, and each is later written as
            // its own JSON string field.
            calculateCropModel.scopeCoordinate.copyFrom(modelInfo.lastCropModel.boundary)
            calculateCropModel.rotateDegrees.copyFrom(modelInfo.lastCropModel.rotate)
            calculateCropModel.rotatePointCoordinate.copyFrom(modelInfo.lastCropModel.center)
            //赋值requestCalculateCrop
            calculateRequest.calculateCrop = CalculateRequest.CalculateCrop()
            calculateRequest.calculateCrop?.rotateDegrees =
                JSON.toJSONString(calculateCropModel.rotateDegrees)
            calculateRequest.calculateCrop?.scopeCoordinate =
                JSON.toJSONString(calculateCropModel.scopeCoordinate)
            calculateRequest.calculateCrop?.setEnableFillCrop(modelInfo.enableFillCrop)
            calculateRequest.calculateCrop?.rotatePointCoordinate =
                JSON.toJSONString(calculateCropModel.rotatePointCoordinate)
        } else {
            simplePropertyPreFilter.excludes.add("calculateCrop")
        }
        // enableFillCrop is excluded whatever the flags are; the fill-crop choice is set only
        // through calculateCrop.
        simplePropertyPreFilter.excludes.add("enableFillCrop")

        //设置请求类型
        calculateRequest.calculateType = getMode(modelInfo)
        //设置请求模型序列化
        calculateRequest.originalSerialize = modelInfo.serialize
        calculateRequest.originalCalculateId = modelInfo.calculateId

        // Logs the same filtered JSON that editModel sends, so the log matches the request body.
        Log.i(
            TAG,
            "dev 发送的请求参数:" + JSON.toJSONString(
                calculateRequest,
                simplePropertyPreFilter
            )
        )

        editModel(JSON.toJSONString(calculateRequest, simplePropertyPreFilter),
            {
                //通知关闭预览
                Log.i(TAG, "dev 生成模型成功")
                // The close-preview event is posted before the caller's onSuccess runs.
                LiveEventBus.get("EVENT_MODEL_CROP_CONFIRMED_CLOSE_PREVIEW", Boolean::class.java)
                    .post(true)
                onSuccess.invoke()
            },
            {
                Log.i(TAG, "dev 生成模型失败")
                onFailed.invoke()
            })
    }

    /**
     * Maps the two flags to a request type: crop only gives 2, adjust only gives 3, both give 0,
     * and neither leaves -1.
     */
    private fun getMode(modelInfo: ModelTaskInfo): Int {
        var mode = -1
        if (modelInfo.hasCropModify && !modelInfo.hasAdjustModify) {
            mode = 2
        } else if (modelInfo.hasAdjustModify && !modelInfo.hasCropModify) {
            mode = 3
        } else if (modelInfo.hasAdjustModify && modelInfo.hasCropModify) {
            mode = 0
        }
        return mode
    }


    /**
     * 模型编辑
     */
    private fun editModel(
        requestParams: String,
        onSuccessEditModelTask: () -> Unit,
        onFailed: () -> Unit
    ) {
        // Each of the three outcome paths below closes this dialog before it calls back.
        showLoadingDialog("")
        requestData(mModel.editModel(requestParams), onDataSuccessLoaded = { resp ->
            resp.serialize?.apply {
                // The new serialize value is stored only when the response carries one; a null
                // serialize skips the store but still counts as success.
                QuickModelCroppedSerializeOperator.instance.croppedNew(this)
            }
            dismissLoadingDialog()
            onSuccessEditModelTask.invoke()
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return {
                    dismissLoadingDialog()
                    onFailed.invoke()
                    true
                }
            }

            // An empty response is handled like success, so the caller's success callback still
            // runs.
            override fun emptyData(): () -> Boolean {
                return {
                    dismissLoadingDialog()
                    onSuccessEditModelTask.invoke()
                    true
                }
            }

        })
    }

    fun prepareDeleteModels(
        deleteIds: java.util.ArrayList<String>,
        onSuccessWhileDeleteModelTask: () -> Unit
    ) {
        requestData(mModel.deleteModelsBySerialize(deleteIds),
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccessWhileDeleteModelTask.invoke()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun emptyData(): () -> Boolean {
                    return {
                        dismissLoadingDialog()
                        onSuccessWhileDeleteModelTask.invoke()
                        true
                    }
                }


                // On any error the dialog is closed and onSuccessWhileDeleteModelTask is not
                // called, so the caller gets no signal in that case.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        dismissLoadingDialog()
                        true
                    }
                }
            })
    }
}
