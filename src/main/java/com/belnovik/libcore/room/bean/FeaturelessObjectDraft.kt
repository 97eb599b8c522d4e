/*
 * Room entity that stores one capture draft: local video and cover files with their MD5 values and
 * sizes, upload paths, task and model settings, user details and status flags. It is Serializable,
 * so a whole draft can be passed between components. update fills the media fields from an
 * UploadParams4Url, choosing photoVideo or featureVideo by its type. The delete methods remove the
 * local files named by videoPath and coverPath.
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

@Entity(tableName = "FeaturelessObjectDraft")
@Keep
class FeaturelessObjectDraft : Serializable {
    /**
     * Not generated by Room, so the caller must assign a unique id; drafts left at 0 share one
     * key.
     */
    @PrimaryKey(autoGenerate = false)
    var id: Long = 0

    @ColumnInfo(name = "createTime")
    var createTime: Long = 0 //创建时间

    @ColumnInfo(name = "fileFormatSelectedId")
    var fileFormatSelectedId: Int = 0 //选择文件格式

    @ColumnInfo(name = "videoTimeSeconds")
    var videoTimeSeconds: Long = 0 //视频时长，单位秒，整数

    //任务id
    @ColumnInfo(name = "taskId")
    var taskId: String = ""


    //视频信息------------------------------------------
    //本地视频路径
    @ColumnInfo(name = "videoPath")
    var videoPath: String = ""

    //本地视频文件md5值
    @ColumnInfo(name = "videoFileMD5")
    var videoFileMD5: String = ""

    //本地视频文件大小
    @ColumnInfo(name = "videoFileSize")
    var videoFileSize: String = ""


    //封面信息------------------------------------------
    //本地封面路径
    @ColumnInfo(name = "coverPath")
    var coverPath: String = ""

    //本地封面文件md5值
    @ColumnInfo(name = "coverFileMD5")
    var coverFileMD5: String = ""

    //本地封面文件大小
    @ColumnInfo(name = "coverFileSize")
    var coverFileSize: String = ""


    //视频上传信息------------------------------------------
    //视频上传地址
    @ColumnInfo(name = "videoUploadPath")
    var videoUploadPath: String = ""

    //封面上传地址
    @ColumnInfo(name = "coverUploadPath")
    var coverUploadPath: String = ""

    //是否已保存
    @ColumnInfo(name = "isSaved")
    var isSaved: Boolean = false

    //是否已重绘
    @ColumnInfo(name = "isReprocessed")
    var isReprocessed: Boolean = false

    //保存到本地的文件夹
    @ColumnInfo(name = "localSaveFolder")
    var localSaveFolder: String = ""


    //个人信息
    @ColumnInfo(name = "username")
    var username: String = ""

    @ColumnInfo(name = "email")
    var email: String = ""

    @ColumnInfo(name = "modelName")
    var modelName: String = ""


    @ColumnInfo(name = "tagId")
    var tagId: String = ""

    @ColumnInfo(name = "currentStatus")
    var currentStatus: String = ""

    @ColumnInfo(name = "serialize")
    var serialize: String = ""

    @ColumnInfo(name = "modelQualitySelectedName")
    var modelQualitySelectedName: String = ""

    @ColumnInfo(name = "modelTextureQualitySelectedName")
    var modelTextureQualitySelectedName: String = ""

    @ColumnInfo(name = "originalLocalSaveFolder")
    var originalLocalSaveFolder: String = ""

    @ColumnInfo(name = "originSerialize")
    var originSerialize: String = ""

    /**
     * Defaults to true; update overwrites it from the chosen upload params.
     */
    @ColumnInfo(name = "trainAi")
    var trainAi: Boolean = true

    @ColumnInfo(name = "visiable")
    var visiable: Boolean = true

    @ColumnInfo(name = "uploadType")
    var uploadType: String = ""

    @ColumnInfo(name = "type")
    var type: String = ""

    @ColumnInfo(name = "isAgreeReprocess")
    var isAgreeReprocess: Boolean = false

    /*是否已上传拍照事件*/
    @ColumnInfo(name = "isUploadTakePhotoEvent")
    var isUploadTakePhotoEvent: Boolean = false

    /**
     * one through five are plain string columns that nothing in this class reads or writes beyond
     * their empty defaults.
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

    fun deleteTask() {
    }

    /**
     * Does nothing when videoPath is empty. The result of delete is not checked, and the stored
     * path and the row stay as they are.
     */
    fun deleteVideoFile() {
        if (!StringUtils.isEmpty(videoPath)) {
            File(videoPath).delete()
        }
    }

    /**
     * Same as deleteVideoFile, but for coverPath.
     */
    fun deleteCoverFile() {
        if (!StringUtils.isEmpty(coverPath)) {
            File(coverPath).delete()
        }
    }

    /**
     * A null argument changes nothing, and so does any type other than 1 or 2. Both branches copy
     * the same set of fields and differ only in the source object. id, createTime, user details
     * and model settings are left untouched.
     */
    fun update(url: UploadParams4Url?) {
        if (url != null) {
            when (url.type) {
                //照片
                1 -> {
                    coverFileMD5 = url.photoVideo.coverFileMd5
                    // taskId takes the source's serialize value, not a separate task field.
                    taskId = url.photoVideo.serialize
                    videoPath = url.photoVideo.videoPath
                    // mediaCount is widened to Long and stored as videoTimeSeconds.
                    videoTimeSeconds = url.photoVideo.mediaCount.toLong()
                    videoFileMD5 = url.photoVideo.videoFileMd5
                    videoFileSize = url.photoVideo.videoFileSize

                    coverPath = url.photoVideo.coverPath
                    coverFileMD5 = url.photoVideo.coverFileMd5
                    coverFileSize = url.photoVideo.coverFileSize

                    // Upload paths are set to the same local paths as videoPath and coverPath at
                    // this point.
                    videoUploadPath = url.photoVideo.videoPath
                    coverUploadPath = url.photoVideo.coverPath

                    isAgreeReprocess = url.photoVideo.isAgreeReprocess
                    trainAi = url.photoVideo.trainAi

                    // Stored as the toString form of the source value.
                    uploadType = url.photoVideo.uploadType.toString()
                }
                //视频
                2 -> {
                    coverFileMD5 = url.featureVideo.coverFileMd5
                    taskId = url.featureVideo.serialize
                    videoPath = url.featureVideo.videoPath
                    // Same mapping as the type 1 branch, read from featureVideo.
                    videoTimeSeconds = url.featureVideo.mediaCount.toLong()
                    videoFileMD5 = url.featureVideo.videoFileMd5
                    videoFileSize = url.featureVideo.videoFileSize

                    coverPath = url.featureVideo.coverPath
                    coverFileMD5 = url.featureVideo.coverFileMd5
                    coverFileSize = url.featureVideo.coverFileSize

                    videoUploadPath = url.featureVideo.videoPath
                    coverUploadPath = url.featureVideo.coverPath

                    isAgreeReprocess = url.featureVideo.isAgreeReprocess
                    trainAi = url.featureVideo.trainAi

                    uploadType = url.featureVideo.uploadType.toString()
                }
            }
        }
    }
}
