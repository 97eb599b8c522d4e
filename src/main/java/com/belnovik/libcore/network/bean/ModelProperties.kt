/*
 * Holds a model's properties in mutable fields; the data class derives equals, hashCode, copy and
 * toString from all of them.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep

/**
 * Callers must supply property, scanType, aiTrain and isAverageBlend, which alone lack defaults.
 */
@Keep
data class ModelProperties(
    var id:Long = 0L,
    var serialize: String = "",
    var calculateName: String = "",

    var ifMask: String = "",
    var tagName: String = "",
    var isVisibility:Boolean = false,
    var isLike:Boolean = false,
    var score:Int = 0,
    var createTime:Long = 0L,
    var imgSum:Int = 0,
    var coverUrl:String = "",
    var modelQuality: Int = 0,
    var textureQuality: Int = 0,
    var fileFormatName: String = "",
    var lowPolyFaceCounts: String = "",
    var highPolyFaceCounts: String = "",
    var property: Int,
    var scanType: Int,
    var aiTrain: Boolean,
    var isAverageBlend: Boolean,
)
