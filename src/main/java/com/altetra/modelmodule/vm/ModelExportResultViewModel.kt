/*
 * Issues the export screen's requests through requestData, pairing each call on mModel with
 * callbacks and processors for the empty, error and network cases. The export-link lookup saves
 * its result in devNerfExportLink, and DevNerfLinkProcessor reads that value when a response has
 * no data. That processor therefore relies on an earlier successful getDevNerfExportLink.
 */
package com.altetra.modelmodule.vm

import android.app.Application
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.bean.ReviewParams
import com.altetra.modelmodule.repository.ModelExportRepository
import top.quanotra.mkbaselib.network.requestData

class ModelExportResultViewModel(app: Application) : KiriBaseViewModel<ModelExportRepository>(app) {
    /**
     * Only a successful getDevNerfExportLink writes this value; other classes can read it but not
     * set it.
     */
    var devNerfExportLink: String = ""
        private set

    override fun autoLoadData() {

    }

    //发送到用户邮箱
    fun exportModelToUserEmail(
        exportType: Int,
        path: String,
        email: String,
        serialize: String,
        failed: () -> Unit,
        success: () -> Unit
    ) {
        // success runs for returned data and for empty data; failed runs for any error and for
        // result code 3009.
        requestData(
            mModel.exportModelToUserEmail(exportType, path, email, serialize),
            onDataSuccessLoaded = { success.invoke() },
            innerDealExceptionProcessor = ExportEmailResultProcessor(success, failed),
            selfDealProcessor = ExportLimitCodeProcessor(failed)
        )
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
            innerDealExceptionProcessor = ModelExportReviewParamsErrorProcessor(onFailed)
        )
    }

    fun sendDevNerfExportLinkToEmail(exportLink: String, projectName: String, email: String, onSuccess: () -> Unit, onError: () -> Unit) {
        requestData(
            mModel.sendDevNerfExportLinkToEmail(exportLink, projectName, email),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                onSuccess()
            },
            innerDealExceptionProcessor = SendLinkEmailProcessor(onSuccess, this, onError),
        )
    }

    /**
     * 获取导出下载链接
     */
    fun getDevNerfExportLink(taskId: String, onSuccess: (String) -> Unit, onError: () -> Unit) {
        // The link is stored before onSuccess runs, so the empty-data path can reuse it later.
        requestData(
            mModel.getDevNerfExportLink(taskId),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = { data ->
                devNerfExportLink = data
                onSuccess(data)
            },
            innerDealExceptionProcessor = DevNerfLinkProcessor(onSuccess, this, onError),
        )
    }
}
