/*
 * Fetches one page of subscription purchase history from the inherited apiNew service as an
 * Observable of EasyResponse wrapping PageData.
 */
package com.altetra.vipmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.bean.PurchaseHistoryItem
import io.reactivex.rxjava3.core.Observable
import top.quanotra.mkbaselib.network.EasyResponse

/**
 * AlteTra 会员模块 VIP 中心数据仓库
 */
class ProCenterRepository : KiriCoreRepository() {
    /**
     * The page size is fixed at 10 and requestPage is passed through unchanged.
     */
    fun getSubscriptionRecords(requestPage: Int): Observable<EasyResponse<PageData<PurchaseHistoryItem>>> =
        apiNew.getSubscriptionRecords(10, requestPage)
}
