/*
 * Starts a guest session in two chained requests. startGuestUser stores the guest id and token,
 * then fetches the full profile. The profile step logs the user in, saves the e-mail, closes the
 * guide screen through an event and marks the welcome video for this user. A failure in either
 * request reaches the same onFailed callback.
 */
package com.altetra.usermodule.vm

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.altetra.usermodule.repository.UserGuidNewVersionRepository
import top.quanotra.mkbaselib.network.requestData
import com.belnovik.libcore.util.EventPoster
import com.belnovik.libcore.util.SafeSPUtils

class UserGuidNewVersionViewModel(application: Application) :
    KiriBaseViewModel<UserGuidNewVersionRepository>(application) {
    override fun autoLoadData() {}

    private fun requestCurrentUserInfo(
        onFailure: () -> Unit,
        onSuccess: () -> Unit
    ) {
        // onSuccess runs only after every step above it has finished.
        requestData(
            mModel.getUserInfo(),
            onDataSuccessLoaded = { it ->
                SensorsHelper.eventLoginOK(it.id.toString())
                UserInfoHelper.loginOrRefresh(it)
                SafeSPUtils.putValue("email",it.email)
                EventPoster.post("EVENT_FINISH_GUIDE_ACTIVITY")
                SPUtils.getInstance()
                    .put(
                        "welcomeMp4${UserInfoHelper.userInfo.id}",
                        true
                    )
                onSuccess()
            }, innerDealExceptionProcessor = RequestUserInfoFailProcessor(onFailure))
    }

    fun startGuestUser(
        onFailed: () -> Unit,
        onSuccess: () -> Unit,
    ) {
        requestData(
            mModel.startGuestUser(), onDataSuccessLoaded = { user ->
                SafeSPUtils.putValue("KEY_REGISTER_USER_EMAIL", user.userId)
                SafeSPUtils.putValue("token", user.token)
                requestCurrentUserInfo(onFailed, onSuccess)
            }, innerDealExceptionProcessor = StartGuestFailProcessor(onFailed)
        )
    }
}
