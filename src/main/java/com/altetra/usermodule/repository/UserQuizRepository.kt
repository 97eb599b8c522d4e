package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse

/**
 * This takes no input and forwards the coupon request unchanged.
 */
class UserQuizRepository : KiriCoreRepository() {

    /**
     * Request the coupons granted after the quiz is completed
     */
    fun afterQuizCompletedRequireGetCoupons(): Observable<EasyResponse<String>> =
            apiNew.fetchQuizCompletedCoupons()

}
