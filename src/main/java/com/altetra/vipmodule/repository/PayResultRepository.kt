/*
 * Wraps two calls on the inherited apiNew service, fetching review parameters through
 * getScoreParams and saving the review state, each returned as an Observable of EasyResponse.
 */
package com.altetra.vipmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.ReviewParams
import io.reactivex.rxjava3.core.Observable
import top.quanotra.mkbaselib.network.EasyResponse

/**
 * AlteTra 会员模块
 */
class PayResultRepository : KiriCoreRepository() {
    fun getReviewParams(): Observable<EasyResponse<ReviewParams>> = apiNew.getScoreParams()
    override fun saveReviewState(): Observable<EasyResponse<String>> = apiNew.saveReviewState()
}
