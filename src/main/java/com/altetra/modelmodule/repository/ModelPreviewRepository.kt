package com.altetra.modelmodule.repository

import ad.UnitValue

import android.text.TextUtils

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.EditModelRespBean
import com.belnovik.libcore.network.bean.Export3dgsBean
import com.belnovik.libcore.network.bean.Model3DGSOrNerfProperties
import com.belnovik.libcore.network.bean.ModelProperties
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.network.bean.RetopoParams
import com.belnovik.libcore.network.bean.ReviewParams

import j5.RequestBodyType
import j5.RequestBodyUtils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import sb.RxObservable

import top.quanotra.mkbaselib.network.EasyResponse

class ModelPreviewRepository : KiriCoreRepository() {
    fun deleteModelsBySerialize(serializes: List<String>): RxObservable<EasyResponse<String>> {
        return getApiNew().deleteModelsByModelSerialize(
            RequestBodyUtils.createJsonBody(
                arrayOf("serializes" to serializes),
                RequestBodyType.JsonData
            )
        )
    }

    fun deleteNerfByTaskId(ids: List<String>): RxObservable<EasyResponse<String>> {
        return getApiNew().deleteNerfByTaskIds(
            RequestBodyUtils.createJsonBody(
                arrayOf("taskIds" to ids),
                RequestBodyType.JsonData
            )
        )
    }

    fun getModelProperties(serialize: String): RxObservable<EasyResponse<ModelProperties>> {
        return getApiNew().fetchModelProperties(serialize)
    }

    fun getModel3DGSOrNerfProperties(serialize: String): RxObservable<EasyResponse<Model3DGSOrNerfProperties>> {
        return getApiNew().fetchModel3DGSOrNerfProperties(serialize)
    }

    fun getOfficialModelProperties(serialize: String): RxObservable<EasyResponse<OfficialRecommendModelInfo>> {
        return getApiNew().fetchOfficialModel(serialize)
    }

    fun get3DGSModel(serialize: String): RxObservable<EasyResponse<Export3dgsBean>> {
        return getApiNew().get3DGSModel(serialize)
    }
    fun export3dgsModelToUserEmail(
        taskId: String,
        email: String,
        exportType: Int
    ): RxObservable<EasyResponse<String>> {
        // If email is empty, the "email" key is left out entirely rather than sent as an empty
        // string. Otherwise the two bodies are identical.
        val builder = if (TextUtils.isEmpty(email)) RequestBodyUtils.createJsonBody(
            arrayOf(
                "taskId" to taskId,
                "exportType" to exportType
            ),
            RequestBodyType.JsonData
        ) else
            RequestBodyUtils.createJsonBody(
                arrayOf(
                    "taskId" to taskId,
                    "email" to email,
                    "exportType" to exportType
                ),
                RequestBodyType.JsonData
            )
        return getApiNew().requestSend3dgsModelExportUrlToEmail(
            builder
        )
    }

    /**
     * request is passed through as a raw UTF-8 JSON body without any checks, so it must already be
     * valid JSON.
     */
    fun editModel(request: String): RxObservable<EasyResponse<EditModelRespBean>> {
        val body = request.toRequestBody(
            "application/json;charset=UTF-8".toMediaTypeOrNull()
        )
        return getApiNew().editModel(body)
    }

    /**
     * The coupon, VIP and pay-benefit exports all send the same one-field body and differ only in
     * the endpoint called.
     */
    fun exportSelfModelByCoupons(serialize: String): RxObservable<EasyResponse<String>> {
        return getApiNew().requestExportModelByCoupons(
            RequestBodyUtils.createJsonBody(
                arrayOf("serialize" to serialize),
                RequestBodyType.JsonData
            )
        )
    }

    fun exportModelByVIP(serialize: String): RxObservable<EasyResponse<String>> {
        return getApiNew().requestExportModelByPremium(
            RequestBodyUtils.createJsonBody(
                arrayOf("serialize" to serialize),
                RequestBodyType.JsonData
            )
        )
    }

    fun exportModelByPayBenefits(serialize: String): RxObservable<EasyResponse<String>> {
        return getApiNew().requestExportModelByOnetimeBuy(
            RequestBodyUtils.createJsonBody(
                arrayOf("serialize" to serialize),
                RequestBodyType.JsonData
            )
        )
    }

    /**
     * serialize is passed directly to the API call rather than in a JSON body.
     */
    fun checkPurchased(serialize: String): RxObservable<EasyResponse<Boolean>> {
        return getApiNew().fetchOrderPurchaseStatus(
            serialize
        )
    }

    fun getReviewParams(): RxObservable<EasyResponse<ReviewParams>> {
        return getApiNew().getScoreParams()
    }

    /**
     * Overrides the base repository hook with no arguments.
     */
    override fun saveReviewState(): RxObservable<EasyResponse<String>> {
        return getApiNew().saveReviewState()
    }

    /**
     * scoreParams is sent under the key "score".
     */
    fun updateScore(
        scoreParams: Int,
        serialize: String
    ): RxObservable<EasyResponse<String>> {
        return getApiNew().updateScore(
            RequestBodyUtils.createJsonBody(
                arrayOf(
                    "score" to scoreParams,
                    "serialize" to serialize
                ),
                RequestBodyType.JsonData
            )
        )
    }

    fun exportOfficialRecommendModel(serialize: String): RxObservable<EasyResponse<String>> {
        return getApiNew().fetchOfficialRecommendModelExport(
            serialize
        )
    }

    /**
     * Looks up export status by serialize. getExportStatus below looks it up by a numeric id
     * through a different endpoint.
     */
    fun getExportState(serialize: String): RxObservable<EasyResponse<Int>> {
        return getApiNew().fetchModelExportStatus(serialize)
    }

    fun exportModelToUserEmail(
        fileType: Int,
        path: String,
        email: String,
        serialize: String
    ): RxObservable<EasyResponse<String>> {
        return getApiNew().requestSendModelExportUrlToEmail(
            RequestBodyUtils.createJsonBody(
                arrayOf(
                    "modelType" to fileType,
                    "path" to path,
                    "email" to email,
                    "serialize" to serialize,
                ),
                RequestBodyType.JsonData
            )
        )
    }
    /**
     * Rebuilds every retopology setting into one JSON body. email is sent as "emailAddress", and
     * the keys follow the parameter names, including "curvatureRation".
     */
    fun requestRetopo(
        calculateId: Int,
        email: String,
        serialize: String,
        targetQuadCount: Float,
        curvatureRation: Int,
        isEnablePbr: Boolean,
        textureQuality: Int,
        fileFormat: Int,
        generateRig: Boolean
    ): RxObservable<EasyResponse<String>> {
        return getApiNew().requestRetopo(
            RequestBodyUtils.createJsonBody(
                arrayOf(
                    "calculateId" to calculateId,
                    "serialize" to serialize,
                    "emailAddress" to email,
                    "targetQuadCount" to targetQuadCount,
                    "curvatureRation" to curvatureRation,
                    "isEnablePbr" to if (isEnablePbr) 1 else 0,
                    "generateRig" to if (generateRig) 1 else 0,
                    "textureQuality" to textureQuality,
                    "fileFormat" to fileFormat,
                ),
                RequestBodyType.JsonData
            )
        )
    }

    fun getShareModelUrl(serialize: String): RxObservable<EasyResponse<String>> {
        return getApiNew().fetchModelShareUrl(serialize)
    }

    fun checkTaskStatus(): RxObservable<EasyResponse<UnitValue>> {
        return getApiNew().checkTaskStatus()
    }

    /**
     * id is an Int, unlike the serialize strings used by most calls here.
     */
    fun getLastRetopoParams(id: Int): RxObservable<EasyResponse<RetopoParams>> {
        return getApiNew().getLastRetopoParams(id)
    }

    fun getExportStatus(id: Int): RxObservable<EasyResponse<Int>> {
        return getApiNew().getExportStatus(id)
    }
}
