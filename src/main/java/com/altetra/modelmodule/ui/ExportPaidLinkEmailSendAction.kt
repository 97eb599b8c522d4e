/*
 * Forwards an entered email to startSendExportToEmail with 1, the captured link, 100 and
 * modelInfo.serialize, the same arguments as ExportFallbackEmailSendAction.
 */
package com.altetra.modelmodule.ui

/** 付费导出弹窗回调：把下载链接发送到邮箱。 */
internal class ExportPaidLinkEmailSendAction(
    private val activity: ModelPreviewActivity,
    private val link: String,
) : (String) -> Unit {
    override fun invoke(email: String) = activity.startSendExportToEmail(1, link, 100, email, activity.modelInfo.serialize)
}
