/*
 * Posts true to three LiveEventBus keys in a fixed order, with 50 ms between posts.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.delay

private suspend fun UploadSuccessEventCoroutine() {
    LiveEventBus.get("EVENT_AI_NERF_UPLOADED_SUCCESS_EVENT", Boolean::class.java).post(true)
    // The two delays put 100 ms between the first and last post.
    delay(50)
    LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java).post(true)
    delay(50)
    LiveEventBus.get("EVENT_JUMP_TO_Library_FRAGMENT", Boolean::class.java).post(true)
}
