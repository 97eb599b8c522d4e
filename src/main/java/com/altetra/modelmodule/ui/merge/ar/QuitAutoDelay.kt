/*
 * Waits one second, then finishes the activity.
 */
package com.altetra.modelmodule.ui.merge.ar

import kotlinx.coroutines.delay

internal suspend fun ARScanLayout.quitAutoDelay() {
    delay(1000)
    finishActivity()
}
