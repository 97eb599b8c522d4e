/*
 * Backs the model preview screen with backend calls for properties, deletion, exports by coupon,
 * premium or one-time purchase, emailed export links, scoring, retopology, sharing and status
 * checks. Each method calls getApiNew() once and returns its Observable of EasyResponse unchanged,
 * and the class keeps no fields, so any order of calls works at this level. Bodies come either
 * from key-value pairs given to buildToRequestBody with RequestBodyType.JsonData or, for
 * editModel, from a JSON string the caller builds. Some methods repeat ones in
 * ModelExportRepository and ModelHomeModelLibraryRepository with the same keys, so changes to
 * those request shapes belong in both places.
 */
package com.altetra.modelmodule.repository


import android.text.TextUtils

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.EditModelRespBean
import com.belnovik.libcore.network.bean.Export3dgsBean
import com.belnovik.libcore.network.bean.Model3DGSOrNerfProperties
import com.belnovik.libcore.network.bean.ModelProperties
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.network.bean.RetopoParams
import com.belnovik.libcore.network.bean.ReviewParams

import com.belnovik.libcore.network.RequestBodyType

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody

class ModelPreviewRepository : KiriCoreRepository() {
    fun deleteModelsBySerialize(serializes: List<String>): Observable<EasyResponse<String>> {
        // The list goes under the key "serializes", the same shape ModelHomeModelLibraryRepository
        // sends.
        return getApiNew().deleteModelsByModelSerialize(
            arrayOf("serializes" to serializes).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun deleteNerfByTaskId(ids: List<String>): Observable<EasyResponse<String>> {
        // The task ids go under the key "taskIds", matching the NeRF delete in
        // HomeDevListRepository.
        return getApiNew().deleteNerfByTaskIds(
            arrayOf("taskIds" to ids).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun getModelProperties(serialize: String): Observable<EasyResponse<ModelProperties>> {
        return getApiNew().fetchModelProperties(serialize)
    }

    fun getModel3DGSOrNerfProperties(serialize: String): Observable<EasyResponse<Model3DGSOrNerfProperties>> {
        // Uses its own endpoint, separate from getModelProperties, and returns
        // Model3DGSOrNerfProperties for the same serialize.
        return getApiNew().fetchModel3DGSOrNerfProperties(serialize)
    }

    fun getOfficialModelProperties(serialize: String): Observable<EasyResponse<OfficialRecommendModelInfo>> {
        return getApiNew().fetchOfficialModel(serialize)
    }

    fun get3DGSModel(serialize: String): Observable<EasyResponse<Export3dgsBean>> {
        return getApiNew().get3DGSModel(serialize)
    }
    fun export3dgsModelToUserEmail(
        taskId: String,
        email: String,
        exportType: Int
    ): Observable<EasyResponse<String>> {
        // TextUtils.isEmpty is true for an empty email, and then the "email" key is left out
        // entirely rather than sent blank; for example, taskId "t1", email "" and exportType 2
        // give a body with only taskId and exportType.
        val builder = if (TextUtils.isEmpty(email)) arrayOf(
                "taskId" to taskId,
                "exportType" to exportType
            ).buildToRequestBody(RequestBodyType.JsonData) else
            arrayOf(
                    "taskId" to taskId,
                    "email" to email,
                    "exportType" to exportType
                ).buildToRequestBody(RequestBodyType.JsonData)
        return getApiNew().requestSend3dgsModelExportUrlToEmail(
            builder
        )
    }

    fun editModel(request: String): Observable<EasyResponse<EditModelRespBean>> {
        // The caller's string is sent as is in UTF-8 with a JSON media type; the response is
        // parsed into EditModelRespBean.
        val body = request.toRequestBody(
            "application/json;charset=UTF-8".toMediaTypeOrNull()
        )
        return getApiNew().editModel(body)
    }

    fun exportSelfModelByCoupons(serialize: String): Observable<EasyResponse<String>> {
        return getApiNew().requestExportModelByCoupons(
            arrayOf("serialize" to serialize).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun exportModelByVIP(serialize: String): Observable<EasyResponse<String>> {
        // Coupon, premium and one-time-purchase exports all send the same one-field body and
        // differ only in the endpoint.
        return getApiNew().requestExportModelByPremium(
            arrayOf("serialize" to serialize).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun exportModelByPayBenefits(serialize: String): Observable<EasyResponse<String>> {
        return getApiNew().requestExportModelByOnetimeBuy(
            arrayOf("serialize" to serialize).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun checkPurchased(serialize: String): Observable<EasyResponse<Boolean>> {
        // The serialize is passed as a plain argument, not in a body.
        return getApiNew().fetchOrderPurchaseStatus(
            serialize
        )
    }

    fun getReviewParams(): Observable<EasyResponse<ReviewParams>> {
        return getApiNew().getScoreParams()
    }

    /**
     * Overrides the base repository's method, so a save made through a KiriCoreRepository
     * reference uses this endpoint.
     */
    override fun saveReviewState(): Observable<EasyResponse<String>> {
        return getApiNew().saveReviewState()
    }

    fun updateScore(
        scoreParams: Int,
        serialize: String
    ): Observable<EasyResponse<String>> {
        // The scoreParams integer goes out under the key "score", with no range check here.
        return getApiNew().updateScore(
            arrayOf(
                    "score" to scoreParams,
                    "serialize" to serialize
                ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun exportOfficialRecommendModel(serialize: String): Observable<EasyResponse<String>> {
        // Takes the serialize as a plain argument, unlike the body-based exports above.
        return getApiNew().fetchOfficialRecommendModelExport(
            serialize
        )
    }

    fun getExportState(serialize: String): Observable<EasyResponse<Int>> {
        // Looks up by serialize, while getExportStatus below looks up by an Int id on a different
        // endpoint.
        return getApiNew().fetchModelExportStatus(serialize)
    }

    fun exportModelToUserEmail(
        fileType: Int,
        path: String,
        email: String,
        serialize: String
    ): Observable<EasyResponse<String>> {
        // Same keys as the method of this name in ModelExportRepository; fileType is sent as
        // "modelType".
        return getApiNew().requestSendModelExportUrlToEmail(
            arrayOf(
                    "modelType" to fileType,
                    "path" to path,
                    "email" to email,
                    "serialize" to serialize,
                ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }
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
    ): Observable<EasyResponse<String>> {
        // The email is sent as "emailAddress", and both Booleans become 1 or 0, so isEnablePbr
        // true with generateRig false gives "isEnablePbr" 1 and "generateRig" 0. The other numbers
        // go out unchanged, and targetQuadCount stays a Float.
        return getApiNew().requestRetopo(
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
                ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun getShareModelUrl(serialize: String): Observable<EasyResponse<String>> {
        return getApiNew().fetchModelShareUrl(serialize)
    }

    fun checkTaskStatus(): Observable<EasyResponse<Unit>> {
        // Takes no arguments, so it checks the current user's task state, and its Unit result
        // carries only the response status.
        return getApiNew().checkTaskStatus()
    }

    fun getLastRetopoParams(id: Int): Observable<EasyResponse<RetopoParams>> {
        // Keyed by an Int id rather than a serialize, so the caller must keep the id that goes
        // with the model.
        return getApiNew().getLastRetopoParams(id)
    }

    fun getExportStatus(id: Int): Observable<EasyResponse<Int>> {
        // Uses the Int id, unlike getExportState above, which uses a serialize.
        return getApiNew().getExportStatus(id)
    }
}
