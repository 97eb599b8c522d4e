/*
 * Reads and deletes the user's own models: paged lists, the liked list, single model info and
 * properties, and deletion by serialize or of every model. Calls go straight to getApiNew() and
 * return its Observable of EasyResponse unchanged, so paging state lives with the caller.
 */
package com.altetra.modelmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.bean.ModelProperties
import com.belnovik.libcore.network.bean.ModelTaskInfo

import com.belnovik.libcore.network.RequestBodyType

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody

class ModelHomeModelLibraryRepository : KiriCoreRepository() {
    /**
     * The page size is fixed to 14.
     */
    fun pullTaskList(page: Int): Observable<EasyResponse<PageData<ModelTaskInfo>>> {
        return getApiNew().fetchUserModelList("", 14, page)
    }
    fun pullTaskListLikes(page: Int): Observable<EasyResponse<PageData<ModelTaskInfo>>>{
        // Same as pullTaskList except for the trailing 1 passed to the likes endpoint.
        return getApiNew().fetchUserModelListLikes("", 14, page, 1)
    }
    fun getModelProperties(serialize: String): Observable<EasyResponse<ModelProperties>> {
        return getApiNew().fetchModelProperties(serialize)
    }

    fun getSingleModelInfo(serialize: String): Observable<EasyResponse<ModelTaskInfo>> {
        return getApiNew().fetchSingleModelInfo(serialize)
    }

    fun deleteModelsBySerialize(serializes: List<String>): Observable<EasyResponse<String>> {
        // The serializes are sent under the key "serializes"; an empty list is not filtered out
        // here.
        return getApiNew().deleteModelsByModelSerialize(arrayOf("serializes" to serializes).buildToRequestBody(RequestBodyType.JsonData))
    }

    /*
    *  deleteAllModel
    * */
    fun deleteAllModels(): Observable<EasyResponse<Boolean>> {
        // Takes no ids, so one subscription asks the backend to remove every model; nothing here
        // asks the user to confirm.
        return getApiNew().deleteAllModels()
    }
}
