/*
 * Builds JSON request bodies for creating photo-model tasks and for reporting finished multipart
 * image uploads, and hands each body to an apiNew endpoint. The returned Observable is left for
 * the caller to subscribe to. A create call returns data the caller uses for the upload. Once the
 * parts are uploaded, the caller reports the upload id and each part's number and etag through one
 * of the two done methods, which share createCompletedEtagJsonArray. The three create methods that
 * take fileCount add a 45-second timeout; the lookups and createModelFromServer do not.
 */
package com.altetra.modelmodule.repository

import android.annotation.SuppressLint

import androidx.annotation.Keep

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.helper.AWSImageUploadHelperR2
import com.belnovik.libcore.bean.UploadParamInfo
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData
import com.belnovik.libcore.network.bean.UploadedModelResponseData
import com.belnovik.libcore.network.bean.ReviewParams

import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import com.belnovik.libcore.network.RequestBodyType

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody

/**
 * @Description: 模型相关仓库
 */
class ModelUploadOrEditRepository : KiriCoreRepository() {


    /**
     * 告知服务器任务图片上传完成  此接口用于普通任务
     */
    @SuppressLint("CheckResult")
    @Throws(JSONException::class)
    fun modelImageUploadDone(
        serialize: String, path: String, uploadId: String,
        completedEtagList: List<AWSImageUploadHelperR2.CompletedPart>
    ): Observable<EasyResponse<String>> {
        // The etag array is built before the call, so a JSONException from it is thrown
        // synchronously to the caller and no request Observable is created. The array goes under
        // "completedEtag" beside the serialize, path and uploadId passed in.
        val completedEtagArray = createCompletedEtagJsonArray(completedEtagList)
        return apiNew.notifyServerTaskUploadSuccess(
            arrayOf(
                "serialize" to serialize,
                "path" to path,
                "uploadId" to uploadId,
                "completedEtag" to completedEtagArray
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    /**
     * 告知服务器任务图片上传完成   此接口用于3dgs或者nerf任务
     */
    @SuppressLint("CheckResult")
    @Throws(JSONException::class)
    fun model3dgsImageUploadDone(
        serialize: String,
        path: String,
        uploadId: String,
        completedEtagList: List<AWSImageUploadHelperR2.CompletedPart>
    ): Observable<EasyResponse<String>> {
        val completedEtagArray = createCompletedEtagJsonArray(completedEtagList)
        // The body is built exactly as in modelImageUploadDone; only the endpoint differs,
        // notifyNerfUploadDone instead of notifyServerTaskUploadSuccess.
        return apiNew.notifyNerfUploadDone(
            arrayOf(
                "serialize" to serialize,
                "path" to path,
                "uploadId" to uploadId,
                "completedEtag" to completedEtagArray
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }
    /**
     * Maps each part to an object with "partNumber" and "etag", keeping list order. For example,
     * parts (1, e1) and (2, e2) give a two-element array in that order. An empty list gives an
     * empty array, and duplicate parts are kept as given rather than merged.
     */
    @Throws(JSONException::class)
    private fun createCompletedEtagJsonArray(completedEtagList: List<AWSImageUploadHelperR2.CompletedPart>): JSONArray {
        val completedEtagArray = JSONArray()
        completedEtagList.forEach {
            val etagObject = JSONObject()
            etagObject.put("partNumber", it.partNumber)
            etagObject.put("etag", it.etag)
            completedEtagArray.put(etagObject)
        }
        return completedEtagArray
    }

    @Keep
    data class CompletedEtag(
        val partNumber: Int, val etag: String
    )

    /**
     * Returns apiNew.getScoreParams unchanged, typed as ReviewParams.
     */
    fun getReviewParams(): Observable<EasyResponse<ReviewParams>> =
            apiNew.getScoreParams()

    /**
     * The inferred return type follows apiNew.fetchModelTagList. Like the review-param and
     * file-format lookups, it takes no arguments and adds no timeout.
     */
    fun modelTagList() = apiNew.fetchModelTagList()

    fun modelFileFormatList() = apiNew.fetchModelFileFormatList()

    /**
     * 旧版上传页创建任务，服务器返回上传图片使用的存储凭证。
     */
    fun createModelFromServer(param: UploadParamInfo): Observable<EasyResponse<UploadedModelResponseData>> =
        apiNew.createUploadPhotoModelTaskFromServer(
            arrayOf(
                "serialize" to param.serialize,
                "calculateName" to param.modelNameInput,
                "tagId" to param.labelId,
                "isVisibility" to param.isVisibility,
                "ifMask" to if (param.ifMask) 1 else 0,
                "storeForReprocess" to param.storeForReprocess,
                "fileFormat" to param.fileFormatId,
                "modelQuality" to param.modelQualityIndex,
                "textureQuality" to param.modelTextureQualityIndex,
                "fileNames" to param.fileNames,
                "coverSize" to param.coverSize,
                "uploadType" to param.uploadType,
            ).buildToRequestBody(RequestBodyType.JsonData)
        )

    /**
     * 创建任务 这里创建任务成功后 服务器返回了上传文件使用的一些数据。
     * @param scanModelName 模型名称
     * @param fileCount 上传的文件数量
     * @param privateTask 任务是否为私有
     * @param openMask 是否开启模型掩膜
     * @param serialize 任务的序列号
     * @param uploadType 上传类型
     * @param fileExtension 文件的后缀
     * @param openAITrain 是否允许团队参与AI迭代优化
     * @param modelQuality 选择的模型质量
     * @param textureQuality 选择的纹理质量
     * @param scanType 扫描类型
     */
    @SuppressLint("CheckResult")
    fun createPhotoModelFromServer(
        fileCount: Int, serialize: String = "",
        scanModelName: String, privateTask: Boolean,
        openMask: Boolean,
        fileExtension: Int,
        modelQuality: Int, textureQuality: Int,
        uploadType: Int, openAITrain: Boolean,
        isAverageBlend: Boolean, scanType:Int,mediaCount:Int,
        property: Int,
    ): Observable<EasyResponse<CreateUploadTaskResponseData>> {

        // Booleans go into the body as they are, except openMask, which becomes "ifMask" 1 for
        // true and 0 for false, as in createModelFromServer. fileCount is sent as "totalParts" and
        // mediaCount as its own key, so the two values can differ.
        val primaryParams = arrayOf(
            "totalParts" to fileCount,
            "calculateName" to scanModelName,
            "serialize" to serialize,
            "fileFormat" to fileExtension,
            "isVisibility" to privateTask,
            "uploadType" to uploadType,
            "aiTrain" to openAITrain,
            "ifMask" to if (openMask) 1 else 0,
            "modelQuality" to modelQuality,
            "textureQuality" to textureQuality,
            "scanType" to scanType,
            "mediaCount" to mediaCount,
            "isAverageBlend" to isAverageBlend,
            "property" to property,
        )

        // The timeout makes the returned Observable fail with a TimeoutException if nothing
        // arrives within 45 seconds. A stalled create request therefore ends in the subscriber's
        // error path instead of waiting indefinitely.
        return apiNew.createUploadTaskFromServer(primaryParams.buildToRequestBody(RequestBodyType.JsonData))
            .timeout(45, TimeUnit.SECONDS)
    }

    /**
     * 创建Nerf任务 这里创建任务成功后 服务器返回了上传文件使用的一些数据。
     */
    @SuppressLint("CheckResult")
    fun create3dgsPhotoModelFromServer(
        fileCount: Int, serialize: String = "",
        scanModelName: String, privateTask: Boolean,
        removeBackground: Boolean, isMesh: Boolean,
        fileExtension: Int, uploadType: Int,
        trainAi: Boolean, scanType: Int, mediaCount: Int
    ): Observable<EasyResponse<CreateUploadTaskResponseData>> {
        // The serialize goes as "taskId" and the name as "name", as the NeRF task endpoint
        // expects; the other keys are named as in createPhotoModelFromServer.
        return apiNew.createNerfTask(
            arrayOf(
                "totalParts" to fileCount,
                "taskId" to serialize,
                "name" to scanModelName,
                "isVisibility" to privateTask,
                "removeBackground" to removeBackground,
                "isMesh" to isMesh,
                "fileFormat" to fileExtension,
                "uploadType" to uploadType,
                "aiTrain" to trainAi,
                "scanType" to scanType,
                "mediaCount" to mediaCount
            ).buildToRequestBody(RequestBodyType.JsonData)
        ) .timeout(45, TimeUnit.SECONDS)
    }

    /**
     * Uses the same endpoint and 45-second timeout as createPhotoModelFromServer, but its body
     * holds only the keys listed below. property is sent as given, and privateTask goes under
     * "isVisibility".
     */
    @SuppressLint("CheckResult")
    fun createFeaturePhotoModelFromServer(
        fileCount: Int, property: Int, serialize: String = "",
        scanModelName: String, privateTask: Boolean,
        openMask: Boolean,
        fileExtension: Int,
        modelQuality: Int,textureQuality:Int,uploadType:Int,openAITrain:Boolean,isAverageBlend:Boolean,
        scanType:Int,mediaCount:Int
    ): Observable<EasyResponse<CreateUploadTaskResponseData>> {
        val parameters = arrayOf(
            "calculateName" to scanModelName,
            "totalParts" to fileCount,
            "property" to property,
            "serialize" to serialize,
            "fileFormat" to fileExtension,
            "isVisibility" to privateTask,
            "uploadType" to uploadType,
            "aiTrain" to openAITrain,
            "scanType" to scanType,
            "mediaCount" to mediaCount
        )

        return apiNew.createUploadTaskFromServer(
            parameters.buildToRequestBody(RequestBodyType.JsonData)
        )
            .timeout(45, TimeUnit.SECONDS)
    }


}
