/*
 * Given an export link, hides progress and shows the send-export dialog; an entered email goes to
 * SendExportLinkEmailWithPbr, which adds a true flag.
 */
package com.altetra.modelmodule.ui

internal class ExportLinkReadyHandler(private val activity: ModelPreviewActivity) : (String) -> Unit {
    override fun invoke(link: String) { activity.dismissProgressDialog(); activity.sendModelExportDialog.show(link, 100) { email -> SendExportLinkEmailWithPbr(activity, link)(email) } }
}
