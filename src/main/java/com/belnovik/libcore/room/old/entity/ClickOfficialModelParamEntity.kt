/*
 * Room entity for click_official_model_param rows, holding an id key, an integer clickedId, a
 * nullable clicked flag and a nullable createTime.
 */
package com.belnovik.libcore.room.old.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "click_official_model_param",
)
/**
 * autoGenerate is false, so Room does not treat this id as a key it assigns itself.
 */
data class ClickOfficialModelParamEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    val id: Long? = null,
    @ColumnInfo(name = "clicked_id")
    val clickedId: Int,
    @ColumnInfo(name = "clicked")
    val clicked: Boolean?,
    @ColumnInfo(name = "create_time")
    val createTime: Long?
)
