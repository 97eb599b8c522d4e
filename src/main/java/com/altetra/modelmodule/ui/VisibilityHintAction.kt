package com.altetra.modelmodule.ui

import android.app.Activity
import com.altetra.modelmodule.R

/**
 * Callback that shows the visibility option hint dialog with its title and text.
 */
internal class VisibilityHintAction(
    private val activity: Activity,
    private val showHintDialog: (String, String) -> Unit
) : () -> Unit {
    constructor(activity: AiNerfUploadActivity) : this(activity, activity::showHintDialog)

    /**
     * The same hint for the older photo upload page, shown in its own hint dialog.
     */
    constructor(activity: ModelUploadActivity) : this(activity, activity::showHintDialog)

    override fun invoke() {
        val dialogTitle =
            activity.getString(R.string.upload_option_visibility_title)
        val dialogContent =
            activity.getString(R.string.upload_option_visibility_dialog_text)
        showHintDialog(dialogTitle, dialogContent)
    }
}
