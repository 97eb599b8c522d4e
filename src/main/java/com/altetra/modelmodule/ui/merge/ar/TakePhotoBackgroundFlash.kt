/*
 * Makes a shutter effect by turning the flash mask black and then back to transparent.
 */
package com.altetra.modelmodule.ui.merge.ar

import com.blankj.utilcode.util.ColorUtils
import com.belnovik.libcore.R
import kotlinx.coroutines.delay

internal suspend fun ARScanLayout.takePhotoBackgroundFlash() {
    mBinding.flashMask.setBackgroundColor(
        ColorUtils.getColor(R.color.color_black)
    )
    // Suspends, not blocks, for the 20 ms flash.
    delay(20)
    mBinding.flashMask.setBackgroundColor(
        ColorUtils.getColor(R.color.ps_color_transparent)
    )
}
