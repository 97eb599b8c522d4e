package com.belnovik.libcore.room.old.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique serialize index makes the database reject a second row with the same non-null value,
 * while null values never clash in SQLite.
 */
@Keep
@Entity(
    tableName = "ModelUploadOrEditParam",
    indices = [
        Index("serialize", unique = true),
        Index("owner", orders = [Index.Order.DESC]),
    ],
)
data class ModelUploadOrEditParamEntity(
    // 主键 自增Id
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long? = null,

    // 唯一标识符
    @ColumnInfo(name = "serialize") val serialize: String?,

    // 归属者
    @ColumnInfo(name = "owner") val owner: String?,

    // tag helper任务名称
    @ColumnInfo(name = "taskName") val taskName: String?,

    // tag helper任务id
    @ColumnInfo(name = "tagId") val tagId: Int?,

    // 文件格式id
    @ColumnInfo(name = "fileFormatId") val fileFormatId: Int?,

    // 模型质量
    @ColumnInfo(name = "modelQualityId") val modelQualityId: Int?,
)
