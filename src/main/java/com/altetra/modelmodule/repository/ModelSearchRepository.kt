package com.altetra.modelmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.bean.ModelTaskInfo

import requestbody.RequestBodyBuilder
import requestbody.RequestBodyType

import sb.i0_2

import top.quanotra.mkbaselib.network.EasyResponse

class ModelSearchRepository : KiriCoreRepository() {

    fun pullTaskList(
        searchContent: String,
        page: Int,
    ): i0_2<EasyResponse<PageData<ModelTaskInfo>>> {
        // Page size is fixed at 14, so only searchContent and page vary between calls.
        return apiNew.fetchUserModelList(  searchContent,14, page)
    }

    /**
     * All serializes go in one JSON array under "serializes", so a whole batch is deleted by a
     * single request.
     */
    fun deleteModelsBySerializes(serializes: List<String>): i0_2<EasyResponse<String>> {
        return apiNew.deleteModelsByModelSerialize(
            RequestBodyBuilder.build(
                "serializes" to serializes,
                type = RequestBodyType.JsonData
            )
        )
    }

    fun getSingleModelInfo(serialize: String): i0_2<EasyResponse<ModelTaskInfo>> {
          return apiNew.fetchSingleModelInfo(serialize)
    }
}
