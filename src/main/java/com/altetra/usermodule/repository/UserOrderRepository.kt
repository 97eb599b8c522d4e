/*
 * Fetches pages of orders and requests a model export through a one-time purchase. Both are apiNew
 * calls whose Observables are returned unchanged.
 */
package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.bean.OrderListInfo


import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType

/**
 * 订单中心页面数据处理repository类
 */
class UserOrderRepository : KiriCoreRepository() {

    // 分页获取订单
    fun pullOrderList(currentPage: Int): Observable<EasyResponse<PageData<OrderListInfo>>> {
        // The first argument is fixed at 14 for every call, and only the second, currentPage,
        // comes from the caller.
        return apiNew.fetchUserOrderList(
            14,
            currentPage
        )
    }

    // 通过单次购买导出模型
    fun exportModelByPurchase(serialize: String): Observable<EasyResponse<String>> {
        // The serialize string is sent unchanged under the JSON key "serialize".
        return apiNew.requestExportModelByOnetimeBuy(
            arrayOf(
                "serialize" to serialize
            ).buildToRequestBody(RequestBodyType.JsonData)
        )
    }


}
