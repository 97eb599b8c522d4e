/*
 * A Room entity row for one capture draft: local video and cover paths, their MD5 codes and sizes,
 * upload addresses, task and model settings, and status flags. Every column has a default (zero,
 * false, empty string or true), so a newly built row is complete before anything fills it. update
 * copies one branch of an UploadParams4Url into the row, while the two delete methods remove the
 * local files named by videoPath and coverPath. Neither path changes persistence by itself, so the
 * row must be written back through Room afterwards. Serializable lets the whole row travel as one
 * object.
 */
package com.belnovik.libcore.room.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.StringUtils
import com.belnovik.libcore.bean.UploadParams4Url
import java.io.File
import java.io.Serializable

@Keep
@Entity(tableName = "PhotoVideoDraft")
class PhotoVideoDraft : Serializable {
    /**
     * The key is not generated, so callers must set a distinct id before insert; rows left at the
     * default 0 collide on the same key.
     */
    @PrimaryKey(autoGenerate = false)
    var id: Long = 0

    @ColumnInfo(name = "createTime")
    var createTime: Long = 0

    @ColumnInfo(name = "isUploadTakePhotoEvent")
    var isUploadTakePhotoEvent: Boolean = false

    @ColumnInfo(name = "fileFormatSelectedId")
    var fileFormatSelectedId: Int = 0           // 选择的文件格式

    @ColumnInfo(name = "isAgreeReprocess")
    var isAgreeReprocess: Boolean = false       // 是否同意重新训练

    @ColumnInfo(name = "isReprocessed")
    var isReprocessed: Boolean = false          // 是否已经重新训练

    @ColumnInfo(name = "isSaved")
    var isSaved: Boolean = false                // 是否已保存

    @ColumnInfo(name = "taskId")
    var taskId: String = ""                     // 任务码
    @ColumnInfo(name = "videoPath")
    var videoPath: String = ""                  // 视频路径
    /**
     * update fills this from mediaCount converted to Long, not from a measured duration.
     */
    @ColumnInfo(name = "videoTimeSeconds")
    var videoTimeSeconds: Long = 0

    @ColumnInfo(name = "videoFileMD5")
    var videoFileMD5: String = ""               // 视频文件的 MD5 码
    /**
     * Sizes are kept as strings exactly as copied from the upload parameters, so no numeric
     * parsing happens here.
     */
    @ColumnInfo(name = "videoFileSize")
    var videoFileSize: String = ""              // 视频文件大小
    @ColumnInfo(name = "coverPath")
    var coverPath: String = ""                  // 封面文件路径
    @ColumnInfo(name = "coverFileMD5")
    var coverFileMD5: String = ""               // 封面文件 MD5 码
    @ColumnInfo(name = "coverFileSize")
    var coverFileSize: String = ""              // 封面文件大小

    /**
     * update sets this to the same source videoPath it writes into videoPath, so after update both
     * fields hold one string.
     */
    @ColumnInfo(name = "videoUploadPath")
    var videoUploadPath: String = ""            // 上传后的视频地址

    fun deleteVideoFile() {
        // The delete is skipped when StringUtils.isEmpty(videoPath) is true. The result of delete() is
        // ignored, so a failed delete goes unnoticed and videoPath is left unchanged.
        if (!StringUtils.isEmpty(videoPath)) {
            val videoFile = File(videoPath)
            videoFile.delete()
        }
    }

    @ColumnInfo(name = "coverUploadPath")
    var coverUploadPath: String = ""            // 上传后的封面地址

    /**
     * Mirrors deleteVideoFile: an empty coverPath skips the delete, the delete result is ignored
     * and coverPath keeps its value.
     */
    fun deleteCoverFile() {
        if (!StringUtils.isEmpty(coverPath)) {
            val coverFile = File(coverPath)
            coverFile.delete()
        }
    }

    @ColumnInfo(name = "localSaveFolder")
    var localSaveFolder: String = ""            // 本地保存的文件夹

    @ColumnInfo(name = "username")
    var username: String = ""

    @ColumnInfo(name = "email")
    var email: String = ""

    @ColumnInfo(name = "modelName")
    var modelName: String = ""

    @ColumnInfo(name = "tagId")
    var tagId: String = ""

    @ColumnInfo(name = "currentStatus")
    var currentStatus: String = ""          // 当前执行状态

    /**
     * update writes the source serialize into taskId, not into this column, so this stays as it
     * was.
     */
    @ColumnInfo(name = "serialize")
    var serialize: String = ""

    @ColumnInfo(name = "modelQualitySelectedName")
    var modelQualitySelectedName: String = ""// 模型精度

    @ColumnInfo(name = "modelTextureQualitySelectedName")
    var modelTextureQualitySelectedName: String = ""// 贴图精度

    /**
     * update never writes originSerialize or originalLocalSaveFolder, so they keep whatever was
     * stored before.
     */
    @ColumnInfo(name = "originSerialize")
    var originSerialize: String = ""

    @ColumnInfo(name = "originalLocalSaveFolder")
    var originalLocalSaveFolder: String = ""

    // 按上传类型（1 照片视频，2 特征视频）复制上传参数
    fun update(uploadParams4Url: UploadParams4Url?) {
        // A null argument, or a type other than 1 or 2, leaves every field unchanged.
        if (uploadParams4Url != null) {
            if (uploadParams4Url.type == 1) {
                coverFileMD5 = uploadParams4Url.photoVideo.coverFileMd5
                taskId = uploadParams4Url.photoVideo.serialize
                videoPath = uploadParams4Url.photoVideo.videoPath
                // Any Int mediaCount fits in Long, so this widening cannot overflow; for example
                // 45 becomes 45L.
                videoTimeSeconds = uploadParams4Url.photoVideo.mediaCount.toLong()
                videoFileMD5 = uploadParams4Url.photoVideo.videoFileMd5
                videoFileSize = uploadParams4Url.photoVideo.videoFileSize
                coverPath = uploadParams4Url.photoVideo.coverPath
                coverFileMD5 = uploadParams4Url.photoVideo.coverFileMd5
                coverFileSize = uploadParams4Url.photoVideo.coverFileSize
                videoUploadPath = uploadParams4Url.photoVideo.videoPath
                coverUploadPath = uploadParams4Url.photoVideo.coverPath
                localSaveFolder = uploadParams4Url.photoVideo.localSavePath
                isAgreeReprocess = uploadParams4Url.photoVideo.isAgreeReprocess

                trainAi = uploadParams4Url.photoVideo.trainAi
                // The source uploadType is stored in text form, so for example 2 is saved as "2".
                uploadType = uploadParams4Url.photoVideo.uploadType.toString()
            } else if (uploadParams4Url.type == 2) {
                coverFileMD5 = uploadParams4Url.featureVideo.coverFileMd5
                taskId = uploadParams4Url.featureVideo.serialize
                videoPath = uploadParams4Url.featureVideo.videoPath
                videoTimeSeconds = uploadParams4Url.featureVideo.mediaCount.toLong()
                videoFileMD5 = uploadParams4Url.featureVideo.videoFileMd5
                videoFileSize = uploadParams4Url.featureVideo.videoFileSize
                coverPath = uploadParams4Url.featureVideo.coverPath
                coverFileMD5 = uploadParams4Url.featureVideo.coverFileMd5
                coverFileSize = uploadParams4Url.featureVideo.coverFileSize
                videoUploadPath = uploadParams4Url.featureVideo.videoPath
                coverUploadPath = uploadParams4Url.featureVideo.coverPath
                localSaveFolder = uploadParams4Url.featureVideo.localSavePath
                isAgreeReprocess = uploadParams4Url.featureVideo.isAgreeReprocess

                trainAi = uploadParams4Url.featureVideo.trainAi
                uploadType = uploadParams4Url.featureVideo.uploadType.toString()
            }
        }
    }

    fun deleteTask() {
    }

    /**
     * Defaults to true, so a row that never passed through update still reads as trainAi enabled.
     */
    @ColumnInfo(name = "trainAi")
    var trainAi: Boolean = true

    /**
     * Starts true and nothing in this class changes it.
     */
    @ColumnInfo(name = "visiable")
    var visiable = true

    @ColumnInfo(name = "uploadType")
    var uploadType: String = ""

    /**
     * This String column is separate from the Int type on UploadParams4Url; update does not set
     * it.
     */
    @ColumnInfo(name = "type")
    var type: String = ""

    /**
     * The columns one through five are never written by update and stay empty strings unless
     * assigned directly.
     */
    @ColumnInfo(name = "one")
    var one: String = ""

    @ColumnInfo(name = "two")
    var two: String = ""

    @ColumnInfo(name = "three")
    var three: String = ""

    @ColumnInfo(name = "four")
    var four: String = ""

    @ColumnInfo(name = "five")
    var five: String = ""
}
