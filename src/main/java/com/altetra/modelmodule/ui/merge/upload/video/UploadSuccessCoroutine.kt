package com.altetra.modelmodule.ui.merge.upload.video

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

/**
 * Events are posted in sequence with short pauses between them; finish runs last, and any
 * exception it throws is swallowed.
 */
internal suspend fun UploadVideoActivity.uploadSuccessCoroutine() {
    LiveEventBus.get<Boolean>("EVENT_AI_NERF_UPLOADED_SUCCESS_EVENT", Boolean::class.java)
        .post(true)
    delay(50)
    LiveEventBus.get<Boolean>("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java)
        .post(true)
    delay(50)
    LiveEventBus.get("EVENT_JUMP_TO_Library_FRAGMENT", Boolean::class.java).post(true)
    delay(300)
    runCatching { finish() }
}
