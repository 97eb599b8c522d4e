/*
 * Shows the export link dialog with code 104, sends any entered email to
 * ExportDisabledEmailSendAction, then hides the progress dialog.
 */
package com.altetra.modelmodule.ui

/** 展示下载链接弹窗并关闭加载框。 */
internal class ExportDisabledDialogAction(
    private val activity: ModelPreviewActivity,
) : (String) -> Unit {
    override fun invoke(link: String) { activity.sendModelExportDialog.show(link, 104) { ExportDisabledEmailSendAction(activity, link)(it) }; activity.dismissProgressDialog() }
}
