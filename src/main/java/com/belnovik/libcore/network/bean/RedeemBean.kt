/*
 * Redeem result whose expiredTime defaults to -1 and exchangeDays to 0 when not set.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RedeemBean(
    @SerializedName("expiredTime")
    val expiredTime: Long = -1L,

    @SerializedName("exchangeDays")
    val exchangeDays: Int = 0
) : Serializable
