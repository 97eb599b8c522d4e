/*
 * Backs a screen showing the user's info and a paged list of PurchaseHistoryItem records.
 * autoLoadData refreshes user info, publishes it through userInfoLoadEvent and hands it to
 * UserInfoHelper. If the refresh fails, it shows a network toast and posts the error-view event.
 * The paged base class fetches list pages through getDataList.
 */
package com.altetra.vipmodule.vm

import android.app.Application
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBasePageViewModel
import com.belnovik.libcore.helper.DataUpdateHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.PageData
import com.belnovik.libcore.network.bean.PurchaseHistoryItem
import com.belnovik.libcore.network.bean.UserInfo
import com.altetra.vipmodule.repository.ProCenterRepository
import io.reactivex.rxjava3.core.Observable
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.EasyResponse

class ProCenterViewModel(app: Application) : KiriBasePageViewModel<ProCenterRepository, PurchaseHistoryItem>(app) {

    val userInfoLoadEvent = MKLiveData<UserInfo>()

    override fun autoLoadData() {
        // The first lambda is empty, the second handles a failed refresh, and the trailing lambda
        // receives the refreshed UserInfo.
        DataUpdateHelper.autoRefreshUserInfo({

        }, {
            ToastUtils.showShort(R.string.network_unavailable)
            defaultEvent.changeViewToErrorEvent.postValue(true)
        }) {
            userInfoLoadEvent.postValue(it)
            UserInfoHelper.loginOrRefresh(it)
        }
    }

    override fun getDataList(page: Int): Observable<EasyResponse<PageData<PurchaseHistoryItem>>> {
        // The page number goes unchanged to the repository's subscription-records request.
        return mModel.getSubscriptionRecords(page)
    }
}
