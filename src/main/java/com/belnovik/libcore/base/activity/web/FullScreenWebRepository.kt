package com.belnovik.libcore.base.activity.web

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.bean.ModelTaskInfo

import requestbody.RequestBodyFactory
import requestbody.RequestBodyType

import rx.RxObservable

import top.quanotra.mkbaselib.network.EasyResponse

@Suppress("unused")
class FullScreenWebRepository : KiriCoreRepository() {
    fun deleteAllModels(): RxObservable<EasyResponse<Boolean>> {
        return getApiNew().deleteAllModels()
    }

    /**
     * Sends the list as a JSON body under the key "serializes".
     */
    fun deleteModelsBySerialize(serializes: List<String>): RxObservable<EasyResponse<String>> {
        return getApiNew().deleteModelsByModelSerialize(
            RequestBodyFactory.create(
                arrayOf("serializes" to serializes),
                RequestBodyType.JsonData
            )
        )
    }

    fun getSingleModelInfo(serialize: String): RxObservable<EasyResponse<ModelTaskInfo>> {
        return getApiNew().fetchSingleModelInfo(serialize)
    }

    /**
     * pageSize 14 must match the 14 that FullScreenWebViewModel.pullTaskList uses to detect the
     * last page; a larger page size here would end paging too early.
     */
    fun pullTaskList(indexPage: Int): RxObservable<EasyResponse<PageData<ModelTaskInfo>>> {
        return getApiNew().fetch3DGSModelListDefaults(pageSize = 14, pageIndex = indexPage, type = 2)
    }

}
