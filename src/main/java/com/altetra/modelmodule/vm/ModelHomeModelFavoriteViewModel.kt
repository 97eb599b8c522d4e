/*
 * Pages three lists of official recommended models for the view and runs two single requests
 * (explore media and a poster click) that report back through callbacks. queryList reads pages
 * from the repository (mModel), while the mesh and 3dgs methods call apiNew.getOfficialPageList
 * with a typeId and page size. Each list keeps its own page counter, has-more flag and MKLiveData
 * events, so the three never share state. A refresh resets the counter to 1 and re-enables
 * loading; a load-more first advances the counter and steps it back if the request fails. Results
 * and end-of-request signals reach the view only through postValue on these events.
 */
package com.altetra.modelmodule.vm

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.PageOffcialModelData
import com.belnovik.libcore.network.bean.MultiMediaBean
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.altetra.modelmodule.repository.ModelHomeModelFavoriteRepository
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.blankj.utilcode.util.GsonUtils

/**
 * mModel here is a ModelHomeModelFavoriteRepository, used by queryList and posterClick; the other
 * requests go through apiNew.
 */
class ModelHomeModelFavoriteViewModel(app:Application) : KiriBaseViewModel<ModelHomeModelFavoriteRepository>(app){
    /**
     * This override does no work; each list loads only when one of the query methods below is
     * called.
     */
    override fun autoLoadData() {

    }

    /**
     * Shared by getExport and both getOfficialPageList methods.
     */
    val apiNew = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java);
    /**
     * Last requested page for queryList, stepped back when a load-more fails; it starts at 1.
     */
    private var tmpIndexPage = 1;
    /**
     * Load-more pages are posted here.
     */
    var dataLoadedMoreEvent: MKLiveData<List<OfficialRecommendModelInfo>> = MKLiveData()
    /**
     * Refresh pages are posted here, so observers can tell a first page from a later one.
     */
    var dataLoadedRefreshEvent: MKLiveData<List<OfficialRecommendModelInfo>> = MKLiveData()

    /**
     * Calls onFailed for every error routed to onErrorAll and returns true from the handler.
     */
    class ExportFailureHandler(private val onFailed: () -> Unit): InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return {
                    onFailed.invoke()
                    true
                }
            }
        }

    /**
     * Neither reads nor changes any paging state; the explore list goes straight to onSuccess, and
     * errors go to onFailed through ExportFailureHandler.
     */
    fun getExport(
        onFailed: () -> Unit,
        onSuccess: (ArrayList<MultiMediaBean>) -> Unit
    ){
        requestData(apiNew.explore
            , onDataSuccessLoaded = { info: ArrayList<MultiMediaBean> ->
                onSuccess.invoke(info)
            }
            , innerDealExceptionProcessor = ExportFailureHandler(onFailed)
        )
    }

    /**
     * Cleared when a page comes back short; set back to true only by a refresh.
     */
    var hasMoreData: Boolean = true
    /**
     * Posted once the last page has been reached, so the view can show that no more data exists.
     */
    var loadMoreFinishedEvent = MKLiveData<Boolean>()
    /**
     * Posted when a load-more ends, on success, failure or the no-more-data shortcut, so a loading
     * indicator can stop.
     */
    var loadMoreEndEvent = MKLiveData<Boolean>()
    var refreshEndEvent = MKLiveData<Boolean>()

    fun queryList(isRefresh: Boolean) {
        // Once the last page is known, a load-more sends no request and only posts the end event;
        // a refresh still goes through.
        if (!hasMoreData && !isRefresh) {
            loadMoreEndEvent.postValue(true)
            return
        }
        // Example: a refresh requests page 1, the next two load-mores request pages 2 and 3, and a
        // later refresh starts again from 1.
        if(!isRefresh) {
            tmpIndexPage++
        }else{
            hasMoreData =true
            tmpIndexPage = 1
        }
        // Keeps the page this call asked for. Failure handlers step the counter back only if it
        // still equals this value, so a newer call that moved it is left alone.
        val requestPage = tmpIndexPage
        requestData(
            mModel.queryOfficialRecommendModelList(tmpIndexPage),
            onDataSuccessLoaded = { data: PageOffcialModelData<OfficialRecommendModelInfo> ->
                if (isRefresh) {
                    refreshEndEvent.postValue(true)
                }else {
                    loadMoreEndEvent.postValue(true)
                }
                val records = data.records
                Log.i(TAG, "queryList: jdoe 获取到的数据:${data.records.size},result:${GsonUtils.toJson(data.records)}")
                if (records.size < 14) {
                    // A page with fewer than 14 records is taken as the last: 9 records clears the
                    // flag, while exactly 14 keeps it and allows another request, which may return
                    // an empty list.
                    hasMoreData =false;
                    loadMoreFinishedEvent.postValue(true)
                    loadMoreEndEvent.postValue(true)
                }
                if (isRefresh) {
                    dataLoadedRefreshEvent.postValue(records)
                } else {
                    dataLoadedMoreEvent.postValue(records)
                    loadMoreEndEvent.postValue(true)
                }
            },innerDealExceptionProcessor = object : InnerExceptionDealProcessor{


                // A failed refresh keeps the counter at 1. A failed load-more of page 3, with the
                // counter still at 3, drops it to 2, so the next load-more asks for page 3 again.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        if(isRefresh) {
                            refreshEndEvent.postValue(true)
                        }else{
                            if (tmpIndexPage == requestPage) tmpIndexPage--
                            loadMoreEndEvent.postValue(true)
                        }
                        true
                    }
                }

                // Shows a network toast and switches the default view to its error state before
                // the same end-event and counter handling as onErrorAll.
                override fun onNetworkError(): (Throwable) -> Boolean {
                    return {
                        // 网络不通 提示网络不通 弹框/activity刷新
                        ToastUtils.showShort(R.string.network_unavailable)
                        defaultEvent.changeViewToErrorEvent.postValue(true)
                        if(isRefresh) {
                            refreshEndEvent.postValue(true)
                        }else{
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
     * Sends posterId through the repository; success carries no data and calls onSuccess, while
     * errors call onFailed via PosterClickFailureHandler.
     */
    fun posterClick(
        posterId: String,
        onFailed: () -> Unit,
        onSuccess: () -> Unit
        
    ) {

        requestData(mModel.posterClick(posterId),
            onDataSuccessLoaded = { _: Unit ->
                onSuccess.invoke()
            }, innerDealExceptionProcessor = PosterClickFailureHandler(onFailed)
        )
    }

    /**
     * Has the same shape as ExportFailureHandler: onFailed runs, then the handler returns true.
     */
    class PosterClickFailureHandler(private val onFailed: () -> Unit): InnerExceptionDealProcessor {
        override fun onErrorAll(): (Throwable) -> Boolean {
            return {
                onFailed.invoke()
                true
            }
        }
    }

    // meshing
    private var meshTmpIndexPage = 1;
    /**
     * Page counter and result events for the mesh list, kept apart from queryList's state.
     */
    var meshDataLoadedMoreEvent: MKLiveData<List<OfficialRecommendModelInfo>> = MKLiveData()
    var meshDataLoadedRefreshEvent: MKLiveData<List<OfficialRecommendModelInfo>> = MKLiveData()
    /**
     * Uses the same paging scheme as queryList against apiNew.getOfficialPageList(typeId, page,
     * pageSize). Results reach the view only through the mesh events.
     */
    fun getOfficialPageListMesh(
        typeId: Int, extra: Int, pageSize: Int, isRefresh: Boolean,
        onFailed: () -> Unit,
        onSuccess: (List<OfficialRecommendModelInfo>) -> Unit
    ) {
        // An exhausted mesh list answers a load-more with only meshLoadMoreEndEvent.
        if (!meshHasMoreData && !isRefresh) {
            meshLoadMoreEndEvent.postValue(true)
            return
        }
        if (!isRefresh) {
            meshTmpIndexPage++
        } else {
            meshHasMoreData = true
            meshTmpIndexPage = 1
        }

        // Holds the requested page for the same step-back check as in queryList.
        val requestPage = meshTmpIndexPage
        requestData(
            apiNew.getOfficialPageList(typeId, meshTmpIndexPage, pageSize),
            onDataSuccessLoaded = { data: PageData<OfficialRecommendModelInfo> ->
                if (isRefresh) {
                    meshRefreshEndEvent.postValue(true)
                }else {
                    meshLoadMoreEndEvent.postValue(true)
                }
                val records = data.records
                if (records.size < 14) {
                    // Uses the same 14-record threshold as queryList, no matter which pageSize was
                    // passed.
                    meshHasMoreData =false;
                    meshLoadMoreFinishedEvent.postValue(true)
                    meshLoadMoreEndEvent.postValue(true)
                }
                if (isRefresh) {
                    meshDataLoadedRefreshEvent.postValue(records)
                } else {
                    meshDataLoadedMoreEvent.postValue(records)
                    meshLoadMoreEndEvent.postValue(true)
                }
            },innerDealExceptionProcessor = object : InnerExceptionDealProcessor{


                // Logs the throwable before ending the request and, for a load-more, restoring the
                // page counter.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        Log.i(TAG, "getOfficialPageList: 官方模型请求失败:$it")
                        if(isRefresh) {
                            meshRefreshEndEvent.postValue(true)
                        }else{
                            if (meshTmpIndexPage == requestPage) meshTmpIndexPage--
                            meshLoadMoreEndEvent.postValue(true)
                        }
                        true
                    }
                }

                // These steps run when onNetworkError() is called to get a handler, not inside the
                // returned lambda; the handler returned is the one from super.
                override fun onNetworkError(): (Throwable) -> Boolean {
                    // 网络不通 提示网络不通 弹框/activity刷新
                    ToastUtils.showShort(R.string.network_unavailable)
                    defaultEvent.changeViewToErrorEvent.postValue(true)
                    if(isRefresh) {
                        meshRefreshEndEvent.postValue(true)
                    }else{
                        if (meshTmpIndexPage == requestPage) meshTmpIndexPage--
                        meshLoadMoreEndEvent.postValue(true)
                    }
                    return super.onNetworkError()
                }
            }
        )
    }
    /**
     * Reset only by a refresh of the mesh list.
     */
    var meshHasMoreData: Boolean = true
    var meshLoadMoreFinishedEvent = MKLiveData<Boolean>()
    var meshLoadMoreEndEvent = MKLiveData<Boolean>()
    var meshRefreshEndEvent = MKLiveData<Boolean>()

    // 3dgs
    private var t3dgsTmpIndexPage = 1;
    var t3dgsDataLoadedMoreEvent: MKLiveData<List<OfficialRecommendModelInfo>> = MKLiveData()
    var t3dgsDataLoadedRefreshEvent: MKLiveData<List<OfficialRecommendModelInfo>> = MKLiveData()
    /**
     * Mirrors getOfficialPageListMesh with its own t3dgs state. Unlike the mesh version, a
     * load-more on an exhausted list posts t3dgsLoadMoreFinishedEvent as well as the end event.
     */
    fun getOfficialPageList3dgs(
        typeId: Int, extra: Int, pageSize: Int, isRefresh: Boolean,
        onFailed: () -> Unit,
        onSuccess: (List<OfficialRecommendModelInfo>) -> Unit
    ) {
        if (!t3dgsHasMoreData && !isRefresh) {
            t3dgsLoadMoreFinishedEvent.postValue(true)
            t3dgsLoadMoreEndEvent.postValue(true)
            return
        }
        if (!isRefresh) {
            t3dgsTmpIndexPage++
        } else {
            t3dgsHasMoreData = true
            t3dgsTmpIndexPage = 1
        }

        // Holds the requested page so a failure rolls t3dgsTmpIndexPage back only if no later call
        // has changed it.
        val requestPage = t3dgsTmpIndexPage
        requestData(
            apiNew.getOfficialPageList(typeId, t3dgsTmpIndexPage, pageSize),
            onDataSuccessLoaded = { data: PageData<OfficialRecommendModelInfo> ->
                if (isRefresh) {
                    t3dgsRefreshEndEvent.postValue(true)
                }else {
                    t3dgsLoadMoreEndEvent.postValue(true)
                }
                val records = data.records
                if (records.size < 14) {
                    // Fewer than 14 records marks the 3dgs list as fully loaded.
                    t3dgsHasMoreData =false;
                    t3dgsLoadMoreFinishedEvent.postValue(true)
                    t3dgsLoadMoreEndEvent.postValue(true)
                }
                if (isRefresh) {
                    t3dgsDataLoadedRefreshEvent.postValue(records)
                } else {
                    t3dgsDataLoadedMoreEvent.postValue(records)
                    t3dgsLoadMoreEndEvent.postValue(true)
                }
            },innerDealExceptionProcessor = object : InnerExceptionDealProcessor{


                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        Log.i(TAG, "getOfficialPageList: 官方模型请求失败:$it")
                        if(isRefresh) {
                            t3dgsRefreshEndEvent.postValue(true)
                        }else{
                            if (t3dgsTmpIndexPage == requestPage) t3dgsTmpIndexPage--
                            t3dgsLoadMoreEndEvent.postValue(true)
                        }
                        true
                    }
                }

                // As in the mesh handler, the toast, error view and counter rollback happen when
                // this method is called, and super supplies the handler that is returned.
                override fun onNetworkError(): (Throwable) -> Boolean {
                    // 网络不通 提示网络不通 弹框/activity刷新
                    ToastUtils.showShort(R.string.network_unavailable)
                    defaultEvent.changeViewToErrorEvent.postValue(true)
                    if(isRefresh) {
                        t3dgsRefreshEndEvent.postValue(true)
                    }else{
                        if (t3dgsTmpIndexPage == requestPage) t3dgsTmpIndexPage--
                        t3dgsLoadMoreEndEvent.postValue(true)
                    }
                    return super.onNetworkError()
                }
            }
        )
    }
    /**
     * Cleared by a short page and reset only by a 3dgs refresh.
     */
    var t3dgsHasMoreData: Boolean = true
    var t3dgsLoadMoreFinishedEvent = MKLiveData<Boolean>()
    var t3dgsLoadMoreEndEvent = MKLiveData<Boolean>()
    var t3dgsRefreshEndEvent = MKLiveData<Boolean>()
}
