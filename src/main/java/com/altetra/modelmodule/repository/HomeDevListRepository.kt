/*
 * Lists, deletes and looks up NeRF tasks and single models on the backend through getApiNew(),
 * without filtering or converting what comes back. The list calls take a page number and a page
 * size from the caller and always pass the constant 14 beside them. The class has no fields, so
 * each method stands alone.
 */
package com.altetra.modelmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.network.bean.NerfInfo

import com.belnovik.libcore.network.RequestBodyType

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody

class HomeDevListRepository : KiriCoreRepository() {
    fun pullNerfList(
        page: Int,
        pageSize: Int
    ): Observable<EasyResponse<PageData<NerfInfo>>> {
        // Same request as the named overload below, with an empty string in place of a name.
        return getApiNew().pullNerfList("", 14, page, pageSize)
    }

    fun pullNerfList(
        page: Int,
        name: String,
        pageSize: Int
    ): Observable<EasyResponse<PageData<NerfInfo>>> {
        // The parameter order here is page, name, pageSize, while the API takes name first, so
        // callers passing positional arguments must follow this method's order.
        return getApiNew().pullNerfList(
            name,
            14,
            page,
            pageSize
        )
    }

    fun deleteNerfByTaskId(ids: List<String>): Observable<EasyResponse<String>> {
        // The whole list goes into the body under "taskIds"; an empty list is sent as it is, since
        // nothing here checks its size.
        return getApiNew().deleteNerfByTaskIds(
            arrayOf("taskIds" to ids).buildToRequestBody(RequestBodyType.JsonData)
        )
    }

    fun deleteAllNerf(): Observable<EasyResponse<Boolean>> {
        return getApiNew().deleteAllNerf()
    }

    fun pullNerfListLikes(page: Int, pageSize: Int): Observable<EasyResponse<PageData<NerfInfo>>> {
        // Matches the unnamed pullNerfList call except for the trailing 1 passed to the likes
        // endpoint.
        return getApiNew().pullNerfListLikes("", 14, page, pageSize, 1)
    }

    fun getSingleModelInfo(serialize: String): Observable<EasyResponse<ModelTaskInfo>> {
        return getApiNew().getSingleModelInfo(serialize)
    }
}
