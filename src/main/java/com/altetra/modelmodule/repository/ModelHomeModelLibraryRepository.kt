package com.altetra.modelmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.bean.ModelProperties
import com.belnovik.libcore.network.bean.ModelTaskInfo

import j5.RequestBodyType
import j5.RequestBodyUtils

import sb.RxObservable

import top.quanotra.mkbaselib.network.EasyResponse

class ModelHomeModelLibraryRepository : KiriCoreRepository() {
    /**
     * type is fixed to 14, and no page size is passed.
     */
    fun pullTaskList(page: Int): RxObservable<EasyResponse<PageData<ModelTaskInfo>>> {
        return getApiNew().fetchUserModelList(type = 14, page = page)
    }
    /**
     * Same query as pullTaskList with likes fixed to 1.
     */
    fun pullTaskListLikes(page: Int): RxObservable<EasyResponse<PageData<ModelTaskInfo>>>{
        return getApiNew().fetchUserModelListLikes(type = 14, page = page, likes = 1)
    }
    fun getModelProperties(serialize: String): RxObservable<EasyResponse<ModelProperties>> {
        return getApiNew().fetchModelProperties(serialize)
    }

    /**
     * Calls fetchSingleModelInfo, which is a different API method from the getSingleModelInfo used
     * in HomeDevListRepository.
     */
    fun getSingleModelInfo(serialize: String): RxObservable<EasyResponse<ModelTaskInfo>> {
        return getApiNew().fetchSingleModelInfo(serialize)
    }

    /**
     * The serializes go out as a JSON array under "serializes". An empty list still sends an empty
     * array.
     */
    fun deleteModelsBySerialize(serializes: List<String>): RxObservable<EasyResponse<String>> {
        return getApiNew().deleteModelsByModelSerialize(RequestBodyUtils.createJsonBody(
            arrayOf("serializes" to serializes),
            RequestBodyType.JsonData
        ))
    }

    /*
    *  deleteAllModel
    * */
    fun deleteAllModels(): RxObservable<EasyResponse<Boolean>> {
        return getApiNew().deleteAllModels()
    }
}
