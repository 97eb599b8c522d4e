/*
 * Pages through official model lists for two independent feeds, mesh and 3dgs, and also forwards
 * explore and poster-click requests to callbacks. Each feed has its own page counter, has-more
 * flag and set of MKLiveData events that the view observes: refresh data, appended data, refresh
 * end, load-more end and no-more-data. A refresh resets the counter to 1. A load-more raises the
 * counter before the request and lowers it again on failure. A page with fewer than 14 records
 * marks the feed as exhausted. queryList and getOfficialPageListMesh both use the mesh state, so
 * each one moves the other's page and flag.
 */
package com.altetra.modelmodule.vm

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.MultiMediaBean
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.altetra.modelmodule.repository.ModelHomeModelFavoriteRepository
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.blankj.utilcode.util.GsonUtils

class ModelHomeModelBigViewModel(
    app: Application
) : KiriBaseViewModel<ModelHomeModelFavoriteRepository>(app){

    /**
     * Page number of the latest mesh request. It is shared by getOfficialPageListMesh and
     * queryList, so a refresh in either one resets paging for both.
     */
    private var meshTmpIndexPage = 1
    var meshDataLoadedMoreEvent = MKLiveData<List<OfficialRecommendModelInfo>>()
    var meshDataLoadedRefreshEvent = MKLiveData<List<OfficialRecommendModelInfo>>()
    var meshRefreshEndEvent = MKLiveData<Boolean>()
    var meshLoadMoreEndEvent = MKLiveData<Boolean>()
    var meshLoadMoreFinishedEvent = MKLiveData<Boolean>()
    /**
     * Cleared when a mesh page returns fewer than 14 records. While it is false, load-more returns
     * early, and only a refresh sets it back to true.
     */
    var meshHasMoreData = true

    /**
     * 3dgs paging state, kept apart from the mesh fields and changed only by
     * getOfficialPageList3dgs.
     */
    private var t3dgsTmpIndexPage = 1
    var t3dgsDataLoadedMoreEvent = MKLiveData<List<OfficialRecommendModelInfo>>()
    var t3dgsDataLoadedRefreshEvent = MKLiveData<List<OfficialRecommendModelInfo>>()
    var t3dgsRefreshEndEvent = MKLiveData<Boolean>()
    var t3dgsLoadMoreEndEvent = MKLiveData<Boolean>()
    var t3dgsLoadMoreFinishedEvent = MKLiveData<Boolean>()
    var t3dgsHasMoreData = true

    /**
     * API taken from DynamicDomainSupportHelper and used for the explore and official page-list
     * calls. posterClick and queryList go through mModel instead.
     */
    val apiNew = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    override fun autoLoadData() {
    }

    /**
     * Hands the explore list to onSuccess. Any error is logged and calls onFailed, and the handler
     * returns true.
     */
    fun getExport(
        onFailed: () -> Unit,
        onSuccess: (ArrayList<MultiMediaBean>) -> Unit
    ) {
        requestData(
            apiNew.getExplore(),
            onDataSuccessLoaded = {
                Log.i(TAG, "getExport: 混播请求成功:${GsonUtils.toJson(it)}")
                onSuccess(it)
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        Log.i(TAG, "getExport: 混播请求失败:${it}")
                        onFailed()
                        true
                    }
                }
            }
        )
    }

    fun getOfficialPageList3dgs(
        category: Int,
        extra: Int,
        type: Int,
        isRefresh: Boolean,
        onFailed: () -> Unit,
        onSuccess: (List<OfficialRecommendModelInfo>) -> Unit
    ) {
        // A load-more on an exhausted feed sends no request. It only posts load-more end, so
        // observers can leave their loading state.
        if (!t3dgsHasMoreData && !isRefresh) {
            t3dgsLoadMoreEndEvent.postValue(true)
            return
        }
        // Example: after pages 1 and 2 have loaded, the counter is 2, and a load-more asks for
        // page 3. A refresh goes back to page 1 and turns paging back on.
        if (!isRefresh) {
            t3dgsTmpIndexPage++
        } else {
            t3dgsHasMoreData = true
            t3dgsTmpIndexPage = 1
        }
        // Records the page this call asked for. The failure handlers roll back the counter only if
        // no later call has moved it since.
        val requestPage = t3dgsTmpIndexPage
        requestData(
            apiNew.getOfficialPageList(category, t3dgsTmpIndexPage, type),
            onDataSuccessLoaded = { result ->
                Log.i(TAG, "官方模型请求成功00 mesh type:$type" + ":" + GsonUtils.toJson(result))
                if (isRefresh) {
                    t3dgsRefreshEndEvent.postValue(true)
                } else {
                    t3dgsLoadMoreEndEvent.postValue(true)
                }
                val records = result.records
                Log.i(TAG, "官方模型请求成功00 3dgs type:$type,size:${records.size},data:${GsonUtils.toJson(result)}")
                if (records.size < 14) {
                    t3dgsHasMoreData = false
                    t3dgsLoadMoreFinishedEvent.postValue(true)
                    t3dgsLoadMoreEndEvent.postValue(true)
                }
                if (isRefresh) {
                    t3dgsDataLoadedRefreshEvent.postValue(records)
                } else {
                    t3dgsDataLoadedMoreEvent.postValue(records)
                    t3dgsLoadMoreEndEvent.postValue(true)
                }
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // The toast, the switch to the error view and the rollback run in this method's
                // body. The handler it returns is the base one.
                override fun onNetworkError(): (Throwable) -> Boolean {
                    ToastUtils.showShort(R.string.network_unavailable)
                    defaultEvent.changeViewToErrorEvent.postValue(true)
                    if (isRefresh) {
                        t3dgsRefreshEndEvent.postValue(true)
                    } else {
                        // Example: this load-more raised the counter from 2 to 3 and then failed,
                        // so the counter goes back to 2 and the next load-more asks for page 3
                        // again.
                        if (t3dgsTmpIndexPage == requestPage) t3dgsTmpIndexPage--
                        t3dgsLoadMoreEndEvent.postValue(true)
                    }
                    return super.onNetworkError()
                }

                // Any error is logged and ends the refresh or load-more state, with the same
                // conditional page rollback. Returning true comes after that.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        Log.i(TAG, "getOfficialPageList: 官方模型请求失败:${it}")
                        if (isRefresh) {
                            t3dgsRefreshEndEvent.postValue(true)
                        } else {
                            if (t3dgsTmpIndexPage == requestPage) t3dgsTmpIndexPage--
                            t3dgsLoadMoreEndEvent.postValue(true)
                        }
                        true
                    }
                }
            }
        )
    }

    /**
     * Same flow as getOfficialPageList3dgs, but it works on the mesh counter, flag and events that
     * queryList also uses.
     */
    fun getOfficialPageListMesh(
        category: Int,
        extra: Int,
        type: Int,
        isRefresh: Boolean,
        onFailed: () -> Unit,
        onSuccess: (List<OfficialRecommendModelInfo>) -> Unit
    ) {
        // Exhausted mesh feed: only the load-more end event is posted.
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
        // Page snapshot used by the failure handlers below to decide whether to roll back
        // meshTmpIndexPage.
        val requestPage = meshTmpIndexPage
        requestData(
            apiNew.getOfficialPageList(category, meshTmpIndexPage, type),
            onDataSuccessLoaded = { result ->
                Log.i(TAG, "官方模型请求成功00 mesh type:$type" + ":" + GsonUtils.toJson(result))
                if (isRefresh) {
                    meshRefreshEndEvent.postValue(true)
                } else {
                    meshLoadMoreEndEvent.postValue(true)
                }
                val records = result.records
                Log.i(TAG, "官方模型请求成功00 3dgs type:$type,size:${records.size},data:${GsonUtils.toJson(result)}")
                if (records.size < 14) {
                    // Fewer than 14 records stops mesh paging until the next refresh, whichever
                    // method starts that refresh.
                    meshHasMoreData = false
                    meshLoadMoreFinishedEvent.postValue(true)
                    meshLoadMoreEndEvent.postValue(true)
                }
                if (isRefresh) {
                    meshDataLoadedRefreshEvent.postValue(records)
                } else {
                    meshDataLoadedMoreEvent.postValue(records)
                    meshLoadMoreEndEvent.postValue(true)
                }
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onNetworkError(): (Throwable) -> Boolean {
                    ToastUtils.showShort(R.string.network_unavailable)
                    defaultEvent.changeViewToErrorEvent.postValue(true)
                    if (isRefresh) {
                        meshRefreshEndEvent.postValue(true)
                    } else {
                        // Rolls back this call's increment unless queryList or another load-more
                        // has changed the counter in the meantime.
                        if (meshTmpIndexPage == requestPage) meshTmpIndexPage--
                        meshLoadMoreEndEvent.postValue(true)
                    }
                    return super.onNetworkError()
                }

                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        Log.i(TAG, "getOfficialPageList: 官方模型请求失败:${it}")
                        if (isRefresh) {
                            meshRefreshEndEvent.postValue(true)
                        } else {
                            if (meshTmpIndexPage == requestPage) meshTmpIndexPage--
                            meshLoadMoreEndEvent.postValue(true)
                        }
                        true
                    }
                }
            }
        )
    }


    /**
     * 海报点击请求。
     */
    fun posterClick(posterId: String, onFailed: () -> Unit, onSuccess: () -> Unit) {
        // Sends the poster id through mModel. Failures reach onFailed through OnFailedProcessor's
        // onErrorAll.
        requestData(
            mModel.posterClick(posterId),
            onDataSuccessLoaded = {
                // 成功
                onSuccess()
            },
            innerDealExceptionProcessor = OnFailedProcessor(onFailed)
        )
    }

    /**
     * 官方模型推荐请求
     */
    fun queryList(isRefresh: Boolean) {
        // Recommended-model paging through mModel, using the same mesh state as
        // getOfficialPageListMesh. Its results arrive on the same mesh events.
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
        // Captured so an out-of-date failure does not lower a counter that a newer request has
        // already moved.
        val requestPage = meshTmpIndexPage
        requestData(
            mModel.queryOfficialRecommendModelList(meshTmpIndexPage),
            onDataSuccessLoaded = { result ->
                if (isRefresh) {
                    meshRefreshEndEvent.postValue(true)
                } else {
                    meshLoadMoreEndEvent.postValue(true)
                }
                val records = result.records
                Log.i(TAG, "queryList: jdoe 获取到的数据:${result.records.size},result:${GsonUtils.toJson(result.records)}")
                if (records.size < 14) {
                    meshHasMoreData = false
                    meshLoadMoreFinishedEvent.postValue(true)
                    meshLoadMoreEndEvent.postValue(true)
                }
                if (isRefresh) {
                    meshDataLoadedRefreshEvent.postValue(records)
                } else {
                    meshDataLoadedMoreEvent.postValue(records)
                    meshLoadMoreEndEvent.postValue(true)
                }
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        if (isRefresh) {
                            meshRefreshEndEvent.postValue(true)
                        } else {
                            if (meshTmpIndexPage == requestPage) meshTmpIndexPage--
                            meshLoadMoreEndEvent.postValue(true)
                        }
                        true
                    }
                }

                // Here the toast, the error-view change and the rollback run inside the returned
                // handler, when an error reaches it, and not when the method is called.
                override fun onNetworkError(): (Throwable) -> Boolean {
                    return {
                        ToastUtils.showShort(R.string.network_unavailable)
                        defaultEvent.changeViewToErrorEvent.postValue(true)
                        if (isRefresh) {
                            meshRefreshEndEvent.postValue(true)
                        } else {
                            if (meshTmpIndexPage == requestPage) meshTmpIndexPage--
                            meshLoadMoreEndEvent.postValue(true)
                        }
                        true
                    }
                }
            }
        )
    }
}
