/*
 * Builds the server requests that create photo, 3DGS and NeRF upload tasks, and the requests that
 * report a finished multipart upload. Each result comes back as an RxJava Observable of
 * EasyResponse. The create methods turn their arguments into key/value pairs, build a JSON request
 * body from them, and stop waiting after 45 seconds. The notify methods send a task's serialize,
 * the upload path and uploadId, and the uploaded parts as a JSON array. Every call goes through
 * getApiNew(), and the repository keeps no state between calls.
 */
package com.altetra.modelmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.helper.AWSImageUploadVideoHelperR2
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData
import com.belnovik.libcore.network.bean.Model3DGSOrNerfProperties
import com.belnovik.libcore.network.bean.ReviewParams

import com.belnovik.libcore.network.RequestBodyType


import org.json.JSONArray
import org.json.JSONObject

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse

import java.util.concurrent.TimeUnit
import com.belnovik.libcore.network.buildToRequestBody

class Upload3DGSRepository: KiriCoreRepository() {

    /**
     * modelName is sent under the key "calculateName", and ifMask is sent as 1 or 0. The other
     * booleans are sent as JSON booleans. serialize defaults to an empty string, so a caller that
     * leaves it out still sends the key with "" as its value.
     */
    fun createPhotoModelFromServer(
        totalParts: Int,
        property: Int,
        serialize: String = "",
        modelName: String,
        isVisibility: Boolean,
        ifMask: Boolean,
        fileFormat: Int,
        modelQuality: Int,
        textureQuality: Int,
        uploadType: Int,
        aiTrain:Boolean,
        isAverageBlend:Boolean,
        scanType: Int,
        mediaCount: Int
    ): Observable<EasyResponse<CreateUploadTaskResponseData>> {
        // RxJava's timeout makes the Observable fail with a TimeoutException if the server has not
        // answered within 45 seconds, and the same limit is used on all three create calls.
        return getApiNew().createUploadTaskFromServer(
            arrayOf(
                    "totalParts" to totalParts,
                    "property" to property,
                    "calculateName" to modelName,
                    "serialize" to serialize,
                    "fileFormat" to fileFormat,
                    "isVisibility" to isVisibility,
                    "uploadType" to uploadType,
                    "aiTrain" to aiTrain,
                    "ifMask" to if (ifMask) 1 else 0,
                    "modelQuality" to modelQuality,
                    "textureQuality" to textureQuality,
                    "scanType" to scanType,
                    "mediaCount" to mediaCount,
                    "isAverageBlend" to isAverageBlend,
                ).buildToRequestBody(RequestBodyType.JsonData)
        ).timeout(45,TimeUnit.SECONDS)
    }


    /**
     * 创建3dgs任务
     * */
    fun createAiNerfTask(
        totalParts: Int,
        property: Int,
        calculateName: String = "",
        serialize: String = "",
        fileFormat: Int = 0,
        isVisibility: Boolean = true,
        uploadType: Int = 4,
        mediaCount: Int = 0,
        scanType: Int = 2,
        aiTrain: Boolean
    ): Observable<EasyResponse<CreateUploadTaskResponseData>> {
        // This body has fewer keys than the photo task body: it has no ifMask, quality or blend
        // keys. Example: a call that passes only totalParts, property and aiTrain sends
        // calculateName "", serialize "", fileFormat 0, isVisibility true, uploadType 4,
        // mediaCount 0 and scanType 2.
        return getApiNew().createUploadTaskFromServer(
            arrayOf(
                    "totalParts" to totalParts,
                    "property" to property,
                    "calculateName" to calculateName,
                    "serialize" to serialize,
                    "fileFormat" to fileFormat,
                    "scanType" to scanType,
                    "isVisibility" to isVisibility,
                    "uploadType" to uploadType,
                    "mediaCount" to mediaCount,
                    "aiTrain" to aiTrain
                ).buildToRequestBody(RequestBodyType.JsonData)
        ).timeout(45,TimeUnit.SECONDS)
    }


    /**
     * Goes to a different endpoint than the other two create methods. projectName is sent under
     * the key "name", and taskId defaults to "". modelFormat is a Boolean here, while fileFormat
     * is an Int.
     */
    fun createNerfTask(
        totalParts: Int,
        taskId: String = "",
        projectName: String,
        isVisibility: Boolean,
        aiTrain: Boolean,
        ifMask: Boolean,
        duration: Int,
        modelFormat: Boolean,
        uploadType: Int,
        fileFormat: Int,
        scanType: Int = 2
    ): Observable<EasyResponse<CreateUploadTaskResponseData>> {
        // isVisibility goes in as "isVisibility" and ifMask as 1 or 0, as in the photo task body.
        return getApiNew().createNerfTask(
            arrayOf(
                "totalParts" to totalParts,
                "taskId" to taskId,
                "name" to projectName,
                "duration" to duration,
                "fileFormat" to fileFormat,
                "modelFormat" to modelFormat,
                "ifMask" to if (ifMask) 1 else 0,
                "isVisibility" to isVisibility,
                "scanType" to scanType,
                "aiTrain" to aiTrain,
                "uploadType" to uploadType
            ).buildToRequestBody(RequestBodyType.JsonData)
        ).timeout(45,TimeUnit.SECONDS)
    }


    /**
     * Passes the API's Observable through unchanged, with no timeout, unlike the create calls.
     */
    fun getReviewParams(): Observable<EasyResponse<ReviewParams>> {
        return getApiNew().getScoreParams()
    }

    /**
     * serialize is passed straight to the API call, so it has to be the serialize of an existing
     * task.
     */
    fun getModel3DGSOrNerfProperties(serialize: String): Observable<EasyResponse<Model3DGSOrNerfProperties>> {
        return getApiNew().fetchModel3DGSOrNerfProperties(serialize)
    }


    /**
     * @param serialize 任务的 serialize
     * @param path 文件相对服务器路径，初始化多段上传时需要的路径
     * @param uploadId 初始化多段上传时需要的
     * @param completedEtagList 需要得到的分片信息，无序
     * */
    fun notify3dgsUploadDone(
        serialize: String,
        path: String,
        uploadId: String,
        completedEtagList:List<AWSImageUploadVideoHelperR2.CompletedPart>
    ): Observable<EasyResponse<String>> {
        // Uses the NeRF completion endpoint and, unlike the create calls, sets no timeout. The
        // parts list goes through createCompletedEtagJsonArray, so its order is kept as given.
        return getApiNew().notifyNerfUploadDone(
            arrayOf(
                    "serialize" to serialize,
                    "path" to path,
                    "uploadId" to uploadId,
                    "completedEtag" to createCompletedEtagJsonArray(completedEtagList)
                ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }


    /**
     * Builds the same body as notify3dgsUploadDone but sends it to notifyServerTaskUploadSuccess.
     */
    fun notifyPhotoUploadDone(
        serialize: String,
        path: String,
        uploadId: String,
        completedEtagList:List<AWSImageUploadVideoHelperR2.CompletedPart>
    ): Observable<EasyResponse<String>> {
        return getApiNew().notifyServerTaskUploadSuccess(
            arrayOf(
                    "serialize" to serialize,
                    "path" to path,
                    "uploadId" to uploadId,
                    "completedEtag" to createCompletedEtagJsonArray(completedEtagList)
                ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    /**
     * The body and the endpoint are identical to notifyPhotoUploadDone; only the method name
     * differs.
     */
    fun notifyFeaturelessUploadDone(
        serialize: String,
        path: String,
        uploadId: String,
        completedEtagList:List<AWSImageUploadVideoHelperR2.CompletedPart>
    ): Observable<EasyResponse<String>> {
        return getApiNew().notifyServerTaskUploadSuccess(
            arrayOf(
                    "serialize" to serialize,
                    "path" to path,
                    "uploadId" to uploadId,
                    "completedEtag" to createCompletedEtagJsonArray(completedEtagList)
                ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    /**
     * Builds one JSON object per part, in list order, with no sorting or removal of duplicates.
     * Example: parts (1, "a") and (2, "b") become
     * [{"partNumber":1,"etag":"a"},{"partNumber":2,"etag":"b"}]. An empty list gives an empty
     * array, which is still sent under "completedEtag".
     */
    private fun createCompletedEtagJsonArray(
        completedEtagList: List<AWSImageUploadVideoHelperR2.CompletedPart>
    ): JSONArray {
        return JSONArray().apply {
            completedEtagList.forEach { completedEtag ->
                put(
                    JSONObject().apply {
                        put("partNumber", completedEtag.partNumber)
                        put("etag", completedEtag.etag)
                    }
                )
            }
        }
    }
}
