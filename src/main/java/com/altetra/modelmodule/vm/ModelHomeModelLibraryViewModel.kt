/*
 * Loads two paged lists of model tasks, the full task list and a liked list, and also fetches,
 * scores and deletes single models, all through repository calls passed to requestData. Each list
 * has its own page counter and more-data flag. A refresh resets the list to page 1, while
 * load-more moves one page ahead and moves back if that request fails. List results and
 * end-of-load signals go out through the MKLiveData fields via postValue. The single-model and
 * delete methods report through callbacks supplied by the caller.
 */
package com.altetra.modelmodule.vm

import android.app.Application

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.bean.ModelProperties
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.altetra.modelmodule.repository.ModelHomeModelLibraryRepository

import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

import com.altetra.modelmodule.fragment.newFragments.LoadingDialogController

class ModelHomeModelLibraryViewModel(app: Application) :
    KiriBaseViewModel<ModelHomeModelLibraryRepository>(app) {

    /**
     * Page number of the last task-list request. It starts at 1, is reset to 1 by a refresh, is
     * raised before each load-more, and is lowered again when that load-more fails.
     */
    private var tmpIndexPage = 1
    var dataLoadedMoreEvent = MKLiveData<List<ModelTaskInfo>>()
    var dataLoadedRefreshEvent = MKLiveData<List<ModelTaskInfo>>()
    var refreshEndEvent = MKLiveData<Boolean>()            //刷新完成
    var netErrorEvent = MKLiveData<Boolean>()              //网络异常
    var loadMoreEndEvent = MKLiveData<Boolean>()           //加载更多完成
    var loadMoreFinishedEvent = MKLiveData<Boolean>()      //加载完最后一页
    /**
     * Cleared when a page comes back with fewer than 14 records. Only a refresh sets it back to
     * true, so until then load-more calls return early without a request.
     */
    var hasMoreData = true                                 //标记是否能继续加载更多
    var totalEvent = MKLiveData<Int>()                     //数据总条数

    /**
     * Page counter for the liked list. It follows the same rules as tmpIndexPage but is kept
     * separate, so paging one list never moves the other.
     */
    private var tmpIndexPageLikes = 1
    var dataLoadedMoreEventLikes = MKLiveData<List<ModelTaskInfo>>()
    var dataLoadedRefreshEventLikes = MKLiveData<List<ModelTaskInfo>>()
    var refreshEndEventLikes = MKLiveData<Boolean>()            //刷新完成
    var netErrorEventLikes = MKLiveData<Boolean>()              //网络异常
    var loadMoreEndEventLikes = MKLiveData<Boolean>()           //加载更多完成
    var loadMoreFinishedEventLikes = MKLiveData<Boolean>()      //加载完最后一页
    /**
     * Liked-list version of hasMoreData. Only pullTaskListLikes reads or writes it.
     */
    var hasMoreDataLikes = true                                 //标记是否能继续加载更多
    var totalEventLikes = MKLiveData<Int>()                     //数据总条数

    /**
     * No loading is started here; the lists are fetched only when pullTaskList or
     * pullTaskListLikes is called.
     */
    override fun autoLoadData() {

    }

    fun pullTaskList(isRefresh: Boolean) {
        // The loading flag is set first, and every shown exit path clears it: the early return,
        // the success callback and both error handlers.
        LoadingDialogController.loading = true

        // A load-more after the last page sends only the end signal. A refresh always goes ahead,
        // even when hasMoreData is false.
        if (!hasMoreData && !isRefresh) {
            loadMoreEndEvent.postValue(true)
            LoadingDialogController.loading = false
            return
        }
        if (!isRefresh) {
            ++tmpIndexPage
        } else {
            hasMoreData = true
            tmpIndexPage = 1
        }

        // The page is captured at call time so the error handlers can tell whether another call
        // has moved tmpIndexPage since this request was made.
        val requestPage = tmpIndexPage
        requestData(
            mModel.pullTaskList(tmpIndexPage),
            onDataSuccessLoaded = { list ->
                LoadingDialogController.loading = false
                if (isRefresh) {
                    // The end event matches the kind of request, so the refresh or load-more
                    // indicator that started this call is the one that gets closed.
                    refreshEndEvent.postValue(true)
                } else {
                    loadMoreEndEvent.postValue(true)
                }
                totalEvent.postValue(list.total)
                val recordList = list.records
                if (recordList.size < 14) {
                    //返回的数据比较少时，默认显示加载完成
                    hasMoreData = false
                    // A short page marks the end of the list. For example, 10 records is fewer
                    // than 14, so hasMoreData becomes false and the finished event is posted; a
                    // full page of 14 or more leaves paging open.
                    loadMoreFinishedEvent.postValue(true)
                    loadMoreEndEvent.postValue(true)
                }
                if (isRefresh) {
                    // On refresh the records replace the list; on load-more they go out through
                    // dataLoadedMoreEvent to be added to it.
                    dataLoadedRefreshEvent.postValue(recordList)
                } else {
                    dataLoadedMoreEvent.postValue(recordList)
                    loadMoreEndEvent.postValue(true)
                }
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onNetworkError(): (Throwable) -> Boolean {
                    return {
                        LoadingDialogController.loading = false
                        ToastUtils.showShort(R.string.network_unavailable)
                        netErrorEvent.postValue(true)
                        // Network failures also post netErrorEvent and the base class's
                        // changeViewToErrorEvent, and a toast is shown.
                        defaultEvent.changeViewToErrorEvent.postValue(true)

                        if (isRefresh) {
                            refreshEndEvent.postValue(true)
                        } else {
                            // Moves the page back only if no other call has changed it. For
                            // example, going from page 2 to 3 and failing while the counter is
                            // still 3 sets it back to 2, so the next load-more asks for page 3
                            // again. If a refresh had reset it to 1 in the meantime, 1 is not 3
                            // and it stays at 1.
                            if (tmpIndexPage == requestPage) tmpIndexPage--
                            loadMoreEndEvent.postValue(true)
                        }
                        true
                    }
                }

                // Same clean-up as onNetworkError, but with no toast and without netErrorEvent or
                // changeViewToErrorEvent.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        LoadingDialogController.loading = false
                        if (isRefresh) {
                            refreshEndEvent.postValue(true)
                        } else {
                            if (tmpIndexPage == requestPage) tmpIndexPage--
                            loadMoreEndEvent.postValue(true)
                        }
                        true
                    }
                }
            }
        )
    }

    /**
     * Same paging logic as pullTaskList, applied to the liked list and its own fields, but it does
     * not change LoadingDialogController.loading.
     */
    fun pullTaskListLikes(isRefresh: Boolean) {
        if (!hasMoreDataLikes && !isRefresh) {
            loadMoreEndEventLikes.postValue(true)
            return
        }
        if (!isRefresh) {
            ++tmpIndexPageLikes
        } else {
            hasMoreDataLikes = true
            tmpIndexPageLikes = 1
        }

        // Captured for the same page comparison as in pullTaskList, against tmpIndexPageLikes.
        val requestPage = tmpIndexPageLikes
        requestData(
            mModel.pullTaskListLikes(tmpIndexPageLikes),
            onDataSuccessLoaded = { list ->
                if (isRefresh) {
                    refreshEndEventLikes.postValue(true)
                } else {
                    loadMoreEndEventLikes.postValue(true)
                }
                totalEventLikes.postValue(list.total)
                val recordList = list.records
                if (recordList.size < 14) {
                    //返回的数据比较少时，默认显示加载完成
                    hasMoreDataLikes = false
                    // Fewer than 14 liked records ends paging for the liked list until the next
                    // refresh.
                    loadMoreFinishedEventLikes.postValue(true)
                    loadMoreEndEventLikes.postValue(true)
                }
                if (isRefresh) {
                    dataLoadedRefreshEventLikes.postValue(recordList)
                } else {
                    dataLoadedMoreEventLikes.postValue(recordList)
                    loadMoreEndEventLikes.postValue(true)
                }
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onNetworkError(): (Throwable) -> Boolean {
                    return {
                        ToastUtils.showShort(R.string.network_unavailable)
                        netErrorEventLikes.postValue(true)
                        defaultEvent.changeViewToErrorEvent.postValue(true)

                        if (isRefresh) {
                            refreshEndEventLikes.postValue(true)
                        } else {
                            // Moves the liked page back only while it still equals the failed
                            // request's page, so a refresh made meanwhile is not undone.
                            if (tmpIndexPageLikes == requestPage) tmpIndexPageLikes--
                            loadMoreEndEventLikes.postValue(true)
                        }
                        true
                    }
                }

                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        if (isRefresh) {
                            refreshEndEventLikes.postValue(true)
                        } else {
                            if (tmpIndexPageLikes == requestPage) tmpIndexPageLikes--
                            loadMoreEndEventLikes.postValue(true)
                        }
                        true
                    }
                }
            }
        )
    }

    /**
     * Fetches one model by its serialize string. The loading dialog is dismissed before onSuccess
     * runs. On error the dialog is dismissed and onSuccess is never called.
     */
    fun getSingleModelInfo(serialize: String, onSuccess: (ModelTaskInfo) -> Unit) {
        requestData(
            mModel.getSingleModelInfo(serialize),
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccess.invoke(it)
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // The only error handling here is dismissing the dialog; the caller gets no
                // failure callback.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        dismissLoadingDialog()
                        true
                    }
                }
            }
        )
    }

    // 删除所有模型
    fun deleteAllModel(onSuccessWhileDeleteModelTask: () -> Unit) {
        // Deletes every model. An empty response is treated the same as success, so the caller's
        // callback runs in both cases.
        requestData(
            mModel.deleteAllModels(),
            true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccessWhileDeleteModelTask.invoke()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        dismissLoadingDialog()
                        true
                    }
                }

                // An empty reply counts as a completed delete, so onSuccessWhileDeleteModelTask
                // still runs after the dialog is dismissed.
                override fun emptyData(): () -> Boolean {
                    return {
                        dismissLoadingDialog()
                        onSuccessWhileDeleteModelTask.invoke()
                        true
                    }
                }
            }
        )
    }

    /**
     * Deletes the models whose serialize strings are in deleteIds, in one request, and handles the
     * result the same way deleteAllModel does.
     */
    fun prepareDeleteModels(deleteIds: ArrayList<String>, onSuccessWhileDeleteModelTask: () -> Unit) {
        requestData(
            mModel.deleteModelsBySerialize(deleteIds),
            true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccessWhileDeleteModelTask.invoke()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        dismissLoadingDialog()
                        true
                    }
                }

                // As in deleteAllModel, an empty reply is treated as a successful delete.
                override fun emptyData(): () -> Boolean {
                    return {
                        dismissLoadingDialog()
                        onSuccessWhileDeleteModelTask.invoke()
                        true
                    }
                }
            }
        )
    }

    /**
     * Fetches the ModelProperties for one model and passes them to onSuccess. Errors dismiss the
     * loading dialog and do not call onSuccess.
     */
    fun getScore(serialize: String, onSuccess: (ModelProperties) -> Unit) {
        requestData(
            mModel.getModelProperties(serialize),
            onDataSuccessLoaded = {
                onSuccess.invoke(it)
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        dismissLoadingDialog()
                        true
                    }
                }
            }
        )
    }

    /**
     * Wraps the single serialize in a one-item list and uses the same repository call as
     * prepareDeleteModels.
     */
    fun deleteModel(serialize: String, onSuccess: () -> Unit) {
        requestData(
            mModel.deleteModelsBySerialize(listOf(serialize)),
            true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccess.invoke()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        dismissLoadingDialog()
                        true
                    }
                }

                // An empty reply still calls onSuccess, just as a normal success does.
                override fun emptyData(): () -> Boolean {
                    return {
                        dismissLoadingDialog()
                        onSuccess.invoke()
                        true
                    }
                }
            }
        )
    }
}
