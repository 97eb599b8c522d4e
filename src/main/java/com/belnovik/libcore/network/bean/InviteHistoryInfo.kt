/*
 * Immutable Serializable invite record; status defaults to 1 and createTime to -1.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
/**
 * 被邀请人的邮箱帐号、
 * 创建时间、
 * 状态
 */
data class InviteHistoryInfo(
    val inviteEmail: String = "",
    val status: Int = 1,
    val createTime: Long = -1,
) : Serializable
