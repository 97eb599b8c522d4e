package com.altetra.modelmodule.ui

import com.altetra.modelmodule.R

/**
 * Callback that shows the visibility option hint dialog with its title and text.
 */
internal class VisibilityHintAction(private val activity: AiNerfUploadActivity) : () -> Unit {
    override fun invoke() {
        val dialogTitle =
            activity.getString(R.string.upload_option_visibility_title)
        val dialogContent =
            activity.getString(R.string.upload_option_visibility_dialog_text)
        activity.showHintDialog(dialogTitle, dialogContent)
    }
}
