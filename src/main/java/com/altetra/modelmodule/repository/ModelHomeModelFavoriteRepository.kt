/*
 * Gives the favourites screen two backend calls: reporting a poster click by id and reading one
 * page of officially recommended models. Both return the API's Observable of EasyResponse
 * directly, with no state kept between calls.
 */
package com.altetra.modelmodule.repository


import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.PageOffcialModelData
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse

class ModelHomeModelFavoriteRepository : KiriCoreRepository() {
    fun posterClick(posterId: String): Observable<EasyResponse<Unit>> {
        return getApiNew().posterClick(posterId)
    }

    fun queryOfficialRecommendModelList(
        page: Int
    ): Observable<EasyResponse<PageOffcialModelData<OfficialRecommendModelInfo>>> {
        // Only the page changes between calls; the constant 14 is always passed before it.
        return getApiNew().fetchOfficialModelList(14, page)
    }
}
