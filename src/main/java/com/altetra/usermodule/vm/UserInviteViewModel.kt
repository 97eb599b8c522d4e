/*
 * Fetches two invite values for callers: the friend counts and the invite link. Each call hands a
 * repository request to requestData and passes the success value to the caller's callback. Both
 * empty data and any error are routed to a FailedProcessor, which calls the caller's onFailed.
 */
package com.altetra.usermodule.vm

import android.app.Application
import com.belnovik.libcore.base.KiriBaseViewModel
import com.altetra.usermodule.repository.UserInviteRepository
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class UserInviteViewModel(app: Application) : KiriBaseViewModel<UserInviteRepository>(app) {

    /**
     * Nothing loads automatically, so data arrives only through the two calls below.
     */
    override fun autoLoadData() {
    }

    /**
     * onSuccess gets the number of invited friends and the number of them who signed in.
     */
    fun inviteFriendsCount(onSuccess: (Int, Int) -> Unit, onFailed: () -> Unit) {
        requestData(mModel.inviteFriendsCount(), onDataSuccessLoaded = {
            onSuccess(it.inviteCount, it.loginCount)
        }, innerDealExceptionProcessor = FailedProcessor(onFailed))
    }

    fun getInviteFriendsUrl(onSuccess: (String) -> Unit, onFailed: () -> Unit) {
        requestData(mModel.getInviteFriendsUrl(), onDataSuccessLoaded = {
            onSuccess(it)
        }, innerDealExceptionProcessor = FailedProcessor(onFailed))
    }

    /**
     * Turns both failure kinds into a single onFailed call. Each handler returns true after
     * invoking onFailed.
     */
    class FailedProcessor(private val onFailed: () -> Unit) : InnerExceptionDealProcessor {
        override fun emptyData(): () -> Boolean = {
            onFailed()
            true
        }

        override fun onErrorAll(): (Throwable) -> Boolean = {
            onFailed()
            true
        }
    }
}
