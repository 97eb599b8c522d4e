/*
 * Stores a poster record as a Room table row, with per-language image, text and video variants
 * held as lists of the nested language-code classes. copy() overwrites the content fields of an
 * existing instance from another one, while leaving its row key and local file state unchanged.
 */
package com.belnovik.libcore.room.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Keep
@Entity(tableName = "PosterBean") // 定义表名为 "PosterBean"
@TypeConverters
class PosterBean {
    @ColumnInfo(name = "type")
    var type: String? = null // 类型
    @ColumnInfo(name = "activityPath")
    var activityPath: String? = null // 活动路径
    @ColumnInfo(name = "is_Click")
    @JvmField
    var isClick: Boolean = false // 是否点击
    @ColumnInfo(name = "imgMultiLanguage")
    var imgMultiLanguage: List<ImgMultiLanguage>? = null // 多语言图片列表
    @ColumnInfo(name = "remarks")
    var remarks: String? = null // 备注
    @ColumnInfo(name = "textMultiLanguage")
    var textMultiLanguage: List<TextMultiLanguage>? = null // 多语言文本列表
    @ColumnInfo(name = "imgPath")
    var imgPath: String? = null // 图片路径
    @ColumnInfo(name = "is_Del")
    @JvmField
    var isDel: Int = 0 // 是否删除
    @ColumnInfo(name = "is_New")
    @JvmField
    var isNew: Boolean = false // 是否新建
    @ColumnInfo(name = "createTime")
    var createTime: String? = null // 创建时间
    @ColumnInfo(name = "is_Up")
    @JvmField
    var isUp: Boolean = false // 是否上升
    @ColumnInfo(name = "name")
    var name: String? = null // 名称
    @ColumnInfo(name = "sum")
    var sum: Long? = null // 总计或求和
    @ColumnInfo(name = "updateTime")
    var updateTime: String? = null // 更新时间
    @ColumnInfo(name = "videoMultiLanguage")
    var videoMultiLanguage: List<VideoMultiLanguage>? = null // 多语言视频列表
    @ColumnInfo(name = "download")
    var download: Boolean = false // 是否可下载
    /**
     * Because of autoGenerate, an id of 0 tells Room to assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0 // 初始化为 0
    @ColumnInfo(name = "filePath")
    var filePath: String = "" // 文件路径
    var shouldDisplay: Boolean = false

    /**
     * Copies the fields one by one but skips id, filePath, download and shouldDisplay, so the
     * receiver keeps its own values for those. The list fields are assigned by reference, so both
     * beans then share the same list objects.
     */
    fun copy(posterBean: PosterBean) {
        type = posterBean.type
        activityPath = posterBean.activityPath
        isClick = posterBean.isClick
        imgMultiLanguage = posterBean.imgMultiLanguage
        remarks = posterBean.remarks
        textMultiLanguage = posterBean.textMultiLanguage
        imgPath = posterBean.imgPath
        isDel = posterBean.isDel
        isNew = posterBean.isNew
        createTime = posterBean.createTime
        isUp = posterBean.isUp
        name = posterBean.name
        sum = posterBean.sum
        updateTime = posterBean.updateTime
        videoMultiLanguage = posterBean.videoMultiLanguage
    }

    @Keep
    data class ImgMultiLanguage(var languageCode: String = "", val remarks: String = "")

    @Keep
    data class TextMultiLanguage(var languageCode: String = "", val remarks: String = "")

    @Keep
    data class VideoMultiLanguage(var languageCode: String = "", val remarks: String = "")
}
