package com.belnovik.libcore.helper

import androidx.annotation.Keep

/**
 * 付费类型
 */
@Keep
sealed class ExportModelType(val value: String) {

    /**
     * 单次购买
     */
    object SinglePurchase : ExportModelType("SinglePurchase")

    /**
     * 订阅购买
     */
    object Subscription : ExportModelType("Subscription")

    /**
     * 优惠券
     */
    object ExportCoupon : ExportModelType("ExportCoupon")

}
