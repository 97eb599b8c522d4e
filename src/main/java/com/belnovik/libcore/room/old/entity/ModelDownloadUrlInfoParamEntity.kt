/*
 * Room entity that records where a model download is stored on disk and its size.
 */
package com.belnovik.libcore.room.old.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Under the default abort strategy, the unique index on localPath makes a second insert with the
 * same path fail, while SQLite still allows several rows whose path is null.
 */
@Keep
@Entity(
    tableName = "ModelDownloadUrlInfoParam",
    indices = [Index(value = ["localPath"], unique = true)],
)
/**
 * 记录模型下载存储地址
 */
data class ModelDownloadUrlInfoParamEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long? = null,
    @ColumnInfo(name = "localPath")
    val localPath: String?,
    @ColumnInfo(name = "size")
    val size: Long?
)
