/*
 * Weekly export quota: Gson fills the total from allTimes and the used count from useTimes, both
 * defaulting to 0.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ModelExportInfo(
    @SerializedName(value = "allTimes")
    val weekExportCount: Int = 0,//周导出次数
    @SerializedName(value = "useTimes")
    val weekUseCount: Int = 0, //周导出已使用的次数
) : Serializable
