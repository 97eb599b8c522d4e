/*
 * Thin data layer for the full-screen web screen: each method forwards to getApiNew() and returns
 * its Observable unchanged, leaving subscription and error handling to the caller.
 */
package com.belnovik.libcore.base.activity.web

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.bean.ModelTaskInfo

import com.belnovik.libcore.network.RequestBodyType

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody

@Suppress("unused")
class FullScreenWebRepository : KiriCoreRepository() {
    fun deleteAllModels(): Observable<EasyResponse<Boolean>> {
        return getApiNew().deleteAllModels()
    }

    fun deleteModelsBySerialize(serializes: List<String>): Observable<EasyResponse<String>> {
        // The ids are sent as a JSON body whose single key, serializes, maps to the given list.
        return getApiNew().deleteModelsByModelSerialize(
            arrayOf("serializes" to serializes).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun getSingleModelInfo(serialize: String): Observable<EasyResponse<ModelTaskInfo>> {
        return getApiNew().fetchSingleModelInfo(serialize)
    }

    fun pullTaskList(indexPage: Int): Observable<EasyResponse<PageData<ModelTaskInfo>>> {
        // Requests page indexPage with 14 records per page; FullScreenWebViewModel treats fewer
        // than 14 records as the last page, so both numbers must change together.
        return getApiNew().fetch3DGSModelList("", 14, indexPage, 2)
    }

}
