/*
 * Sealed set of payment tiers, each carrying a ProductType value; the promotional tiers reuse the
 * monthly or yearly value, so value alone cannot tell them apart.
 */
package com.altetra.vipmodule.vm

import com.belnovik.libcore.network.ProductType

sealed class PaymentGearType(val value: Int) {
    object Month : PaymentGearType(ProductType.VIPMonthly.value)
    object Year : PaymentGearType(ProductType.VIPYearly.value)

    /** 黑五活动 年度 */
    object BlackFriday2022Year : PaymentGearType(ProductType.VIPYearly.value)

    /** 圣诞活动 年度 */
    object Christmas2022Year : PaymentGearType(ProductType.VIPYearly.value)

    /** 周年活动 年度 */
    object OneYearAnniversaryYear : PaymentGearType(ProductType.VIPYearly.value)

    /** 周年活动 月度 */
    object OneYearAnniversaryMonth : PaymentGearType(ProductType.VIPMonthly.value)
}
