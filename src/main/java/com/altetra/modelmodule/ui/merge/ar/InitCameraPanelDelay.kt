/*
 * Suspends the caller for 1500 ms.
 */
package com.altetra.modelmodule.ui.merge.ar

import kotlinx.coroutines.delay

internal suspend fun ARScanLayout.initCameraPanelDelay() {
    delay(1500)
}
