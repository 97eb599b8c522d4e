package com.altetra.vipmodule.adapter

import com.altetra.vipmodule.vm.PaymentGearType

/**
 * Money fields are vars with empty defaults so they can be filled after construction. Since this
 * is a data class, changing them also changes equals and hashCode. backBackgroundRes reuses
 * backgroundRes unless given.
 */
data class PremiumCardInfo(
    val type: PaymentGearType,
    // 商品id
    var productId:String ="",

    // 加载动画
    val loadAnimRes: String,
    // 是否加载完成
    var isLoad: Boolean = true,
    // 标题
    val cardTitle: String,
    // 标题字体颜色
    val cardTitleColor: Int,
    // icon
    val iconRes: Int,
    // 正面背景图
    val backgroundRes: Int,
    // 反面背景
    val backBackgroundRes: Int = backgroundRes,
    // 货币
    var currency: String  = "",
    // 金额
    var price:  String = "",
    // 金额字体颜色
    val priceColor: Int,

    // 打折前金额
    var originPrice: String = "",
    // 打折前金额字体颜色
    val originPriceColor: Int = -1,
    // 周期内换算一个月的费用
    var pricePerMonth: String = "",
    // 周期内换算一个月的费用字体颜色
    val pricePerMonthColor: Int = -1,
    // 解释文案
    val cancelExplainText: String,
    // 解释文案颜色
    val cancelExplainColor: Int,
    // 解释文案透明度
    val cancelExplainAlpha: Float = 1f,

    // 就绪后介绍文案描述
    val descText: String = "",
    // 字体颜色
    val descColor: Int = -1,
    // 透明度
    val descAlpha: Float = 1f,

    // 开始背景图
    val startNowBackgroundRes: Int,
    // 开始文案颜色
    val startNowColor: Int,
    // 购买后解锁
    var isPurchaseOk: Boolean = false,
) {

    /**
     * 购买成功后，通知卡片解锁
     */
    fun notifyPurchaseOK(){
        // This only sets the flag. It never resets it to false.
        isPurchaseOk = true
    }
}
