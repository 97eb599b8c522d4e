/*
 * Describes one purchase card shown in a multi-type list, with its product ids, prices, loading
 * state and purchase result.
 */
package com.belnovik.libcore.bean

import androidx.annotation.Keep
import com.belnovik.libcore.network.bean.SubscriptionGoods
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
class CardInfo(
    var cardType :Int,
    var productId: String = "",
    var offerId: String = "",
    var originProductId: String = "",
    var loading: Boolean = true,
    var currency: String = "",
    var price: String = "",
    var originPrice: String = "",
    var pricePerMonth: String = "",
    val descText: String = "",
    var isPurchaseOk: Boolean = false,
    var cancelExplainText: String = "",
    var activityId: String = "",
    var kiriGoods: SubscriptionGoods? = null
) : MultiItemEntity {
    override var itemType: Int = 0

    /**
     * itemType is copied from cardType only here. Changing cardType later does not change the row
     * type the adapter sees.
     */
    init {
        itemType = cardType
    }
}
