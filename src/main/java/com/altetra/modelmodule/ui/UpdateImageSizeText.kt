/*
 * Shows the given size string in the upload-size text view by placing it in a formatted string
 * resource.
 */
package com.altetra.modelmodule.ui

import com.altetra.modelmodule.R

internal fun updateImageSizeText(activity: ModelUploadActivity, size: String) {
    activity.mBinding.actvUploadSize.setText(
        activity.getString(
            R.string.m_model_g_upload_activity_page_upload_size, size.toString()
        )
    )
}
