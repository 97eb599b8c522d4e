/*
 * Turns two plain callbacks into the request result handler: empty data counts as success, while
 * general and network errors are logged to Crashlytics with their message and passed to onError.
 */
package com.altetra.usermodule.vm

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class RegisterErrorProcessor(
    private val onSuccess: () -> Unit,
    private val onError: (Throwable) -> Unit
) : InnerExceptionDealProcessor {

    /**
     * Success is signalled here too, so a reply with no data reaches onSuccess just as a normal
     * result would; each lambda here returns true.
     */
    override fun emptyData(): () -> Boolean {
        return {
            onSuccess()
            true
        }
    }

    override fun onErrorAll(): (Throwable) -> Boolean {
        return {
            //log
            Firebase.crashlytics.log("onSubmit error:$it")
            onError(it)
            true
        }
    }

    override fun onNetworkError(): (Throwable) -> Boolean {
        return {
            //log
            Firebase.crashlytics.log("onSubmit network error:$it")
            onError(it)
            true
        }
    }

}
