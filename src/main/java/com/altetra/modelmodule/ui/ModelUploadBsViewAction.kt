/*
 * Shows the progress dialog, then starts preparing the model upload.
 */
package com.altetra.modelmodule.ui

internal class ModelUploadBsViewAction(private val activity: ModelUploadActivity) : () -> Unit {
    override fun invoke() {
        activity.showProgressDialog()
        activity.prepareUploadModel()
    }
}
