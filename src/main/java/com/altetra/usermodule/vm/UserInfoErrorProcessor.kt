/*
 * Logs profile-request failures to Crashlytics, with separate messages for network errors and for
 * all other errors. It then passes the throwable unchanged to onFailed and returns true.
 */
package com.altetra.usermodule.vm

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class UserInfoErrorProcessor(val onFailed: (Throwable) -> Unit) :
    InnerExceptionDealProcessor {
    override fun onErrorAll(): (Throwable) -> Boolean = {
        Firebase.crashlytics.log("requestCurrentUserInfo error:${it}")
        onFailed(it);true
    }

    override fun onNetworkError(): (Throwable) -> Boolean = {
        Firebase.crashlytics.log("requestCurrentUserInfo network error:${it}")
        onFailed(it);true
    }

}
