package com.belnovik.libcore.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 泛型类
 * 接口返回实体类
 */
@Keep
data class ApiData<out T : Serializable>(
    @SerializedName("code") val code: Int = 200,
    @SerializedName("msg") val message: String = "",
    @SerializedName("data") val data: T
)
