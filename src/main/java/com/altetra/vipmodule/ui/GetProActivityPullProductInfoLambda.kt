/*
 * Builds the Google Play product IDs to query from server-supplied SubscriptionProductInfo. It
 * then passes them to GoogleBillingPayHelper.getProductInfo, with
 * GetProActivityProductLoadedListener receiving the result. Anniversary IDs are added only while
 * ActivityTimeHelper.isInActivity is true.
 */
package com.altetra.vipmodule.ui

import com.belnovik.libcore.helper.ActivityTimeHelper
import com.belnovik.libcore.helper.GoogleBillingPayHelper
import com.belnovik.libcore.network.bean.SubscriptionProductInfo

private class GetProActivityPullProductInfoLambda(private val productInfo: SubscriptionProductInfo, private val activity: GetProActivity) :
    Function0<Unit> {
    override fun invoke() {
        val productList = mutableListOf<String>()
        // Inside the event window, the current and original anniversary IDs, yearly then monthly,
        // come first, and each is skipped when empty.
        if (ActivityTimeHelper.isInActivity) {
            //添加周年活动年产品Id
            if (productInfo.currentOneYearAnniversaryYearlyProduct.productId.isNotEmpty()) productList.add(
                productInfo.currentOneYearAnniversaryYearlyProduct.productId
            )
            if (productInfo.originalOneYearAnniversaryYearlyProduct.productId.isNotEmpty()) productList.add(
                productInfo.originalOneYearAnniversaryYearlyProduct.productId
            )
            //添加周年活动月产品Id
            if (productInfo.currentOneYearAnniversaryMonthlyProduct.productId.isNotEmpty()) productList.add(
                productInfo.currentOneYearAnniversaryMonthlyProduct.productId
            )
            if (productInfo.originalOneYearAnniversaryMonthlyProduct.productId.isNotEmpty()) productList.add(
                productInfo.originalOneYearAnniversaryMonthlyProduct.productId
            )
        }
        //添加普通月产品Id
        if (productInfo.monthProduct.productId.isNotEmpty()) productList.add(productInfo.monthProduct.productId)
        //添加普通年产品Id
        if (productInfo.yearProduct.productId.isNotEmpty()) productList.add(productInfo.yearProduct.productId)

        // The original month and year products are nullable, and when present their IDs are added
        // without the empty check used above; the list is never de-duplicated.
        if (productInfo.originalMonthProduct != null) productList.add(productInfo.originalMonthProduct!!.productId)
        if (productInfo.originalYearProduct != null) productList.add(productInfo.originalYearProduct!!.productId)
        // With every field set during the event, the list holds eight IDs in the order anniversary
        // current yearly, original yearly, current monthly, original monthly, then month, year,
        // original month and original year.
        GoogleBillingPayHelper.getProductInfo(
            this.activity, productList, GetProActivityProductLoadedListener(
                this.activity
            )
        )
    }
}
