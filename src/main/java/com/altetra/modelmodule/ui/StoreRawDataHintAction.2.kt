package com.altetra.modelmodule.ui

import com.altetra.modelmodule.R

/**
 * Callback that shows the store-raw-data explanation in the activity's hint dialog.
 */
private class StoreRawDataHintAction(private val activity: ModelUploadActivity) :
    () -> Unit {
    override fun invoke() {
        val title = activity.getString(R.string.store_raw_data_title)
        val content = activity.getString(R.string.store_raw_data_dialog_content)
        activity.showHintDialog(title, content)
    }

}
