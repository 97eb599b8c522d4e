/*
 * Drives two independently paged lists of NerfInfo records and the delete calls, all through the
 * base requestData helper. One list comes from pullNerfList and the other from pullNerfListLikes.
 * Each list keeps its own page counter, a has-more flag and a set of MKLiveData events. A call
 * advances or resets the counter, sends the request, and on success posts the total, the
 * end-of-indicator flags and the records for observers. Failures go to the separate processor
 * classes, which get the page number the request used so they can undo a load-more increment.
 */
package com.altetra.modelmodule.vm

import android.app.Application
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.bean.NerfInfo
import com.altetra.modelmodule.repository.HomeDevListRepository
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.altetra.modelmodule.fragment.newFragments.LoadingDialogController

class HomeDevListViewModel(app: Application) : KiriBaseViewModel<HomeDevListRepository>(app) {

    override fun autoLoadData() {
    }


    //-----------------------------------for task list begin-----------------------------------------

    internal var tmpIndexPage: Int = 1
    var dataLoadedMoreEvent: MKLiveData<List<NerfInfo>> = MKLiveData()
    var dataLoadedRefreshEvent: MKLiveData<List<NerfInfo>> = MKLiveData()
    var refreshEndEvent: MKLiveData<Boolean> = MKLiveData()
    var loadMoreEndEvent: MKLiveData<Boolean> = MKLiveData()
    var loadMoreFinishedEvent: MKLiveData<Boolean> = MKLiveData()
    var hasMoreData = true
    var totalEvent: MKLiveData<Int> = MKLiveData()

    /**
     * Example: a refresh sets tmpIndexPage to 1, and two later load-more calls request pages 2 and
     * 3. A load-more call made after hasMoreData turned false sends nothing and only posts
     * loadMoreEndEvent.
     */
    fun pullTaskList(isRefresh: Boolean, pageSize: Int) {
        // The flag is raised before the early-return check. That is why the early return, the
        // success handler and both handlers in PullTaskListErrorProcessor each lower it again.
        LoadingDialogController.loading = true
        if (!hasMoreData && !isRefresh) {
            //没有更多数据
            LoadingDialogController.loading = false
            loadMoreEndEvent.postValue(true)
            return
        }
        if (!isRefresh) {
            //加载更多的情况
            tmpIndexPage += 1
        } else {
            //刷新的情况
            hasMoreData = true
            // A refresh re-enables paging and restarts at page 1, so the next load-more asks for
            // page 2.
            tmpIndexPage = 1
        }
        // tmpIndexPage is read here when the processor is built, so the processor keeps the page
        // this request used even if the counter changes before a failure arrives.
        requestData(
            requestBody = mModel.pullNerfList(tmpIndexPage, pageSize),
            onDataSuccessLoaded = {
                LoadingDialogController.loading = false
                if (isRefresh) {
                    refreshEndEvent.postValue(true)
                } else {
                    loadMoreEndEvent.postValue(true)
                }
                totalEvent.postValue(it.total)
                it.records.apply {
                    // The cutoff is a fixed 14 records and does not follow pageSize. With pageSize
                    // 14, a page of 13 records ends paging, while a full page of 14 keeps
                    // hasMoreData true.
                    if (size < 14) {
                        //认为没有更多了
                        hasMoreData = false
                        loadMoreFinishedEvent.postValue(true)
                        //展示一个脚标
                        loadMoreEndEvent.postValue(true)
                    }
                    // Refresh results and appended pages go to different events, so observers can
                    // tell a first page from a later one.
                    if (isRefresh) {
                        dataLoadedRefreshEvent.postValue(this)
                    } else {
                        dataLoadedMoreEvent.postValue(this)
                        //展示一个脚标
                        loadMoreEndEvent.postValue(true)
                    }
                }
            },
            innerDealExceptionProcessor = PullTaskListErrorProcessor(isRefresh, this, tmpIndexPage),
        )
    }

    var dataLoadedMoreEventLikes: MKLiveData<List<NerfInfo>> = MKLiveData()
    var dataLoadedRefreshEventLikes: MKLiveData<List<NerfInfo>> = MKLiveData()
    var refreshEndEventLikes: MKLiveData<Boolean> = MKLiveData()
    var loadMoreEndEventLikes: MKLiveData<Boolean> = MKLiveData()
    var loadMoreFinishedEventLikes: MKLiveData<Boolean> = MKLiveData()
    var hasMoreDataLikes = true
    var totalEventLikes: MKLiveData<Int> = MKLiveData()
    internal var tmpIndexPageLikes: Int = 1
    /**
     * Mirrors pullTaskList with its own counter, flag and events. It does not touch
     * LoadingDialogController in any path.
     */
    fun pullTaskListLikes(isRefresh: Boolean, pageSize: Int) {
        if (!hasMoreDataLikes && !isRefresh) {
            //没有更多数据
            loadMoreEndEventLikes.postValue(true)
            return
        }
        if (!isRefresh) {
            //加载更多的情况
            tmpIndexPageLikes += 1
        } else {
            //刷新的情况
            hasMoreDataLikes = true
            tmpIndexPageLikes = 1
        }
        requestData(
            requestBody = mModel.pullNerfListLikes(tmpIndexPageLikes, pageSize),
            onDataSuccessLoaded = {
                if (isRefresh) {
                    refreshEndEventLikes.postValue(true)
                } else {
                    loadMoreEndEventLikes.postValue(true)
                }
                totalEventLikes.postValue(it.total)
                it.records.apply {
                    // Uses the same fixed 14-record cutoff as the main list.
                    if (size < 14) {
                        //认为没有更多了
                        hasMoreDataLikes = false
                        loadMoreFinishedEventLikes.postValue(true)
                        //展示一个脚标
                        loadMoreEndEventLikes.postValue(true)
                    }
                    if (isRefresh) {
                        dataLoadedRefreshEventLikes.postValue(this)
                    } else {
                        dataLoadedMoreEventLikes.postValue(this)
                        //展示一个脚标
                        loadMoreEndEventLikes.postValue(true)
                    }
                }
            },
            innerDealExceptionProcessor = PullTaskListLikesErrorProcessor(isRefresh, this, tmpIndexPageLikes),
        )
    }

    /**
     * Deletes the given ids with the progress indicator on, and every handler here dismisses the
     * dialog. A response with empty data counts as a successful delete and runs the callback.
     * onErrorAll dismisses the dialog without running it.
     */
    fun prepareDeleteNerf(deleteIds: ArrayList<String>, onSuccessWhileDeleteModelTask: () -> Unit) {
        requestData(
            requestBody = mModel.deleteNerfByTaskId(deleteIds),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccessWhileDeleteModelTask.invoke()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // Returning true reports the empty response as handled after the callback has run.
                override fun emptyData(): () -> Boolean {
                    return {
                        dismissLoadingDialog()
                        onSuccessWhileDeleteModelTask.invoke()
                        true
                    }
                }

                // The caller's callback is not run on failure, so the caller only learns of
                // success.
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
     * Same handling as prepareDeleteNerf for a single id wrapped in a one-element list.
     */
    fun deleteNerf(serialize: String, onSuccess: () -> Unit) {
        requestData(
            requestBody = mModel.deleteNerfByTaskId(listOf(serialize)),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccess.invoke()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun emptyData(): () -> Boolean {
                    return {
                        dismissLoadingDialog()
                        onSuccess.invoke()
                        true
                    }
                }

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
     * Same success, empty and error handling as prepareDeleteNerf, with no ids sent.
     */
    fun deleteAllNerf(onSuccessWhileDeleteModelTask: () -> Unit) {
        requestData(
            requestBody = mModel.deleteAllNerf(),
            isShowProgressIndicator = true,
            onDataSuccessLoaded = {
                dismissLoadingDialog()
                onSuccessWhileDeleteModelTask.invoke()
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun emptyData(): () -> Boolean {
                    return {
                        dismissLoadingDialog()
                        onSuccessWhileDeleteModelTask.invoke()
                        true
                    }
                }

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
     * Runs a one-shot lookup by name that always requests page 1. It reads and writes none of the
     * paging fields or events, and hands the page or the failure straight to the callbacks.
     */
    fun pullTaskList(
        onFailed: () -> Unit,
        onSuccess: (PageData<NerfInfo>) -> Unit,
        name: String,
        pageSize: Int
    ) {
        requestData(
            requestBody = mModel.pullNerfList(1, name, pageSize),
            onDataSuccessLoaded = {
                onSuccess.invoke(it)
            },
            innerDealExceptionProcessor = PullTaskListFailureProcessor(onFailed, this),
        )
    }


//-----------------------------------for task list end-----------------------------------------
}
