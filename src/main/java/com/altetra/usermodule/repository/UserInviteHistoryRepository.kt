/*
 * Fetches one page of invite history for a given status type, returned as an Observable of a paged
 * response that the caller subscribes to.
 */
package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.InviteFriendsHistoryType
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.bean.InviteHistoryInfo

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse

class UserInviteHistoryRepository : KiriCoreRepository() {
    /**
     * The page size is fixed at 10; the fragment's refresh observer treats fewer than 10 items as
     * the last page, so both values must change together.
     */
    fun inviteHistoryQuery(
        statusType: InviteFriendsHistoryType,
        requestPage: Int
    ): Observable<EasyResponse<PageData<InviteHistoryInfo>>> =
        getApiNew().inviteHistoryQuery(statusType, 10, requestPage)
}
