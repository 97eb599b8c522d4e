/*
 * One purchase history entry; type has no default, so every constructor call must supply it.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PurchaseHistoryItem(
    val orderId: String = "",
    val createTime: Long = -1,
    val type: Int,
    val projectId: String = "",
    val offerId: String? = "",
    val remarks: String? = "",
) : Serializable
