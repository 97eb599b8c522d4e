/*
 * Starts sending the export link to the given email for the model's serialize, with fixed
 * arguments 1 and 100.
 */
package com.altetra.modelmodule.ui

internal class SendExportLinkEmail(private val activity: ModelPreviewActivity, private val link: String) : (String) -> Unit {
    override fun invoke(email: String) { activity.startSendExportToEmail(1, link, 100, email, activity.modelInfo.serialize) }
}
