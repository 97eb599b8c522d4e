/*
 * Room entity for search history, where the unique index on content and user keeps each query once
 * per user; SQLite treats NULLs as distinct, so rows with a null content or user never collide.
 */
package com.belnovik.libcore.room.old.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "SearchHistoryParam", indices = [Index(value = ["content", "user"], unique = true)])
data class SearchHistoryParamEntity(
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) val id: Long? = null,
    @ColumnInfo(name = "user") val user: String?,
    @ColumnInfo(name = "content") val content: String?,
    @ColumnInfo(name = "createTime") val createTime: Long?
)
