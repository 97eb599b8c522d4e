/*
 * Holds the shared, mutable parameters of one Google Play payment request, which subclasses extend
 * with product-specific data. A fresh instance describes a monthly order in the subscription
 * channel. NormalCustomHelper reads the channel, product ID, offer ID and source page from it when
 * it queries product details.
 */
package com.belnovik.libcore.helper.pay.bean

import com.belnovik.libcore.helper.pay.constant.GooglePayConstant.GooglePayType

/**
 * 调用pay sdk通用参数，依附于商品类型
 */
abstract class GooglePayParamBase {

    /**
     * 来源页面
     */
    var sourcePage:String=""

    /**
     * 购买类型 1:Promo,2:VIP Subscription,3:Exclusive-deal
     */
    var payType: Int =    OrderType.Month

    /**
     * 支付渠道 inapp，subs
     */
    var googleStorePayType: String = GooglePayType.InAppSubscription.payType

    /**
     * google商品ID
     */
    var productId:String = ""

    /**
     * google offerId
     */
    var offerId:String=""

    /**
     * 优惠码
     */
    var promoCode: String = ""

    /**
     * 备注信息，选填
     */
    var remarks:String = ""

    /**
     * These are plain Int codes for payType; the default value is Month, which is 2.
     */
    object OrderType {
        //orderType：1导出会员，2月连续包月，3年连续包月，4 Promo

        /**
         * 导出会员
         */
        val ExportType = 1

        /**
         * 月连续包月
         */
        val Month = 2

        /**
         * 年连续包月
         */
        val Year = 3

        /**
         * Promo
         */
        val Promo = 4
    }
}
