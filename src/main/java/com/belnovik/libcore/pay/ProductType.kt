package com.belnovik.libcore.pay

/**
 * 商品类型
 */
sealed class ProductType {
    /**
     * 消耗型商品
     */
    object InApp : ProductType()

    /**
     * 订阅型商品
     */
    object Subscription : ProductType()
}
