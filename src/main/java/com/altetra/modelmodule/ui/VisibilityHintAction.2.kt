package com.altetra.modelmodule.ui

import com.altetra.modelmodule.R

/**
 * Callback that shows the upload visibility explanation in the activity's hint dialog.
 */
private class VisibilityHintAction(private val activity: ModelUploadActivity) :
    () -> Unit {
    override fun invoke() {
        val title = activity.getString(R.string.upload_option_visibility_title)
        val content = activity.getString(R.string.upload_option_visibility_dialog_text)
        activity.showHintDialog(title, content)
    }

}
