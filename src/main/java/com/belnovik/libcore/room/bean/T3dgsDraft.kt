/*
 * Room entity for one draft: a video and its cover image, with their checksums, sizes, upload
 * paths and local folder, plus user, model and status fields. update fills the media fields from
 * an UploadParams4Url, and deleteVideoFile and deleteCoverFile remove the local files that the
 * stored paths name. Rows are saved and read through Room, and Serializable lets a draft be passed
 * whole.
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
@Entity(tableName = "T3dgsDraft")
class T3dgsDraft : Serializable {

    /**
     * With autoGenerate, Room treats an id of 0 as unset and gives the row a new id on insert, so
     * new drafts should keep the default.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @ColumnInfo(name = "createTime")
    var createTime = 0L

    @ColumnInfo(name = "taskId")
    var taskId: String = ""

    @ColumnInfo(name = "videoPath")
    var videoPath = ""

    @ColumnInfo(name = "videoTimeSeconds")
    var videoTimeSeconds = 0L

    @ColumnInfo(name = "videoFileMD5")
    var videoFileMD5 = ""

    /**
     * Sizes are kept as text because update writes them with toString, so a missing size is stored
     * as the four-letter string "null", not as an empty string.
     */
    @ColumnInfo(name = "videoFileSize")
    var videoFileSize = ""

    @ColumnInfo(name = "coverPath")
    var coverPath = ""

    @ColumnInfo(name = "coverFileMD5")
    var coverFileMD5 = ""

    @ColumnInfo(name = "coverFileSize")
    var coverFileSize = ""

    @ColumnInfo(name = "videoUploadPath")
    var videoUploadPath = ""

    @ColumnInfo(name = "coverUploadPath")
    var coverUploadPath: String = ""

    @ColumnInfo(name = "localSaveFolder")
    var localSaveFolder = ""

    @ColumnInfo(name = "username")
    var username = ""//用户名

    @ColumnInfo(name = "email")
    var email = ""//用户邮箱

    @ColumnInfo(name = "modelName")
    var modelName: String = ""

    @ColumnInfo(name = "tagId")
    var tagId = ""

    @ColumnInfo(name = "fileFormatSelectedId")
    var fileFormatSelectedId = 0

    @ColumnInfo(name = "currentStatus")
    var currentStatus: String = ""

    @ColumnInfo(name = "serialize")
    var serialize = ""

    @ColumnInfo(name = "modelQualitySelectedName")
    var modelQualitySelectedName = ""

    @ColumnInfo(name = "modelTextureQualitySelectedName")
    var modelTextureQualitySelectedName = ""

    @ColumnInfo(name = "originalLocalSaveFolder")
    var originalLocalSaveFolder = ""

    @ColumnInfo(name = "originSerialize")
    var originSerialize = ""

    @ColumnInfo(name = "trainAi")
    var trainAi = true

    @ColumnInfo(name = "isSaved")
    var isSaved = false

    @ColumnInfo(name = "visiable")
    var visiable = true

    @ColumnInfo(name = "uploadType")
    var uploadType = ""

    @ColumnInfo(name = "type")
    var type = ""

    @ColumnInfo(name = "isReprocessed")
    var isReprocessed = false

    @ColumnInfo(name = "isAgreeReprocess")
    var isAgreeReprocess = false

    @ColumnInfo(name = "isUploadTakePhotoEvent")
    var isUploadTakePhotoEvent = false

    @ColumnInfo(name = "one")
    var one = ""

    @ColumnInfo(name = "two")
    var two = ""

    @ColumnInfo(name = "three")
    var three = ""

    @ColumnInfo(name = "four")
    var four = ""

    @ColumnInfo(name = "five")
    var five = ""

    /**
     * A null url leaves every field unchanged. Each string field takes toString of the matching
     * t3DGS value, so a null t3DGS or value becomes "null" rather than "".
     */
    fun update(url: UploadParams4Url?) {
        url?.let {
            taskId = url.t3DGS?.taskId.toString()
            videoPath = url.t3DGS?.videoPath.toString()
            // The duration cannot fall back to a value: if t3DGS or its duration is null, the !!
            // throws a NullPointerException, and the fields after this line keep their old values.
            videoTimeSeconds = url.t3DGS?.duration?.toLong()!!
            videoFileMD5 = url.t3DGS?.videoFileMd5.toString()
            videoFileSize = url.t3DGS?.videoFileSize.toString()
            coverPath = url.t3DGS?.coverPath.toString()
            coverFileMD5 = url.t3DGS?.coverFileMd5.toString()
            coverFileSize = url.t3DGS?.coverFileSize.toString()
            videoUploadPath = url.t3DGS?.videoUploadPath.toString()
            coverUploadPath = url.t3DGS?.coverUploadPath.toString()
            uploadType = url.t3DGS?.uploadType.toString()
            localSaveFolder = url.t3DGS?.localSavePath.toString()
        }
    }

    /**
     * StringUtils.isEmpty is true for null or "", so no file is touched then. The Boolean that
     * delete returns is ignored, and videoPath keeps its value either way.
     */
    fun deleteVideoFile() {
        if (!StringUtils.isEmpty(this.videoPath)) {
            val file = File(this.videoPath)
            file.delete()
        }
    }

    fun deleteTask() {
    }

    /**
     * Follows the same steps as deleteVideoFile, but for coverPath.
     */
    fun deleteCoverFile() {
        if (!StringUtils.isEmpty(this.coverPath)) {
            val file = File(this.coverPath)
            file.delete()
        }
    }
}
