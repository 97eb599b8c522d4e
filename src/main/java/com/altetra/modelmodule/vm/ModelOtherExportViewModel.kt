/*
 * Loads review parameters and saves review state through requestData. Review loading hands its
 * data to onSuccess and every failure to onFailed, which does nothing unless a callback is given.
 */
package com.altetra.modelmodule.vm

import android.app.Application
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.bean.ReviewParams
import com.altetra.modelmodule.repository.ModelOtherExportRepository
import top.quanotra.mkbaselib.network.requestData

class ModelOtherExportViewModel(app: Application) : KiriBaseViewModel<ModelOtherExportRepository>(app) {

    override fun autoLoadData() {
    }

    /**
     * 获取评价参数
     */
    fun getReviewParams(onSuccess: (ReviewParams) -> Unit, onFailed: () -> Unit = {}) {
        requestData(
            mModel.getReviewParams(),
            onDataSuccessLoaded = { data ->
                onSuccess(data)
            },
            innerDealExceptionProcessor = OtherReviewParamsErrorProcessor(onFailed)
        )
    }

    /**
     * 保存评价状态
     */
    fun saveReviewState() {
        // The save runs without a progress indicator. Its data callback and its processor take no
        // action, so the caller never learns the outcome.
        requestData(
            mModel.saveReviewState(),
            isShowProgressIndicator = false,
            onDataSuccessLoaded = {},
            innerDealExceptionProcessor = SaveReviewStateProcessor()
        )
    }
}
