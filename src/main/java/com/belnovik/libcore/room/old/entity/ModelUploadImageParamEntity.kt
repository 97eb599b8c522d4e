/*
 * Defines a Room table row for one image tracked for upload, with its user, local folder, file
 * name, upload progress and status. Three computed checks read the row; the deletion check also
 * reads the file system.
 */
package com.belnovik.libcore.room.old.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils

/**
 * Room indexes localSaveFolder and filePath ascending and username descending; none is unique, so
 * the same file name may appear in several rows.
 */
@Keep
@Entity(
    tableName = "ModelUploadImageParam",
    indices = [
        Index("localSaveFolder", orders = [Index.Order.ASC]),
        Index("username", orders = [Index.Order.DESC]),
        Index("filePath", orders = [Index.Order.ASC]),
    ],
)
data class ModelUploadImageParamEntity(
    /* 自增Id */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long? = null,

    /* 用户名 */
    @ColumnInfo(name = "username") var username: String? = null,

    /* 图片在本地的保存文件夹 */
    @ColumnInfo(name = "localSaveFolder") var localSaveFolder: String? = null,

    // 0: 未上传
    // 1: 上传成功
    /* 当前上传状态 */
    @ColumnInfo(name = "currentStatus") var currentStatus: Int = 0,

    /* 已上传字节大小 */
    @ColumnInfo(name = "uploadBytes") var uploadBytes: Long? = null,

    /* 文件名. 不是路径 */
    @ColumnInfo(name = "filePath") var filePath: String? = null,

    /* 文件MD5值 */
    @ColumnInfo(name = "fileMD5") var fileMD5: String? = null,

    /* 重力向量; 陀螺仪 */
    @ColumnInfo(name = "gravityVectorInfo") var gravityVectorInfo: String? = null,

    /* 入库时间 */
    @ColumnInfo(name = "createTime") var createTime: Long? = null,

    // 默认-1
    /* 照片来源 */
    @ColumnInfo(name = "takePhotoType") var takePhotoType: Int = -1
) {
    // 用户名、保存文件夹或文件名为空
    val isDataEmpty: Boolean
        get() {
            // StringUtils.isEmpty is true for null or empty, so a locally selected image, which
            // has no folder, always counts as empty here.
            return StringUtils.isEmpty(username)
                    || StringUtils.isEmpty(localSaveFolder)
                    || StringUtils.isEmpty(filePath)
        }

    // 文件名不为空且保存文件夹下的图片文件不存在时为true
    val isImageDeleted: Boolean
        get() {
            // Joins folder and file name with no separator, e.g. "/a/b/" and "x.jpg" give
            // "/a/b/x.jpg", so the folder must end with one; a null folder yields false.
            return !StringUtils.isEmpty(filePath)
                    && localSaveFolder?.let { !FileUtils.isFileExists(it + filePath) } ?: false
        }

    // 是否是本地选择的图片
    val isLocalSelectedImage: Boolean
        get() {
            // Looks only at the folder.
            return StringUtils.isEmpty(localSaveFolder)
        }
}
