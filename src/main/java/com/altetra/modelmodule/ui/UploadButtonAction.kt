/*
 * Runs when the upload button is pressed. It records the press and shows progress, then starts the
 * task only if the cover and video files still match their recorded MD5 hashes.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.ext.fileMD5
import com.altetra.modelmodule.R
import top.quanotra.mkbaselib.base.toastLong

internal class UploadButtonAction(private val activity: AiNerfUploadActivity) : () -> Unit {
    override fun invoke() {
        activity.pressUpload = true
        activity.showProgressDialog()
        activity.params?.let { nonNullParams ->
            if (nonNullParams.coverFileMD5 == nonNullParams.coverPath.fileMD5()
                && nonNullParams.videoFileMD5 == nonNullParams.videoPath.fileMD5()
            ) {
                activity.createAiNerfTask()
            } else {
                // A hash mismatch means a file changed after it was recorded, so progress is
                // dismissed and a long toast reports the change.
                activity.dismissProgressDialog()
                activity.getString(R.string.m_model_g_upload_size_changed).toastLong()
            }
        }
    }
}
