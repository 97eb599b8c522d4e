/*
 * Hides the progress dialog, then shows the link dialog with code 106, whose email input goes to
 * ExportRetryEmailSendAction.
 */
package com.altetra.modelmodule.ui

/** 关闭加载框并展示下载链接弹窗。 */
internal class ExportRetryDialogAction(
    private val activity: ModelPreviewActivity,
) : (String) -> Unit {
    override fun invoke(link: String) { activity.dismissProgressDialog(); activity.sendModelExportDialog.show(link, 106) { ExportRetryEmailSendAction(activity, link)(it) } }
}
