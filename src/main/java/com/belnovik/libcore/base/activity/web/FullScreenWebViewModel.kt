/*
 * Drives a paged list of model tasks plus detail and delete actions for the full-screen web
 * screen. pullTaskList keeps the current page in tmpIndexPage and the hasMoreData flag, calls
 * FullScreenWebRepository through mModel, and reports results through MKLiveData events the view
 * observes, while PullTaskErrorHandler posts the same end events on failure. The detail and delete
 * methods report through caller-supplied callbacks instead, and close the loading dialog in every
 * outcome they handle.
 */
package com.belnovik.libcore.base.activity.web

import android.app.Application

import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.bean.ModelTaskInfo

import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

@Suppress("unused")
class FullScreenWebViewModel(
    app: Application,
) : KiriBaseViewModel<FullScreenWebRepository>(app) {
    /**
     * 1-based page last requested, advanced before each load-more request and reset to 1 on
     * refresh.
     */
    private var tmpIndexPage: Int = 1

    /**
     * Intentionally empty, so the list loads only when the view calls pullTaskList.
     */
    override fun autoLoadData() {

    }

    var dataLoadedMoreEvent = MKLiveData<List<ModelTaskInfo>>()
    var dataLoadedRefreshEvent = MKLiveData<List<ModelTaskInfo>>()
    var refreshEndEvent = MKLiveData<Boolean>()
    var loadMoreEndEvent = MKLiveData<Boolean>()
    var loadMoreFinishedEvent = MKLiveData<Boolean>()
    /**
     * Cleared when a page returns fewer than 14 records; while false, load-more calls post
     * loadMoreEndEvent and return without a request, and only a refresh sets it again.
     */
    var hasMoreData = true

    fun pullTaskList(
        refresh: Boolean,
    ) {
        if (!hasMoreData && !refresh) {
            loadMoreEndEvent.postValue(true)
            return
        }
        // Example: a refresh requests page 1, the next two load-more calls request pages 2 and 3,
        // and another refresh starts again from page 1.
        if (!refresh) tmpIndexPage += 1 else {
            hasMoreData = true
            tmpIndexPage = 1
        }
        requestData(
            mModel.pullTaskList(tmpIndexPage),
            innerDealExceptionProcessor = PullTaskErrorHandler(refresh, this),
            onDataSuccessLoaded = {
                if (refresh) refreshEndEvent.postValue(true) else loadMoreEndEvent.postValue(true)
                val dataList = it.records
                // A page shorter than the requested page size means there is nothing more to load
                if (dataList.size < 14) {
                    hasMoreData = false
                    loadMoreFinishedEvent.postValue(true)
                    loadMoreEndEvent.postValue(true)
                }
                if (refresh) dataLoadedRefreshEvent.postValue(dataList) else {
                    dataLoadedMoreEvent.postValue(dataList)
                    loadMoreEndEvent.postValue(true)
                }
            }
        )
    }

    /**
     * The fetched info reaches the caller only through onSuccess; on any error, only the loading
     * dialog is closed and onSuccess is never called.
     */
    fun getSingleModelInfo(serialize: String, onSuccess: (ModelTaskInfo) -> Unit) {
        requestData(
            mModel.getSingleModelInfo(serialize),
            onDataSuccessLoaded = { info ->
                dismissLoadingDialog()
                onSuccess.invoke(info)
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    true
                }
            }
        )
    }

    fun prepareDeleteModels(deleteIds: ArrayList<String>, onSuccessWhileDeleteModelTask: () -> Unit) {
        requestData(
            mModel.deleteModelsBySerialize(deleteIds),
            true,
            {
                dismissLoadingDialog()
                onSuccessWhileDeleteModelTask.invoke()
            },
            object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    true
                }

                // An empty response counts as a completed delete, so the same callback runs as for
                // a response with data.
                override fun emptyData(): () -> Boolean = {
                    dismissLoadingDialog()
                    onSuccessWhileDeleteModelTask.invoke()
                    true
                }
            }
        )
    }

    /**
     * Deletes one model by sending a one-element list through the same repository call as
     * prepareDeleteModels.
     */
    fun deleteModel(serialize: String, onSuccess: () -> Unit) {
        requestData(
            mModel.deleteModelsBySerialize(listOf(serialize)),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccess.invoke()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    true
                }

                override fun emptyData(): () -> Boolean = {
                    dismissLoadingDialog()
                    onSuccess.invoke()
                    true
                }
            }
        )
    }

    /**
     * Sends no id list; both data and empty responses count as success, while errors only close
     * the dialog.
     */
    fun deleteAllModel(onSuccessWhileDeleteModelTask: () -> Unit) {
        requestData(
            mModel.deleteAllModels(),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccessWhileDeleteModelTask.invoke()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    true
                }

                override fun emptyData(): () -> Boolean = {
                    dismissLoadingDialog()
                    onSuccessWhileDeleteModelTask.invoke()
                    true
                }
            }
        )
    }

}
