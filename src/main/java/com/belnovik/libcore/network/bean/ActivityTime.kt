/*
 * Carries an activity's start, end and current timestamps as one immutable value.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep

@Keep
data class ActivityTime(
    val endTimestamp: Long,
    val currentTimestamp: Long,
    val startTimestamp: Long
)
