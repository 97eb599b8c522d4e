package com.belnovik.libcore.network.bean

import androidx.annotation.Keep

/**
 * @des 圣诞节活动时间
 */
@Keep
data class Christmas2022Time(
    val startTimestamp: Long,
    val endTimestamp: Long,
    val currentTimestamp: Long
)
