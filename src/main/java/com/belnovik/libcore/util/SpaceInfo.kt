package com.belnovik.libcore.util

/**
 * 空间大小信息
 */
data class SpaceInfo(
    val size: Float,
    val unitSymbol: String,
)
