/*
 * Cancels the image upload if an upload helper exists; otherwise nothing happens.
 */
package com.altetra.modelmodule.ui

internal class ModelUploadProgressCancelAction(private val activity: ModelUploadActivity) : () -> Unit {
    override fun invoke() {
        activity.awsImageUploadHelper?.cancelUpload()
    }
}
