/*
 * Maps each promo code to a product id and an offer id, stored as one Room row.
 */
package com.belnovik.libcore.room.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Keep
@Entity(tableName = "PromoCodeGoodsId")
@TypeConverters
class PromoCodeGoodsId {
    /**
     * As the primary key, promoCode allows only one row per code.
     */
    @PrimaryKey
    var promoCode: String = ""

    @ColumnInfo(name = "productId")
    var productId: String? = ""

    @ColumnInfo(name = "offerId")
    var offerId: String? = ""
}
