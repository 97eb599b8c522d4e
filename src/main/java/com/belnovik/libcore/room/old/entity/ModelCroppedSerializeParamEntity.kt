/*
 * Room entity that stores one nullable serialize string per row, keyed by a Long id.
 */
package com.belnovik.libcore.room.old.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When id is null on insert, Room lets the database assign the key.
 */
@Keep
@Entity(tableName = "ModelCroppedSerializeParam")
data class ModelCroppedSerializeParamEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long? = null,
    @ColumnInfo(name = "serialize")
    val serialize: String?
)
