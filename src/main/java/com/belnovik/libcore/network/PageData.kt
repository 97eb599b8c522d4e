package com.belnovik.libcore.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 泛型分页类
 * 分页返回实体类
 */
@Keep
data class PageData<T>(
    @SerializedName("records") val records: List<T>,
    @SerializedName("current") val nowPage: Int,
    @SerializedName("pages") val totalPage: Int = 0,
    var total: Int = 0
) : Serializable
