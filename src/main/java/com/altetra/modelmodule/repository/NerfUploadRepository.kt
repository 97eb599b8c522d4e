package com.altetra.modelmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.network.bean.CreateNerfTaskResponseData

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse

class NerfUploadRepository : KiriCoreRepository() {

    /**
     * An empty projectName leaves the "name" key out of the body entirely. taskId and fileName are
     * always sent, with taskId going as an empty string when no value is given.
     */
    fun createNerfTask(
        taskId: String = "", fileName: String, projectName: String
    ): Observable<EasyResponse<CreateNerfTaskResponseData>> = getApiNew().createNerfTask(
        // The project name is only sent when one was given
        if (projectName.isEmpty())
            arrayOf(
                "taskId" to taskId,
                "fileName" to fileName
            ).buildToRequestBody(RequestBodyType.JsonData)
        else
            arrayOf(
                "taskId" to taskId,
                "fileName" to fileName,
                "name" to projectName,
            ).buildToRequestBody(RequestBodyType.JsonData)
    )

    /**
     * taskId is passed as a plain call argument rather than in a JSON body.
     */
    fun notifyNerfUploadDone(taskId: String): Observable<EasyResponse<String>> =
        getApiNew().notifyNerfUploadDone(taskId)

}
