/*
 * Shows the activity's compress dialog, or does nothing if it is null.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

internal class ShowCompressLoading(private val activity: PictureSelectorSupporterActivity) {
    suspend operator fun invoke() {
        activity.compressDialog?.show()
    }
}
