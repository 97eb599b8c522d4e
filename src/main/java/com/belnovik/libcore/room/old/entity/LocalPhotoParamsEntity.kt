/*
 * Represents one row of the LocalPhotoParams Room table, which can also be serialized with kotlinx
 * and with Java serialization. Several lists are stored as JSON text columns: fileList holds file
 * paths, and pathMD5 holds a FileMD5Bean. getFileMD5Bean parses pathMD5 once and caches the result
 * in memory. Callers change that cached bean, then call checkFileAndSafeSave to write it back into
 * pathMD5. convertFileListToFileMD5Map chains these steps: it reads the paths in fileList, hashes
 * each file into the cached bean and saves the bean.
 */
package com.belnovik.libcore.room.old.entity

import android.util.Log
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.belnovik.libcore.dbcenter.FileMD5Bean
import com.belnovik.libcore.dbcenter.FileSaveKeyBean
import com.belnovik.libcore.helper.ModelDealHelperNew
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import com.blankj.utilcode.util.GsonUtils
import com.alibaba.fastjson.JSON

/**
 * 本地照片参数记录，保存在 LocalPhotoParams 表中
 */
@Keep
@Entity(tableName = "LocalPhotoParams", indices = [
    Index(value = ["localSaveFolder"], unique = true),
    Index("username", orders = [Index.Order.DESC]), ])
/**
 * The unique index on localSaveFolder stops two rows from sharing a folder; what happens on a
 * duplicate insert depends on the DAO's conflict strategy.
 */
@TypeConverters
@Serializable
data class LocalPhotoParamsEntity constructor(
    // 主键
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id:Long? = null,
    // 1. 本地保存目录
    @ColumnInfo(name = "localSaveFolder")
    var localSaveFolder: String ? = null,
   // 2. 登录用户名
    @ColumnInfo(name = "username")
    var username: String? = null,
    // 3. 模型名称
    @ColumnInfo(name = "modelName")
    var modelName: String ? = null,
    // 4. 标签Id
    @ColumnInfo(name = "tagId")
    var tagId: Int? = null,
    // 5. 当前状态
    @ColumnInfo(name = "currentStatus")
    var currentStatus:Int ? = null,
    // 6. 序列化对象
    @ColumnInfo(name = "serialize")
    var serialize:String? = null,
    // 7. 是否来自本地选取
    @ColumnInfo(defaultValue = "0", name = "isFromLocalChoose")
    var isFromLocalChoose: Boolean = false,
    // 8. 文件列表
    @ColumnInfo(name = "fileList")
    var fileList:String? = null,
    // 9. 选中的时间间隔
    @ColumnInfo(name = "timeIntervalCount")
    var timeIntervalCount: Int? = 0,
    // 10. 时间间隔的数值
    @ColumnInfo(name = "timeIntervalSec")
    var timeIntervalSec: Float? = -1f,
    // 11. 模型质量
    @ColumnInfo(name = "modelQualitySelectedName")
    var modelQualitySelectedName: String? = null,
    // 12. 文件格式选择
    @ColumnInfo(name = "fileFormatSelectedId")
    var fileFormatSelectedId: Int? = 0,
    // 13. 纹理质量
    @ColumnInfo(name = "modelTextureQualitySelectedName")
    var modelTextureQualitySelectedName: String? = null,
    // 14. 是否同意开始重新处理
    @ColumnInfo(defaultValue = "0", name = "isAgreeReprocess")
    var isAgreeReprocess: Boolean = false,
    // 15. 文件的 MD5 信息（FileMD5Bean 的 JSON）
    @ColumnInfo(name = "pathMD5")
    var pathMD5: String? = null,
    // 16. 创建时间
    @ColumnInfo(name = "createTime")
    var createTime: Long? = null,
    // 17. 是否创建封面图
    @ColumnInfo(name = "isCreateCoverImage")
    var isCreateCoverImage: Boolean? = false,
    // 18. 是否已重新处理
    @ColumnInfo(defaultValue = "0", name = "isReprocessed")
    var isReprocessed: Boolean = false,
    // 19. 源文件目录
    @ColumnInfo(name = "originalLocalSaveFolder")
    var originalLocalSaveFolder: String? = null,
    // 20. 源序列化对象
    @ColumnInfo(name = "originSerialize")
    var originSerialize: String? = null,
    // 21. 是否上传用户拍照事件
    @ColumnInfo(name = "isUploadTakePhotoEvent")
    var isUploadTakePhotoEvent: Boolean? = false,
    //22.  是否已保存
    @ColumnInfo(name = "isSaved")
    var isSaved: Boolean? = false,
    //23.  创建时的版本
    @ColumnInfo(defaultValue = "0", name = "createVersion")
    var createVersion: Int = 0,
    //24.  是否使用 M mode 拍摄
    @ColumnInfo(name = "isUseMModeTakeShoot")
    var isUseMModeTakeShoot: Boolean? = false,
    //25.  AI 开关
    @ColumnInfo(defaultValue = "1", name = "switchAi")
    var switchAi: Boolean? = true,
    @ColumnInfo(name = "one")
    var one: String? = "",
    @ColumnInfo(name = "two")
    var two: String? = "",
    @ColumnInfo(name = "three")
    var three: String? = "",
    @ColumnInfo(name = "four")
    var four: String? = "",
    @ColumnInfo(name = "five")
    var five: String? = "",
    @ColumnInfo(name = "isMask")
    var isMask: Boolean?= false,
    @ColumnInfo(name = "isMesh")
    var isMesh: Boolean?= true,
    @ColumnInfo(name = "isRemoveBack")
    var isRemoveBack: Boolean?= false,
    @ColumnInfo(name = "rawData")
    var rawData: Boolean?= false,
    // 35. 是否可见
    @ColumnInfo(defaultValue = "1", name = "isVisible")
    var isVisible: Boolean? = true,
    // 36. 是否arMode
    @ColumnInfo(defaultValue = "0", name = "arMode")
    var arMode: Boolean? = false,

): java.io.Serializable {
    // Plain version constants; the createVersion column defaults to 0, the same value as
    // VERSION_0.
    class Versions {
        companion object {
            const val VERSION_0 = 0
            const val VERSION_1 = 1
            const val VERSION_2 = 2
            const val VERSION_UID = 536732009L
        }
    }

    // 注意：此构造中 isMesh 为 false，与主构造的默认值不同
    @Ignore
    constructor() : this(null, null, null, null, null, null, null, false, null, 0, -1f, null, 0, null, false, null, null,
        false, false, null, null, false, false, 0, false, true, "", "", "", "", "", false, false, false, false, true, false)

    // Kept out of kotlinx serialization and out of Room's columns; it caches the bean parsed from
    // pathMD5 for this instance only.
    @Transient
    @Ignore
    private var _fileMD5Bean: FileMD5Bean?= null
    @Ignore
    fun getFileMD5Bean(): FileMD5Bean {
        // Parsing happens once. If pathMD5 is changed after the first call, the old cached bean is
        // still returned.
        if(_fileMD5Bean == null) {
            _fileMD5Bean = if (!pathMD5.isNullOrEmpty()) {
                // Malformed JSON yields a fresh empty FileMD5Bean instead of throwing.
                runCatching {
                    Gson().fromJson(pathMD5, FileMD5Bean::class.java)
                }.getOrElse { FileMD5Bean() }
            } else {
                FileMD5Bean()
            }
        }

        return _fileMD5Bean!!
    }

    fun checkFileAndSafeSave() {
        val fileBean = getFileMD5Bean()
        // A null map counts as 0, and a map with 3 entries sets fileCounts to 3.
        val newCount = fileBean.fileMD5Map?.size ?: 0
        fileBean.fileCounts = newCount
        // Only this write moves changes made to the cached bean into the persisted pathMD5 column.
        pathMD5 = Gson().toJson(fileBean)
    }

    fun convertFileListToFileMD5Map() {
        if(fileList.isNullOrEmpty())
            return
        try {
            // fileList must be a JSON array of strings, such as ["a.jpg","b.jpg"], as setFileList
            // produces.
            val list = JSON.parseArray(fileList, String::class.java)
            // Each path becomes a map key, so a duplicate path overwrites its earlier entry. If
            // the map is null, nothing is stored. The hash is EncryptUtils' hex MD5 of the bytes
            // that FileUtils.getFileMD5 returns.
            list?.forEach { path ->
                getFileMD5Bean().fileMD5Map?.put(path, FileSaveKeyBean(path,false,EncryptUtils.encryptMD5ToString( FileUtils.getFileMD5(path))))
            }
            // Reached only if parsing and every hash succeed.
            checkFileAndSafeSave()
        } catch (e: Exception) {
            // Any failure is logged and swallowed, and pathMD5 keeps its old value. Entries
            // already put into the cached bean remain there.
            Log.e("LocalPhotoParamsEntity-mira", "convertFileListToFileMD5Map: Failed to convert fileList to fileMD5Map", e)
        }
    }

    // Depends only on the folder: null or "" is empty, but " " is not.
    fun isEmpty(): Boolean {
        return localSaveFolder.isNullOrEmpty()
    }

    fun setFileList(fileList: List<String>) {
        // Replaces the whole JSON list but leaves pathMD5 untouched; convertFileListToFileMD5Map
        // must run to hash the new paths.
        this.fileList = GsonUtils.toJson(fileList)
        // The call's return value is discarded.
        ModelDealHelperNew.isModelCheckedPass(this)
    }


    companion object {
        /**
         * As a private const in the companion, this becomes a static field on the class, which
         * Java serialization reads as the stream version id.
         */
        private const val serialVersionUID: Long = 536732008
    }
}
