package com.belnovik.libcore.base

import android.app.Application

import com.belnovik.libcore.network.PageData

import java.io.Serializable

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.EasyResponse
import top.quanotra.mkbaselib.network.requestData

/**
 * Paged list loading. Pages start at 1, a refresh resets to page 1, and each load-more asks for
 * the next page.
 */
abstract class KiriBasePageViewModel<M : KiriCoreRepository, T : Serializable>(
    app: Application,
) : KiriBaseViewModel<M>(app) {

    private var tmpIndexPage: Int = 1

    var dataLoadedMoreEvent: MKLiveData<List<T>> = MKLiveData()
    var dataLoadedRefreshEvent: MKLiveData<List<T>> = MKLiveData()

    var refreshEndEvent: MKLiveData<Boolean> = MKLiveData()
    var loadMoreEndEvent: MKLiveData<Boolean> = MKLiveData()
    var loadMoreFinishedEvent: MKLiveData<Boolean> = MKLiveData()

    // 控制是否还有更多数据
    var hasMoreData: Boolean = true

    /**
     * 获取列表数据
     *
     * @param page 页码
     */
    abstract fun getDataList(page: Int): Observable<EasyResponse<PageData<T>>>

    fun queryList(
        refresh: Boolean,
    ) {
        // Once the last page has been seen, load-more reports again that no page is left and ends
        // its loading state, without a request. A refresh always sends one.
        if (!hasMoreData && !refresh) {
            loadMoreFinishedEvent.postValue(true)
            loadMoreEndEvent.postValue(true)
            return
        }
        // The page advances once its request succeeds, so the first load-more after a refresh
        // asks for page 2, and a failed page is asked for again.
        val page = if (refresh) 1 else tmpIndexPage + 1
        if (refresh) {
            hasMoreData = true
            tmpIndexPage = 1
        }
        // A page with fewer than 14 records is taken as the last. For example, 14 records keeps
        // hasMoreData true, while 9 sets it false and posts loadMoreFinishedEvent.
        requestData(
            getDataList(page),
            onDataSuccessLoaded = { data ->
                tmpIndexPage = page
                if (refresh) {
                    refreshEndEvent.postValue(true)
                } else {
                    loadMoreEndEvent.postValue(true)
                }
                val newData = data.records
                if (newData.size < 14) {
                    // 后台一页返回的数据条数小于分页大小，则认为没有更多数据
                    hasMoreData = false
                    loadMoreFinishedEvent.postValue(true)
                    loadMoreEndEvent.postValue(true)
                }
                if (refresh) {
                    dataLoadedRefreshEvent.postValue(newData)
                } else {
                    dataLoadedMoreEvent.postValue(newData)
                    loadMoreEndEvent.postValue(true)
                }
            },
            innerDealExceptionProcessor = QueryListErrorProcessor(this, refresh)
        )
    }

}
