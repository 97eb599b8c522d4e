/*
 * Backs the account settings screen. autoLoadData asks DataUpdateHelper to refresh the user info
 * and publishes the result through userInfoLoadEvent. logout sends the logout request through the
 * repository held in mModel. A logout that returns data and a logout that returns empty data both
 * run the same local sign-out steps, so a change to one path must also be made to the other.
 */
package com.altetra.usermodule.vm

import android.app.Application
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.helper.DataUpdateHelper
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.bean.UserInfo
import com.altetra.usermodule.repository.UserAccountSettingsRepository
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.belnovik.libcore.util.SafeSPUtils

class UserAccountSettingsViewModel(app: Application) :
    KiriBaseViewModel<UserAccountSettingsRepository>(app) {
    val userInfoLoadEvent = MKLiveData<UserInfo>()

    override fun autoLoadData() {
        // One handler serves both the error callback and the network-failure callback, so either
        // one shows the network toast and switches the view to its error state.
        val onFail = {
            ToastUtils.showShort(R.string.network_unavailable)
            defaultEvent.changeViewToErrorEvent.postValue(true)
        }
        // On success the fresh user info goes to observers first and is then handed to
        // UserInfoHelper.loginOrRefresh.
        DataUpdateHelper.autoRefreshUserInfo(errorLoad = onFail, onNetError = onFail, successLoad = {
                userInfoLoadEvent.postValue(it)
                UserInfoHelper.loginOrRefresh(it)
            })

    }

    fun logout(onSuccess: () -> Unit) {
        requestData(
            mModel.logout(),
            onDataSuccessLoaded = {
                UserInfoHelper.loginOut()
                SensorsHelper.logout()
                SafeSPUtils.remove("password")
                SafeSPUtils.remove("token")
                onSuccess()

            }, innerDealExceptionProcessor = LogoutExceptionProcessor(onSuccess)
        )
    }

    /**
     * Makes an empty logout response count as success: it repeats the cleanup from logout's
     * success branch and then returns true.
     */
    class LogoutExceptionProcessor(private val onSuccess: () -> Unit) : InnerExceptionDealProcessor {
        override fun emptyData(): () -> Boolean =
            {
                UserInfoHelper.loginOut()
                SensorsHelper.logout()
                SafeSPUtils.remove("password")
                SafeSPUtils.remove("token")
                onSuccess()
                true
            }
    }
}
