/*
 * Hides the progress dialog, then shows a long toast saying the cover could not be created.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R

private suspend fun UploadPhotoImgActivity.coverFailedDialog() {
    dismissProgressDialog()
    ToastUtils.showLong(R.string.m_model_g_upload_actitvity_create_cover_failed)
}
