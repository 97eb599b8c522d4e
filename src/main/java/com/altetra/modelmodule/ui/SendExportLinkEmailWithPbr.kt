/*
 * Starts sending the export link to the given email for the model's serialize, with fixed 1 and
 * 100 and a trailing true.
 */
package com.altetra.modelmodule.ui

internal class SendExportLinkEmailWithPbr(private val activity: ModelPreviewActivity, private val link: String) : (String) -> Unit {
    override fun invoke(email: String) { activity.startSendExportToEmail(1, link, 100, email, activity.modelInfo.serialize, true) }
}
