/*
 * Waits one second inside a coroutine, then calls PictureSelectorSupporterActivity.refreshList
 * again for the held activity.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import kotlinx.coroutines.delay

/**
 * 延迟 1000ms 后再次调用 [PictureSelectorSupporterActivity.refreshList]。
 */
class DelayedRefreshRetryCoroutine(
    private val activity: PictureSelectorSupporterActivity
) {
    suspend fun execute() {
        delay(1000L)
        PictureSelectorSupporterActivity.refreshList(activity)
    }
}
