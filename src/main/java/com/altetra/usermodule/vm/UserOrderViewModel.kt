/*
 * Holds the paged order list and exports a purchased model. The paging base class asks getDataList
 * for each page, and this class passes that page number straight to the repository. The export
 * shows a loading dialog and closes it on both success and error.
 */
package com.altetra.usermodule.vm

import android.app.Application
import com.belnovik.libcore.base.KiriBasePageViewModel
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.bean.OrderListInfo
import com.altetra.usermodule.repository.UserOrderRepository
import io.reactivex.rxjava3.core.Observable
import top.quanotra.mkbaselib.network.EasyResponse
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class UserOrderViewModel(app: Application) :
    KiriBasePageViewModel<UserOrderRepository, OrderListInfo>(app) {
    override fun autoLoadData() {}

    /**
     * Builds the request for one page of orders; the base class decides which page numbers are
     * asked for.
     */
    override fun getDataList(page: Int): Observable<EasyResponse<PageData<OrderListInfo>>> {
        return mModel.pullOrderList(page)
    }

    /**
     * The only callback is for success, so the caller hears nothing when the export fails apart
     * from the dialog closing.
     */
    fun exportModelByPurchase(
        serialize: String,
        onSuccess: (String) -> Unit
    ) {
        // The dialog is opened here and both outcome branches below close it, so neither path
        // leaves it open.
        showLoadingDialog()
        requestData(
            mModel.exportModelByPurchase(serialize),
            onDataSuccessLoaded = { it ->
                dismissLoadingDialog()
                onSuccess.invoke(it)
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    //一般在onerror执行业务 直接true
                    return {
                        dismissLoadingDialog()
                        true
                    }
                }
            }
        )
    }
}
