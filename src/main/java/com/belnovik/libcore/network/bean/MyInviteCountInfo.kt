/*
 * Immutable Serializable pair of invite and login counts, both defaulting to zero.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MyInviteCountInfo(
    val inviteCount: Int = 0,
    val loginCount: Int = 0,
) : Serializable
