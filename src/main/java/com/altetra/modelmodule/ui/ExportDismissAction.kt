/*
 * Export callback that only hides the progress dialog.
 */
package com.altetra.modelmodule.ui

/** 关闭加载框。 */
internal class ExportDismissAction(
    private val activity: ModelPreviewActivity,
) : () -> Unit {
    override fun invoke() = activity.dismissProgressDialog()
}
