/*
 * Fetches review parameters and saves a review state through the repository. Both calls go through
 * requestData with an error processor. A failed fetch reaches the caller's onFailed callback,
 * while a failed save triggers no callback.
 */
package com.altetra.vipmodule.vm

import android.app.Application
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.bean.ReviewParams
import com.altetra.vipmodule.repository.PayResultRepository
import top.quanotra.mkbaselib.network.requestData

class PayResultViewModel(app: Application) : KiriBaseViewModel<PayResultRepository>(app) {

    /**
     * Left empty, so nothing is requested until a caller invokes one of the methods below.
     */
    override fun autoLoadData() {
    }

    /**
     * onSuccess runs with the loaded ReviewParams as its receiver, and onFailed defaults to a
     * no-op.
     */
    fun getReviewParams(onSuccess: ReviewParams.() -> Unit, onFailed: () -> Unit = {}) {
        requestData(
            mModel.getReviewParams(),
            onDataSuccessLoaded = onSuccess,
            innerDealExceptionProcessor = RetryOnErrorProcessor(onFailed)
        )
    }

    fun saveReviewState() {
        requestData(
            mModel.saveReviewState(),
            onDataSuccessLoaded = {},
            innerDealExceptionProcessor = SilentErrorProcessor()
        )
    }

}
