/*
 * Shows the given size in the activity's upload-size text view, formatted through a string
 * resource.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import com.belnovik.libcore.R

class UploadSizeTextUpdate(
    private val activity: UploadPhotoImgActivity,
    private val size: String
) {

    fun update() {
        activity.mBinding.tvUploadSize.text = activity.getString(
            R.string.m_model_g_upload_activity_page_upload_size,
            size.toString()
        )
    }

}
