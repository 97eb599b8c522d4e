/*
 * Inside activity.post, hides progress and the quad settings dialog, then shows an icon dialog
 * with the mail-box content string and an OK button whose callback does nothing; requestRetopo's
 * fifth outcome.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.widget.dialog.CommonIconDialog

import com.altetra.modelmodule.R

internal class QuadExportMailSent(private val activity: ModelPreviewActivity) : () -> Unit {
    override fun invoke() { activity.post { activity.dismissProgressDialog(); activity.quadSettingDialog.dismiss(); CommonIconDialog(activity).show(R.drawable.ic_model_export_wiil_send, activity.getString(R.string.model_send_mail_box_dialog_content), activity.getString(R.string.ok), EmptyQuadMailConfirmCallback) } }
}
