/*
 * Forwards an entered email to startSendExportToEmail with 2, the captured link, 101 and
 * modelInfo.serialize; no other sender here passes 2.
 */
package com.altetra.modelmodule.ui

/** 导出弹窗回调：把下载链接发送到邮箱。 */
internal class ExportLinkEmailSendAction(
    private val activity: ModelPreviewActivity,
    private val link: String,
) : (String) -> Unit {
    override fun invoke(email: String) = activity.startSendExportToEmail(2, link, 101, email, activity.modelInfo.serialize)
}
