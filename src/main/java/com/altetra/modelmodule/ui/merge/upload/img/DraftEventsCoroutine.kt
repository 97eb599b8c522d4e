/*
 * Posts three Boolean events on LiveEventBus in a fixed order, waiting 200 ms before the first and
 * 50 ms between each.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

// 发事件
internal suspend fun draftEventsCoroutine() {
    delay(200)
    LiveEventBus.get("EVENT_UPDATE_DRAFT", Boolean::class.java).post(true)
    delay(50)
    LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java).post(true)
    delay(50)
    LiveEventBus.get("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean::class.java).post(true)
}
