/*
 * Suspends for one second without blocking the thread, then calls
 * PictureSelectorSupporterActivity.refreshList for the held activity.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import kotlinx.coroutines.delay

/**
 * 延迟 1000ms 后调用 [PictureSelectorSupporterActivity.refreshList]。
 */
class DelayedRefreshCoroutine(
    private val activity: PictureSelectorSupporterActivity
) {
    suspend fun execute() {
        delay(1000L)
        PictureSelectorSupporterActivity.refreshList(activity)
    }
}
