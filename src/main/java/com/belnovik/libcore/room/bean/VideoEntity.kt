/*
 * Describes one capture or import job as a Room table row: paths, sizes, MD5 checksums, duration,
 * processing options, account and status are stored as columns. The `@Ignore` fields are
 * different. They hold upload details taken from network responses, exist only on the in-memory
 * object, and come back null after a reload from the database. Each `update*` method copies one
 * response into its holder. All of them except `updatePhotoFeatureR2` also overwrite `taskId`, so
 * the entity must be saved after the call for that id to persist. Read a holder only after its
 * update method has run, since it stays null until then.
 */
package com.belnovik.libcore.room.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.belnovik.libcore.helper.AWSImageUploadHelperR2
import com.belnovik.libcore.network.bean.CreateAiNerfTaskResponseData
import com.belnovik.libcore.network.bean.CreateNerfTaskResponseData
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData
import com.belnovik.libcore.network.bean.UploadedModelResponseData

@Keep
@Entity(tableName = "VideoEntity")
class VideoEntity {

    /**
     * The constants are plain `Int`s. The `localType`, `modelType` and `currentStatus` columns
     * store them, but nothing in this class limits those columns to these values.
     */
    companion object {
        const val LOCAL_TYPE_RECORD = 1
        const val LOCAL_TYPE_LOCAL = 2
        const val LOCAL_TYPE_DRAFT = 3

        const val MODELTYPE_PHOTO = 1
        const val MODELTYPE_FEATURELESS = 2
        const val MODELTYPE_3DGS = 3

        // 新建
        const val CURRENT_STATUS_NEW = 0
        // 编辑了参数
        const val CURRENT_STATUS_EDIT = 1
        // 上传完成
        const val CURRENT_STATUS_UPLOADED = 2
        // 草稿
        const val CURRENT_STATUS_DRAFT = 3
        // 删除
        const val CURRENT_STATUS_DELETE = 4
    }

    /**
     * With `autoGenerate`, Room treats 0 as unset when inserting and assigns a new row id. An
     * object that has not been inserted keeps 0, and inserting two such objects produces two rows.
     */
    @PrimaryKey(autoGenerate = true)
    var roomId: Long = 0

    /**
     * 在数据库中的创建时间
     * */
    @ColumnInfo(name = "createTime")
    var createTime: Long = 0

    /**
     * 任务id
     * */
    @ColumnInfo(name = "taskId")
    var taskId: String = ""

    /**
     * 视频所在路径
     * */
    @ColumnInfo(name = "videoPath")
    var videoPath: String = ""

    /**
     * 视频大小,单位byte
     * */
    @ColumnInfo(name = "videoFileSize")
    var videoFileSize: String = ""

    /**
     * 时长，秒为单位
     * */
    @ColumnInfo(name = "videoTimeSeconds")
    var videoTimeSeconds: Int = 0

    /**
     * 封面大小,单位byte
     * */
    @ColumnInfo(name = "coverFileSize")
    var coverFileSize: String = ""

    /**
     * 封面所在路径
     * */
    @ColumnInfo(name = "coverPath")
    var coverPath: String = ""

    /**
     * 账号邮箱
     * */
    @ColumnInfo(name = "email")
    var email: String = ""

    /**
     * 上传的模型名字
     * */
    @ColumnInfo(name = "modelName")
    var modelName: String = ""

    /**
     * 本地模型类型，便于我们本地数据管理
     * */
    @ColumnInfo(name = "localType")
    var localType: Int = 0

    /**
     * 模型类型
     * */
    @ColumnInfo(name = "modelType")
    var modelType: Int = 0

    /**
     * 文件格式
     * */
    @ColumnInfo(name = "fileFormat")
    var fileFormat: Int = 0

    /**
     *  精细度（扫描精度）
     * */
    @ColumnInfo(name = "qualityIndex")
    var qualityIndex: Int = 0

    /**
     *  纹理精度
     * */
    @ColumnInfo(name = "textureQualityIndex")
    var textureQualityIndex: Int = 0

    /**
     *  扫描类型，默认 2
     */
    @ColumnInfo(name = "scanType")
    var scanType: Int = 2

    /**
     * 是否要训练ai模型
     * */
    @ColumnInfo(name = "trainAi")
    var trainAi: Boolean = true

    /**
     * 是否要公开
     * */
    @ColumnInfo(name = "visibility")
    var visibility: Boolean = true

    /**
     * 生成Mesh
     * */
    @ColumnInfo(name = "t3dgs2mesh")
    var t3dgs2mesh: Boolean = true

    /**
     * 平滑默认false
     * */
    @ColumnInfo(name = "smoothing")
    var smoothing: Boolean = false

    /**
     * 去背默认false
     * */
    @ColumnInfo(name = "masking")
    var masking: Boolean = false

    /**
     * 本地文件夹的名字
     * */
    @ColumnInfo(name = "localSaveFolder")
    var localSaveFolder: String = ""

    /**
     * 本地封面的md5
     * */
    @ColumnInfo(name = "coverFileMd5")
    var coverFileMd5: String = ""

    /**
     * 本地视频的md5
     * */
    @ColumnInfo(name = "videoFileMd5")
    var videoFileMd5: String = ""

    /**
     * 旋转角度 string
     * */
    @ColumnInfo(name = "rotation")
    var rotation: String = ""

    /**
     * 是否已保存
     * */
    @ColumnInfo(name = "saved")
    var saved: Boolean = false

    /**
     * （0->new 1->edit 2->uploaded 3->draft 4->delete）
     * */
    @ColumnInfo(name = "currentStatus")
    var currentStatus: Int = CURRENT_STATUS_NEW

    // 分片上传 photo
    @Ignore
    var completedParts: List<AWSImageUploadHelperR2.CompletedPart>? = null

    // featureless
    @Ignore
    var featurelessS3: FeaturelessS3Info? = null
    /**
     * Filled only by `updateFeaturelessS3`. `coverPath2` receives the response's cover path and is
     * separate from the entity's persisted `coverPath` column.
     */
    class FeaturelessS3Info {
        var serialize = ""
        var sessionToken = ""
        var accessKey = ""
        var secretKey = ""
        var bucket = ""
        var inputPath = ""
        var path = ""
        var coverPath2 = ""
        var region = ""
    }
    /**
     * Each call creates a fresh holder and discards any earlier one. For example, a response whose
     * serialize is "abc" sets both `taskId` and `featurelessS3.serialize` to "abc".
     */
    fun updateFeaturelessS3(s3info: CreateAiNerfTaskResponseData) {
        taskId = s3info.serialize
        featurelessS3 = FeaturelessS3Info()
        featurelessS3?.serialize = s3info.serialize
        featurelessS3?.sessionToken = s3info.sessionToken
        featurelessS3?.accessKey = s3info.accessKey
        featurelessS3?.secretKey = s3info.secretKey
        featurelessS3?.bucket = s3info.bucket
        featurelessS3?.inputPath = s3info.inputPath
        featurelessS3?.path = s3info.path
        // The response field `coverPath` lands in `coverPath2`. The entity's own `coverPath`
        // column is not changed here.
        featurelessS3?.coverPath2 = s3info.coverPath
        featurelessS3?.region = s3info.region
    }

    // photoR2
    @Ignore
    var photoFeatureR2: CreateUploadTaskResponseData? = null
    /**
     * Stores the response object itself rather than copying its fields. Unlike the other `update*`
     * methods, it leaves `taskId` unchanged.
     */
    fun updatePhotoFeatureR2(r2info: CreateUploadTaskResponseData) {
        photoFeatureR2 = r2info
    }

    // photoS3
    @Ignore
    var photoS3: PhotoS3Info? = null
    /**
     * Same pattern as `FeaturelessS3Info`, but without input or cover paths. It is filled only by
     * `updatePhotoS3`.
     */
    class PhotoS3Info {
        var serialize = ""
        var sessionToken = ""
        var accessKey = ""
        var bucket = ""
        var path = ""
        var region = ""
        var secretKey = ""
    }
    /**
     * Replaces any previous `photoS3` holder and sets `taskId` from the response's serialize
     * value, overwriting whatever id was stored before.
     */
    fun updatePhotoS3(s3info: UploadedModelResponseData) {
        taskId = s3info.serialize
        photoS3 = PhotoS3Info()
        photoS3?.serialize = s3info.serialize
        photoS3?.sessionToken = s3info.sessionToken
        photoS3?.accessKey = s3info.accessKey
        photoS3?.secretKey = s3info.secretKey
        photoS3?.bucket = s3info.bucket
        photoS3?.path = s3info.path
        photoS3?.region = s3info.region
    }

    // 3DGS
    @Ignore
    var t3dgsS3: T3dgsS3Info? = null
    /**
     * Here the id field is `taskId2` rather than `serialize`, and the cover path is kept in
     * `coverPath3`.
     */
    class T3dgsS3Info {
        var taskId2 = ""
        var sessionToken = ""
        var accessKey = ""
        var bucket = ""
        var inputPath = ""
        var coverPath3 = ""
        var region = ""
        var secretKey = ""
    }
    /**
     * Takes `taskId` from the response's `taskId` field, not from a serialize value.
     * `t3dgsS3.taskId2` ends up equal to the entity's `taskId`.
     */
    fun updateT3dgsS3(s3info: CreateNerfTaskResponseData) {
        taskId = s3info.taskId
        t3dgsS3 = T3dgsS3Info()
        t3dgsS3?.taskId2 = s3info.taskId
        t3dgsS3?.sessionToken = s3info.sessionToken
        t3dgsS3?.accessKey = s3info.accessKey
        t3dgsS3?.secretKey = s3info.secretKey
        t3dgsS3?.bucket = s3info.bucket
        t3dgsS3?.inputPath = s3info.inputPath
        // The response's `coverPath` goes to `coverPath3`, leaving the persisted `coverPath`
        // column as it was.
        t3dgsS3?.coverPath3 = s3info.coverPath
        t3dgsS3?.region = s3info.region
    }
}
