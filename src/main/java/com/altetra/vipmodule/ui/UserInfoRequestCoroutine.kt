/*
 * Asks for the current user's info twice: after 5 seconds, and again 10 seconds after the first
 * request call returns. Success does nothing. Each failure launches refreshButtonCallback on the
 * activity's uiScope.
 */
package com.altetra.vipmodule.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class UserInfoRequestCoroutine(private val activity: GetProActivity) {
    suspend fun run() {
        // If the calling coroutine is cancelled during either delay, the requests that remain are
        // skipped.
        delay(5000)
        activity.getViewModelOf().requestCurrentUserInfo({
        }, {
            launchUserInfoRetry(activity)
        })
        delay(10_000)
        activity.getViewModelOf().requestCurrentUserInfo({
        }, {
            launchUserInfoRetryFallback(activity)
        })
    }

    companion object {

        private fun launchUserInfoRetry(activity: GetProActivity) {
            activity.uiScope.launch {
                activity.refreshButtonCallback()
            }
        }

        private fun launchUserInfoRetryFallback(activity: GetProActivity) {
            activity.uiScope.launch {
                activity.refreshButtonCallback()
            }
        }


    }
}
