/*
 * Posts three true Boolean events on LiveEventBus in a fixed order: upload success, delete last
 * draft photo, then jump to the draft fragment.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

internal suspend fun UploadVideoActivity.PostDraftEventsCoroutine() {
    LiveEventBus.get("EVENT_AI_NERF_UPLOADED_SUCCESS_EVENT", Boolean::class.java).post(true)
    // Each pause puts about 50 ms between posts, about 100 ms in all.
    delay(50L)
    LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java).post(true)
    delay(50L)
    LiveEventBus.get("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean::class.java).post(true)
}
