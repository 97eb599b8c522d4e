/*
 * Holds the settings for one upload as a data class, so copy and equality cover every field; only
 * serialize can be reassigned.
 */
package com.belnovik.libcore.bean

data class UploadParamInfo(
    var serialize: String,
    val modelNameInput: String,
    val fileNames: List<String>,
    val isVisibility: Boolean,
    val ifMask: Boolean,
    val storeForReprocess: Boolean,
    val fileFormatId: Int,
    val labelId: Int,
    val modelQualityIndex: Int,
    val modelTextureQualityIndex: Int,
    val coverSize: Long,
    val uploadType: Int
)
