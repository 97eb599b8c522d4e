/*
 * Describes one upload task: local video and cover files with their MD5 and size, their upload
 * paths, and processing flags. It is serializable so it can be passed whole, and only uploadType
 * has no default, so every caller must supply it.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep

import com.blankj.utilcode.util.StringUtils

import java.io.File
import java.io.Serializable

@Keep
data class AiNerfUploadParam(
    var taskId: String = "",
    var videoPath: String = "",
    var videoTimeSeconds: Long = 0,
    var videoFileMD5: String = "",
    var videoFileSize: String = "",
    var coverPath: String = "",
    var coverFileMD5: String = "",
    var coverFileSize: String = "",
    var videoUploadPath: String = "",
    var coverUploadPath: String = "",
    var isAgreeReprocess: Boolean = false,
    var trainAi: Boolean = true,
    var uploadType: String,
    var localSavePath:String = "",
    var modelName:String = ""
) : Serializable {

    fun deleteTask() {
    }

    fun deleteVideoFile() {
        // Skips the delete when no path was set; File.delete's false result on failure is
        // discarded.
        if (!StringUtils.isEmpty(videoPath)) {
            File(videoPath).delete()
        }
    }

    fun deleteCoverFile() {
        if (!StringUtils.isEmpty(coverPath)) {
            File(coverPath).delete()
        }
    }
}
