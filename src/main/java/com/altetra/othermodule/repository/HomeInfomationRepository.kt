/*
 * Thin repository that forwards each call to the inherited apiNew client and only builds request
 * bodies where an endpoint needs one. Results are returned as apiNew produces them, so callers
 * decide how and when to run them.
 */
package com.altetra.othermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType


class HomeInfomationRepository : KiriCoreRepository() {
    fun fetchDiscordBannerPlan(type: String) =
        apiNew.fetchDiscordBannerPlan(type)

    fun getMultimedia() =
        apiNew.getMultimedia()

    fun informationQuestionnaire(mediaId: String) =
        apiNew.informationQuestionnaire(mediaId)

    /**
     * The id is sent twice: as the first argument and inside a JSON-type body built from the
     * single pair "id" to id.
     */
    fun multimediaClick(id: String) =
        apiNew.multimediaClick(
            id,
            arrayOf("id" to id).buildToRequestBody(RequestBodyType.JsonData)
        )

    fun posterClick(posterId: String) =
        apiNew.posterClick(posterId)

    fun questionnaire() =
        apiNew.questionnaire()

    /**
     * The caller passes an already serialized JSON string, which is wrapped unchanged as a UTF-8
     * JSON body; nothing here checks that it is valid JSON.
     */
    fun saveInformationQuestionnaireRecord(request: String) =
        request.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
            .let { requestBody ->
                apiNew.saveInformationQuestionnaireRecord(requestBody)
            }

    /**
     * Overrides the base repository's method with the same string-to-JSON-body wrapping, sent to
     * the non-information endpoint.
     */
    override fun saveQuestionnaireRecord(request: String) =
        request.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
            .let { requestBody ->
                apiNew.saveQuestionnaireRecord(requestBody)
            }
}
