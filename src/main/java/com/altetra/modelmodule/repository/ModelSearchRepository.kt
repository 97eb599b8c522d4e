/*
 * Fetches pages of the user's model tasks filtered by search text, fetches one task by serialize,
 * and deletes several tasks in one request. Each method returns the apiNew Observable unchanged
 * for the caller to subscribe to.
 */
package com.altetra.modelmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.bean.ModelTaskInfo

import com.belnovik.libcore.network.RequestBodyType

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody

class ModelSearchRepository : KiriCoreRepository() {

    fun pullTaskList(
        searchContent: String,
        page: Int,
    ): Observable<EasyResponse<PageData<ModelTaskInfo>>> {
        return apiNew.fetchUserModelList(  searchContent,14, page)
    }

    /**
     * All serializes go in one JSON body under "serializes", so a whole selection is deleted by a
     * single request. The list is sent as given, whether it is empty or holds duplicates.
     */
    fun deleteModelsBySerializes(serializes: List<String>): Observable<EasyResponse<String>> {
        return apiNew.deleteModelsByModelSerialize(
            arrayOf(
                "serializes" to serializes
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun getSingleModelInfo(serialize: String): Observable<EasyResponse<ModelTaskInfo>> {
          return apiNew.fetchSingleModelInfo(serialize)
    }
}
