/*
 * Receives ModelRenderer's frame bitmap, or null if the view had no size.
 */
package com.belnovik.model.viewer.renderer

import android.graphics.Bitmap

interface OnScreenShotCallback {
    /**
     * 截图完成
     *
     * @param screenshot
     */
    fun onScreenShotOver(screenshot: Bitmap?)
}
