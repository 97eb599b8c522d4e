/*
 * Groups subscription products into one serializable object: monthly, yearly, seasonal-campaign
 * and one-year-anniversary variants. Each current product defaults to an empty ProductInfo(), so
 * callers get an object instead of null. The original-price month, year, Black Friday and
 * Christmas entries are nullable and default to null, while both anniversary originals are
 * non-null.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SubscriptionProductInfo(
    val monthProduct: ProductInfo = ProductInfo(),
    val originalMonthProduct: ProductInfo? = null,
    val yearProduct: ProductInfo = ProductInfo(),
    val originalYearProduct: ProductInfo? = null,
    val blackFridayYearProduct2022: ProductInfo = ProductInfo(),//活动用的黑五当前产品
    val currentBlackFridayProduct2022: ProductInfo = ProductInfo(),//活动用的黑五当前产品/活动用的年产品
    val originalBlackFridayYearProduct2022: ProductInfo? = null,//活动用的黑五当前产品的原价产品
    val christmasYearProduct2022: ProductInfo = ProductInfo(),//活动用圣诞当前产品
    val currentChristmasProduct2022: ProductInfo = ProductInfo(),
    val originalChristmasYearProduct2022: ProductInfo? = null,//活动用圣诞当前产品的原价产品

    val currentOneYearAnniversaryYearlyProduct: ProductInfo = ProductInfo(),
    val originalOneYearAnniversaryYearlyProduct: ProductInfo = ProductInfo(),
    val currentOneYearAnniversaryMonthlyProduct: ProductInfo = ProductInfo(),
    val originalOneYearAnniversaryMonthlyProduct: ProductInfo = ProductInfo(),
) : Serializable
