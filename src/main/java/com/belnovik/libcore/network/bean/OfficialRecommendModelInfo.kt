/*
 * Holds one recommended model entry (image, texture and obj URLs and sizes, plus display flags),
 * filled from JSON by Gson and Java-serializable; the var fields can be changed after parsing.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops shrinkers from renaming fields, which Gson needs because only isNew names its JSON
 * key explicitly.
 */
@Keep
data class OfficialRecommendModelInfo(
    @SerializedName("isNew") var isNew: Boolean,
    val imgPath: String = "",
    val name: String = "",
    var isFiveNew: Boolean = false,
    var isLeaveSoon: Boolean = false,
    var cornerMark: Int = 0,
    val id: Int = 0,
    val isDel: String = "",
    val createTime: Long = -1,
    val updateTime: String? = null,
    val weights: Int = -1,
    val status: Int = -1,
    val imgSize: Long = 0,
    val textureUrl: String = "",
    val textureSize: Long = 0,
    val objUrl: String = "",
    val objSize: Long = 0,
    val remark: String = "",
    var coverName: String = "",
    var objName: String = "",
    var textureName: String = "",
    var zipName: String = ""
) : Serializable
