/*
 * Dismisses the progress dialog first, then shows the cover-creation failure message as a long
 * toast.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import com.blankj.utilcode.util.ToastUtils

private suspend fun UploadPhotoImgActivity.coverFailedToast() {
    dismissProgressDialog()
    ToastUtils.showLong(com.belnovik.libcore.R.string.m_model_g_upload_actitvity_create_cover_failed)
}
