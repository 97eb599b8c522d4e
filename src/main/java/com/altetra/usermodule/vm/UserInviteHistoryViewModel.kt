/*
 * Pages through invite history records of one status type, keeping the current page number and
 * whether more pages remain, and reports results and loading states through live data events. A
 * refresh resets to page 1 and posts its list to the refresh event. A load-more moves to the next
 * page first and steps back if the request fails.
 */
package com.altetra.usermodule.vm

import android.app.Application
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.InviteFriendsHistoryType
import com.belnovik.libcore.network.bean.InviteHistoryInfo
import com.altetra.usermodule.repository.UserInviteHistoryRepository
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class UserInviteHistoryViewModel(app: Application) :
    KiriBaseViewModel<UserInviteHistoryRepository>(app) {
    /**
     * Page number of the most recent request, starting at 1.
     */
    private var tmpIndexPage = 1

    var dataLoadedMoreEvent: MKLiveData<List<InviteHistoryInfo>> = MKLiveData()
    var dataLoadedRefreshEvent: MKLiveData<List<InviteHistoryInfo>> = MKLiveData()
    var refreshEndEvent: MKLiveData<Boolean> = MKLiveData()
    var loadMoreEndEvent: MKLiveData<Boolean> = MKLiveData()
    var loadMoreFinishedEvent: MKLiveData<Boolean> = MKLiveData()

    /**
     * Cleared when a page returns fewer than 10 records; only a refresh sets it again.
     */
    var hasMoreData = true

    fun loadDataFromServer(statusType: InviteFriendsHistoryType, isRefresh: Boolean) {
        // A load-more after the last page only posts the end event and sends no request.
        if (!hasMoreData && !isRefresh) {
            loadMoreEndEvent.postValue(true)
            return
        }
        if (isRefresh.not()) {
            ++tmpIndexPage
        } else {
            hasMoreData = true
            tmpIndexPage = 1
        }
        requestData(mModel.inviteHistoryQuery(statusType, tmpIndexPage), false, {
            if (isRefresh) {
                refreshEndEvent.postValue(true)
            } else {
                loadMoreEndEvent.postValue(true)
            }
            it.records.run {
                // A page with fewer than 10 records is the last one
                if (size < 10) {
                    hasMoreData = false
                    loadMoreFinishedEvent.postValue(true)
                    loadMoreEndEvent.postValue(true)
                }
                if (isRefresh) {
                    dataLoadedRefreshEvent.postValue(this)
                } else {
                    dataLoadedMoreEvent.postValue(this)
                    loadMoreEndEvent.postValue(true)
                }
            }
        }, object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean = {
                if (isRefresh) {
                    refreshEndEvent.postValue(true)
                } else {
                    // Undo the increment so the next load-more asks for the same page again: if
                    // page 3 fails, the counter goes back to 2 and the next call requests 3.
                    --tmpIndexPage
                    loadMoreEndEvent.postValue(true)
                }
                true
            }

            // Network errors take the same path as every other error.
            override fun onNetworkError(): (Throwable) -> Boolean = onErrorAll()
        })
    }

    /**
     * The body is empty, so this override loads nothing.
     */
    override fun autoLoadData() {
    }
}
