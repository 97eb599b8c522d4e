/*
 * Drives a paged search over model tasks, and also handles lookup of a single model, deletion and
 * reading of local drafts. getDataList, overridden from the paging base, sends the current
 * searchText with each page number. Set searchText before a page load, or that page will use the
 * old query. A single lookup shows a loading dialog, which success or a general error dismisses.
 * Network errors also flip the default event to the error view.
 */
package com.altetra.modelmodule.vm

import android.app.Application
import android.util.Log

import com.belnovik.libcore.base.KiriBasePageViewModel
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.altetra.modelmodule.repository.ModelSearchRepository

import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class ModelSearchResultViewModel(app: Application) : KiriBasePageViewModel<ModelSearchRepository, ModelTaskInfo>(app) {

    override fun autoLoadData() {
    }

    /**
     * The query used by every page request. It is empty until a caller sets it.
     */
    var searchText = ""

    fun getSingleModelInfo(serialize: String, onSuccess: (ModelTaskInfo) -> Unit) {
        showLoadingDialog()
        // Success dismisses the dialog before it hands the result to onSuccess.
        requestData(mModel.getSingleModelInfo(serialize), onDataSuccessLoaded = {
            dismissLoadingDialog()
            onSuccess.invoke(it)
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            // Posts true to changeViewToErrorEvent so the screen can switch to its error state.
            override fun onNetworkError(): (e: Throwable) -> Boolean = {
                defaultEvent.changeViewToErrorEvent.postValue(true)
                true
            }

            override fun onErrorAll(): (e: Throwable) -> Boolean = {
                dismissLoadingDialog()
                true
            }
        })
    }

    override fun getDataList(pageNum: Int) = mModel.pullTaskList(searchText, pageNum)

    fun getDataListDev() {
    }

    /**
     * Reads only the drafts of the user whose email UserInfoHelper gives back at the time of the
     * call.
     */
    fun getDataListDraft(): MutableList<LocalPhotoParamsEntity> {
        // 查询当前用户的草稿箱任务
        val localDraftRecords =
            ModelDealHelperNew.queryUserCurrentDraftList(UserInfoHelper.getUserInfo().email)
        // Logs each draft's path MD5, with one separator line per draft.
        for (localPhotoParamsEntity in localDraftRecords) {
            Log.d(TAG, "loadDataFromLocalDB: ----------------------- ")
            Log.d(TAG, "loadDataFromLocalDB: ${localPhotoParamsEntity.pathMD5}")
        }
        return localDraftRecords as MutableList<LocalPhotoParamsEntity>
    }

    fun deleteModel(serialize: String, onSuccess: () -> Unit) {
        // The single serialize is wrapped in a one-element list for the batch-delete call.
        // DeleteModelErrorProcessor runs onSuccess on an empty response as well.
        requestData(
            mModel.deleteModelsBySerializes(listOf(serialize)),
            onDataSuccessLoaded = { onSuccess() },
            innerDealExceptionProcessor = DeleteModelErrorProcessor(onSuccess)
        )
    }
}
