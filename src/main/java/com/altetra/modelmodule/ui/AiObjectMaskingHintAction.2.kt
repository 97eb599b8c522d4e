package com.altetra.modelmodule.ui

import com.altetra.modelmodule.R

/**
 * Callback that shows the AI object masking explanation in the activity's hint dialog.
 */
private class AiObjectMaskingHintAction(private val activity: ModelUploadActivity) :
    () -> Unit {
    override fun invoke() {
        val title = activity.getString(R.string.upload_option_ai_object_masking_title)
        val content = activity.getString(R.string.upload_option_ai_object_masking_dialog_text)
        activity.showHintDialog(title, content)
    }

}
