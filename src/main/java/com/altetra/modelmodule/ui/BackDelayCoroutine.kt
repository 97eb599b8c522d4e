/*
 * Posts true on the jump-to-3DGS-fragment event, waits 50 ms without blocking, then finishes this
 * activity.
 */
package com.altetra.modelmodule.ui

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

internal suspend fun WebView3dgsActivity.runBackDelay() {
    LiveEventBus
        .get("EVENT_JUMP_TO_3DGS_FRAGMENT", Boolean::class.java)
        .post(true)
    delay(50L)
    finish()
}
