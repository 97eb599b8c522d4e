/*
 * Inside activity.post, closes the quad settings dialog and progress, then shows the quad
 * processing dialog.
 */
package com.altetra.modelmodule.ui

internal class QuadExportSuccess(private val activity: ModelPreviewActivity) : () -> Unit {
    override fun invoke() { activity.post { activity.quadSettingDialog.dismiss(); activity.dismissProgressDialog(); activity.showQuadProcessingDialog() } }
}
