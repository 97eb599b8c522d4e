/*
 * Shows the size of the chosen video on the upload page by measuring the file, formatting its
 * length and writing the result into the upload size label.
 */
package com.altetra.modelmodule.ui

import java.io.File

import com.altetra.modelmodule.R
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils

internal class ImageSizeCountUpdater(private val activity: AiNerfUploadActivity) {

    /**
     * 更新视频大小展示
     */
    fun update() {
        // The byte count is turned into a readable size with two decimal places.
        val memorySize = ConvertUtils.byte2FitMemorySize(
            FileUtils.getLength(File(activity.params?.videoPath.toString())),
            2
        )
        // The label is not changed in place; the change is queued through the page's post.
        activity.post {
            updateSizeText(memorySize)
        }
    }

    private fun updateSizeText(size: String) {
        activity.mBinding.actvUploadSize.isEnabled = true
        activity.mBinding.actvUploadSize.text =
            activity.getString(R.string.m_model_g_upload_activity_page_upload_size,
                size.toString())
    }
}
