/*
 * Room entity for the ExportModelParam table. Its column names match its property names, and it
 * adds a nullable strId text column to the id, clickedId, clicked and createTime fields.
 */
package com.belnovik.libcore.room.old.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "ExportModelParam",
)
data class ExportModelParamEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    val id: Long? = null,
    @ColumnInfo(name = "clickedId")
    val clickedId: Int,
    @ColumnInfo(name = "clicked")
    val clicked: Boolean?,
    @ColumnInfo(name = "strId")
    val strId: String?,
    @ColumnInfo(name = "createTime")
    val createTime: Long?
)
