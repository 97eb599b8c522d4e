/*
 * Immutable Serializable value pairing user identity with three Int counts.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * All parameters have defaults, so a no-argument constructor is also generated.
 */
@Keep
data class MyCouponDetailsInfo(
    val id: String = "",
    val userId: Int = 0,
    val userEmail: String = "",
    val weekNum: Int = 0,
    val answerNum: Int = 0,
    val invitationNum: Int = 0,
    val isDel: String = "",
    val createTime: String = "",
    val updateTime: String = ""
) : Serializable
