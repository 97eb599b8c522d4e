package com.altetra.modelmodule.repository

import ad.UnitValue

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.PageOffcialModelData
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo

import sb.RxObservable

import top.quanotra.mkbaselib.network.EasyResponse

class ModelHomeModelFavoriteRepository : KiriCoreRepository() {
    fun posterClick(posterId: String): RxObservable<EasyResponse<UnitValue>> {
        return getApiNew().posterClick(posterId)
    }

    fun queryOfficialRecommendModelList(
        page: Int
    ): RxObservable<EasyResponse<PageOffcialModelData<OfficialRecommendModelInfo>>> {
        // Passes type 14 and page by position. No page size is sent.
        return getApiNew().fetchOfficialModelList(14, page)
    }
}
