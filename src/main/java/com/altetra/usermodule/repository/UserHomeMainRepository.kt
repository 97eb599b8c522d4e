/*
 * Reports a click on one poster id and returns apiNew's Observable, whose body type is Unit.
 */
package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse

/**
 * 首页更多视图 repository
 */
class UserHomeMainRepository : KiriCoreRepository() {

    fun posterClick(posterId: String): Observable<EasyResponse<Unit>> {
        return apiNew.posterClick(posterId)
    }
}
