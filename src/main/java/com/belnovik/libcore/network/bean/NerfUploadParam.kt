package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import com.blankj.utilcode.util.StringUtils
import java.io.File
import java.io.Serializable

@Keep
data class NerfUploadParam(
    var taskId: String = "",
    var videoPath: String = "",
    val videoTimeSeconds:Long=0L,
    val videoFileMD5: String = "",
    val videoFileSize:String="",
    val coverPath: String = "",
    val coverFileMD5: String = "",
    val coverFileSize:String="",
    var videoUploadPath: String = "",
    var coverUploadPath: String = "",
    var uploadType: String,
    var localSavePath: String = "", // 本地模型文件路径
    var modelName: String = "", // 模型名称
) : Serializable {
    /**
     * Copies all fields by position, including localSavePath and modelName.
     */
    fun copy(): NerfUploadParam {
        return NerfUploadParam(
            taskId, videoPath,videoTimeSeconds, videoFileMD5,videoFileSize, coverPath,coverFileMD5,coverFileSize,videoUploadPath,coverUploadPath,uploadType,localSavePath,modelName
        )
    }

    fun deleteTask() {

    }

    fun deleteVideoFile() {
        // Nothing is deleted when StringUtils.isEmpty(videoPath) is true; the result of File.delete is
        // ignored, so a failed delete goes unnoticed.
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
