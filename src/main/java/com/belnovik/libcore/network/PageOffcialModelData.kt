package com.belnovik.libcore.network

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 泛型分页类
 * 分页返回实体类
 */
@Keep
data class PageOffcialModelData<T>(
    val records: List<T>,
    var total: Int = 0,
    val size: Int = 0,
    val current: Int = 0,
    val orders: MutableList<String>,
    val optimizeCountSql: Boolean,
    val hitCount: Boolean,
    val searchCount: Boolean = false,
    val pages: Int = 0
) : Serializable
