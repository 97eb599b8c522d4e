/*
 * Passes the done and total counts, plus a whole-number percentage, to the compress dialog.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

class UpdateCompressProgress(
    private val done: Int,
    private val total: Int,
    private val activity: PictureSelectorSupporterActivity
) {
    suspend operator fun invoke() {
        // For example, 3 of 8 gives 37.5, which truncates to 37.
        val progress = (done * 1f / total * 1f * 100).toInt()
        activity.compressDialog?.setProgress(
            done, total, progress
        )
    }
}
