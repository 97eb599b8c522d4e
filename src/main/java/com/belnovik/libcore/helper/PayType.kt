/*
 * Sealed class with two singleton cases, each carrying a fixed type string.
 */
package com.belnovik.libcore.helper

/**
 * 文件描述: 支付类型 内购和订阅
 *
 */
sealed class PayType(val payType: String) {
    object InAppBuy : PayType("inapp")
    object InAppSubscription : PayType("subs")
}
