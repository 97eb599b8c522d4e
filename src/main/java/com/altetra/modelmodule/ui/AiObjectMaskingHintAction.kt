package com.altetra.modelmodule.ui

import com.altetra.modelmodule.R

/**
 * Callback that shows the AI object masking hint dialog with its title and text.
 */
internal class AiObjectMaskingHintAction(private val activity: AiNerfUploadActivity) : () -> Unit {
    override fun invoke() {
        val dialogTitle =
            activity.getString(R.string.upload_option_ai_object_masking_title)
        val dialogContent =
            activity.getString(R.string.upload_option_ai_object_masking_dialog_text)
        activity.showHintDialog(dialogTitle, dialogContent)
    }
}
