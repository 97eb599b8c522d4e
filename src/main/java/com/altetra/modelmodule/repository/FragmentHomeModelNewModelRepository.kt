/*
 * Gives callers backend calls for poster clicks, banner plans, questionnaires and multimedia
 * items, each made on the API object from getApiNew() in KiriCoreRepository. The class keeps no
 * state of its own, so its methods can be called in any order and from several places. Request
 * data reaches the API in three forms: plain path or query arguments, key-value pairs turned into
 * a body by buildToRequestBody with RequestBodyType.JsonData, or a ready-made JSON string from the
 * caller wrapped as an OkHttp body.
 */
package com.altetra.modelmodule.repository


import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.MultiMediaBean
import com.belnovik.libcore.network.bean.Question
import com.belnovik.libcore.room.bean.PosterBean

import com.belnovik.libcore.network.RequestBodyType

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody

/**
 * Each method wraps one call on the API from getApiNew() and returns the Observable
 * unsubscribed, so no request is sent until a caller subscribes.
 */
class FragmentHomeModelNewModelRepository : KiriCoreRepository() {
    fun posterClick(posterId: String): Observable<EasyResponse<Unit>> {
        return getApiNew().posterClick(posterId)
    }

    fun fetchDiscordBannerPlan(type: String): Observable<EasyResponse<List<PosterBean>>> {
        return getApiNew().fetchDiscordBannerPlan(type)
    }

    fun questionnaire(): Observable<EasyResponse<ArrayList<Question>>> {
        return getApiNew().questionnaire()
    }

    fun informationQuestionnaire(mediaId: String): Observable<EasyResponse<ArrayList<Question>>> {
        return getApiNew().informationQuestionnaire(mediaId)
    }

    fun multimediaClick(id: String): Observable<EasyResponse<String>> {
        // The id goes out twice, once as a direct argument and once inside the body under the key
        // "id", so both copies must be the same value.
        return getApiNew().multimediaClick(
            id,
            arrayOf("id" to id).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun saveInformationQuestionnaireRecord(request: String): Observable<EasyResponse<String>> {
        // OkHttp encodes the string using the UTF-8 charset named in the media type; the text is
        // sent as given, with no check that it is valid JSON.
        val body = request.toRequestBody(
            "application/json;charset=UTF-8".toMediaTypeOrNull()
        )
        return getApiNew().saveInformationQuestionnaireRecord(body)
    }

    override fun saveQuestionnaireRecord(request: String): Observable<EasyResponse<String>> {
        // Overrides the base repository's version, so calls made through a KiriCoreRepository
        // reference land here; the body is built the same way as in
        // saveInformationQuestionnaireRecord and only the endpoint differs.
        val body = request.toRequestBody(
            "application/json;charset=UTF-8".toMediaTypeOrNull()
        )
        return getApiNew().saveQuestionnaireRecord(body)
    }

    fun getMultimedia(): Observable<EasyResponse<ArrayList<MultiMediaBean>>> {
        return getApiNew().getMultimedia()
    }
}
