/*
 * Pauses one second inside a coroutine, then calls PictureSelectorSupporterActivity.refreshData,
 * not refreshList, for the held activity.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import kotlinx.coroutines.delay

/**
 * 延迟 1000ms 后调用 [PictureSelectorSupporterActivity.refreshData]。
 */
class DelayedSecondRefreshCoroutine(
    private val activity: PictureSelectorSupporterActivity
) {
    suspend fun execute() {
        delay(1000L)
        PictureSelectorSupporterActivity.refreshData(activity)
    }
}
