package com.belnovik.libcore.room.old.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows at most one row for each non-null serialize value, so inserting a
 * duplicate conflicts unless the insert uses a replace or ignore strategy.
 */
@Keep
@Entity(
    tableName = "ModelSerializeNameParam",
    indices = [Index(value = ["serialize"], unique = true)],
)
data class ModelSerializeNameParamEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long? = null,
    @ColumnInfo(name = "modelName")
    val modelName: String?,
    @ColumnInfo(name = "serialize")
    val serialize: String?,
    @ColumnInfo(name = "imageCoverUrl")
    val imageCoverUrl: String?,
)
