/*
 * Posts upload-success events on LiveEventBus in a fixed order with short delays, then finishes
 * the activity and ignores any finish error. The extension ends by jumping to the Library
 * fragment. The standalone version takes any base activity and jumps to the 3DGS fragment.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import top.quanotra.mkbaselib.base.MKBaseBindingCompactActivity

internal suspend fun UploadVideoActivity.uploadSuccessCoroutine() {
    LiveEventBus.get<Boolean>("EVENT_AI_NERF_UPLOADED_SUCCESS_EVENT", Boolean::class.java)
        .post(true)
    // Each delay holds the next post back, so subscribers see the events in this order.
    delay(50)
    LiveEventBus.get<Boolean>("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java)
        .post(true)
    delay(50)
    LiveEventBus.get("EVENT_JUMP_TO_Library_FRAGMENT", Boolean::class.java).post(true)
    delay(300)
    runCatching { finish() }
}

/**
 * Same sequence for any base activity, with different events and longer gaps.
 */
suspend fun uploadSuccessCoroutine(mediaReplayActivity: MKBaseBindingCompactActivity<*>) {
    LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java).post(true)
    delay(150)
    LiveEventBus.get("EVENT_JUMP_TO_3DGS_FRAGMENT", Boolean::class.java).post(true)
    delay(100)
    LiveEventBus.get("EVENT_3DGS_UPLOADED_SUCCESS_EVENT", Boolean::class.java).post(true)
    delay(100)
    try {
        // 忽略finish时的异常
        mediaReplayActivity.finish()
    } catch (ignore: Throwable) {

    }
}
