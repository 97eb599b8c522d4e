/*
 * After a paid export returns a link, hides the progress dialog, then shows the link dialog with
 * code 100, wired to ExportPaidLinkEmailSendAction.
 */
package com.altetra.modelmodule.ui

/** 付费导出成功后关闭加载框并展示下载链接弹窗。 */
internal class ExportPaidLinkDialogAction(
    private val activity: ModelPreviewActivity,
) : (String) -> Unit {
    override fun invoke(link: String) { activity.dismissProgressDialog(); activity.sendModelExportDialog.show(link, 100) { ExportPaidLinkEmailSendAction(activity, link)(it) } }
}
