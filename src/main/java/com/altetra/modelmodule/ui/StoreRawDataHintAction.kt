package com.altetra.modelmodule.ui

import com.altetra.modelmodule.R

/**
 * Callback that shows the store raw data hint dialog with its text.
 */
internal class StoreRawDataHintAction(private val activity: AiNerfUploadActivity) : () -> Unit {

    override fun invoke() {
        val dialogTitle =
            activity.getString(R.string.store_raw_data_title)
        val dialogContent =
            activity.getString(R.string.store_raw_data_dialog_content)
        activity.showHintDialog(dialogTitle, dialogContent)
    }
}
