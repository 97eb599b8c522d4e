/*
 * Given an export link, hides progress and shows the send-export dialog; an entered email goes to
 * SendExportLinkEmail, without the trailing flag.
 */
package com.altetra.modelmodule.ui

internal class ExportLinkReadyDialogHandler(private val activity: ModelPreviewActivity) : (String) -> Unit {
    override fun invoke(link: String) { activity.dismissProgressDialog(); activity.sendModelExportDialog.show(link, 100) { email -> SendExportLinkEmail(activity, link)(email) } }
}
