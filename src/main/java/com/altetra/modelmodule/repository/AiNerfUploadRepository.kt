/*
 * Builds JSON request bodies for upload, model-creation and model-info calls, and hands each one
 * straight to an apiNew endpoint, returning that endpoint's result unchanged. Methods that send
 * data turn their arguments into key/value pairs and serialize them with buildToRequestBody as
 * JSON data. The tag, file-format and review-parameter methods send no body. No state is kept
 * between calls.
 */
package com.altetra.modelmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.network.TaskModelQuality
import com.belnovik.libcore.network.TaskModelTextureQuality

class AiNerfUploadRepository : KiriCoreRepository() {

    /**
     * Boolean fields such as isVisibility go into the body as JSON booleans, unlike the 1/0 flags
     * used by createModelFromServer.
     */
    fun createAiNerfTask(
        taskId: String = "",
        fileName: String = "",
        calculateName: String = "",
        serialize: String = "",
        fileFormat: Int = 0,
        tagId: String = "",
        isVisibility: Boolean = true,
        uploadType: Int = 4,
        duration: Int = 0,
    ) = apiNew.createAiNerfTask(
        arrayOf(
            "fileName" to fileName,
            "calculateName" to calculateName,
            "serialize" to serialize,
            "fileFormat" to fileFormat,
            "tagId" to tagId,
            "isVisibility" to isVisibility,
            "uploadType" to uploadType,
            "duration" to duration,
        ).buildToRequestBody(RequestBodyType.JsonData)
    )

    fun notifyAiNerfUploadDone(taskId: String) = apiNew.notifyNerfUploadDone(
        arrayOf("taskId" to taskId).buildToRequestBody(RequestBodyType.JsonData)
    )

    /**
     * Like notifyAiNerfUploadDone, this call wraps the id in a JSON body, but it reports to the
     * model task finish endpoint.
     */
    fun modelImageUploadDone(serialize: String) = apiNew.notifyServerTaskUploadSuccess(
        arrayOf("serialize" to serialize).buildToRequestBody(RequestBodyType.JsonData)
    )

    /**
     * The body renames modelName to calculateName and label to tagId. It turns ifMask and
     * ifSmoothMesh into 1 for true and 0 for false. It adds fixed accuracy, dmQuality and
     * smoothStrength values that the caller cannot set. The modelQuality and textureQuality
     * objects are placed into the JSON as given.
     */
    fun createModelFromServer(
        serialize: String = "",
        modelName: String,
        label: Int,
        isVisibility: Boolean,
        ifMask: Boolean,
        ifSmoothMesh: Boolean = false,
        storeForReprocess: Boolean,
        fileFormatId: Int,
        modelQuality: TaskModelQuality,
        textureQuality: TaskModelTextureQuality,
        fileNames: List<String>,
        coverSize: Long,
        uploadType: Int,
    ) = apiNew.createUploadTaskFromServer(
        arrayOf(
            "serialize" to serialize,
            "calculateName" to modelName,
            "tagId" to label,
            "isVisibility" to isVisibility,
            "accuracy" to 1,
            "dmQuality" to 2,
            "ifMask" to if (ifMask) 1 else 0,
            "ifSmoothMesh" to if (ifSmoothMesh) 1 else 0,
            "smoothStrength" to 3.0f,
            "fileFormat" to fileFormatId,
            "modelQuality" to modelQuality,
            "textureQuality" to textureQuality,
            "fileNames" to fileNames,
            "coverSize" to coverSize,
            "ifExportPly" to 0, // 此处固定不导出ply文件
            "uploadType" to uploadType,
        ).buildToRequestBody(RequestBodyType.JsonData)
    )

    fun modelTagList() = apiNew.fetchModelTagList()

    fun modelFileFormatList() = apiNew.fetchModelFileFormatList()

    /**
     * The new model name is sent under the key name, together with serialize and tagId in one
     * body.
     */
    fun updateModelInfo(serialize: String, modelName: String, tagId: Int) =
        apiNew.changeModelNameAndTagEt(
            arrayOf(
                "serialize" to serialize,
                "name" to modelName,
                "tagId" to tagId,
            ).buildToRequestBody(RequestBodyType.JsonData)
        )

    /**
     * This makes the same score-parameter call as ModelOtherExportRepository.getReviewParams.
     */
    fun getReviewParams() = apiNew.getScoreParams()
}
