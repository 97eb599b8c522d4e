/*
 * Immutable order record whose defaults, -1 for ids and times and empty strings, stand for values
 * that were not given; one mutable flag sits outside data-class equality.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OrderListInfo(
    val userId: Int = -1,
    val currencyCode: String = "",
    val type: Int = -1,
    val remarks: String = "",
    val transactionId: String = "",
    val isUse: Int = -1,
    val purchaseToken: String = "",
    val id: Int = -1,
    val orderId: String = "",
    val status: Int = 1,
    val isDel: Int = 0,
    val calculateName: String = "",
    val coverPath: String = "",
    val userEmail: String = "",
    val payType: Int = 0,
    val price: Float = 0f,
    val priceDiscount: Float = 0f,
    val currency: String = "",
    val paymentPrice: Float = 0f,
    val serialize: String = "",
    val createTime: Long = -1,
    val updateTime: Long = -1,
) : Serializable {

    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore it, and a copy
     * starts again at false.
     */
    var expendOrderInfo: Boolean = false
}
