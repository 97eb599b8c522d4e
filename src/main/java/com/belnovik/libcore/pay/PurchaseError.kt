package com.belnovik.libcore.pay

/**
 * 通用错误
 */
sealed class PurchaseError {
    /**
     * 用户主动取消
     */
    object UserCancel: PurchaseError()

    /**
     * 网络连接异常
     */
    object NetworkError: PurchaseError()

    /**
     * 购买失败
     */
    object Failure: PurchaseError()

    /**
     * 谷歌支付版本过低
     */
    object GooglePayVersionLow: PurchaseError()

    /**
     * 订阅期间查询失败
     */
    object CheckLastSubscriptionError: PurchaseError()

    /**
     * 商品不可用
     */
    object UnavailableError: PurchaseError()
}
