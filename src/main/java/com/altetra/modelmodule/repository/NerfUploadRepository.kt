package com.altetra.modelmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.helper.AWSImageUploadVideoHelperR2
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse

class NerfUploadRepository : KiriCoreRepository() {

    /**
     * An empty projectName leaves the "name" key out of the body entirely. taskId and totalParts are
     * always sent, with taskId going as an empty string when no value is given.
     */
    fun createNerfTask(
        taskId: String = "", totalParts: Int, projectName: String
    ): Observable<EasyResponse<CreateUploadTaskResponseData>> = getApiNew().createNerfTask(
        // The project name is only sent when one was given
        if (projectName.isEmpty())
            arrayOf(
                "taskId" to taskId,
                "totalParts" to totalParts
            ).buildToRequestBody(RequestBodyType.JsonData)
        else
            arrayOf(
                "taskId" to taskId,
                "totalParts" to totalParts,
                "name" to projectName,
            ).buildToRequestBody(RequestBodyType.JsonData)
    )

    /**
     * The same v2 finish body (serialize, path, uploadId, completedEtag) as the 3DGS upload.
     */
    fun notifyNerfUploadDone(
        task: CreateUploadTaskResponseData, parts: List<AWSImageUploadVideoHelperR2.CompletedPart>
    ): Observable<EasyResponse<String>> =
        Upload3DGSRepository().notify3dgsUploadDone(task.serialize, task.path, task.uploadId, parts)

}
