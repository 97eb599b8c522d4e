/*
 * Models the three order states as singletons, each holding its fixed Int code in value.
 */
package com.belnovik.libcore.network

sealed class OrderStatus(val value: Int) {
    /**
     * 未支付
     **/
    object NotPay : OrderStatus(0)

    /**
     * 已支付
     **/
    object Paid : OrderStatus(1)

    /**
     * 退款
     **/
    object Refunded : OrderStatus(2)
}
