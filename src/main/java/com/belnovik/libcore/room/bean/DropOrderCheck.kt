/*
 * Room entity for one purchase order, keyed by serverOrderId, holding the product, offer, token,
 * price, currency, user and payment state. Every column has a default, so a new instance can be
 * saved after setting only some fields.
 */
package com.belnovik.libcore.room.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "DropOrderCheck")
@TypeConverters()
@Keep
class DropOrderCheck {
    /**
     * Primary key. Every new instance defaults to the empty string, so each row needs its own
     * value before insert or rows will collide on one key.
     */
    @PrimaryKey
    var serverOrderId: String = ""

    @ColumnInfo(name = "promoCode")
    var promoCode: String? = ""

    @ColumnInfo(name = "productId")
    var productId: String? = ""

    @ColumnInfo(name = "offerId")
    var offerId: String? = ""

    @ColumnInfo(name = "gpaId")
    var gpaId: String? = ""

    @ColumnInfo(name = "googlePayType")
    var googlePayType: String = "subs"

    @ColumnInfo(name = "gpaToken")
    var gpaToken: String? = ""

    /**
     * Set when the object is built; when Room loads a row, the stored value replaces it.
     */
    @ColumnInfo(name = "createTime")
    var createTime: Long = System.currentTimeMillis()

    @ColumnInfo(name = "priceAmount")
    var priceAmount: Float? = -1f

    @ColumnInfo(name = "sourcePage")
    var sourcePage: String? = ""

    @ColumnInfo(name = "currencyCode")
    var currencyCode: String? = ""

    @ColumnInfo(name = "currency")
    var currency: String? = ""

    @ColumnInfo(name = "remarks")
    var remarks: String = ""

    @ColumnInfo(name = "backup")
    var backup: String = ""

    @ColumnInfo(name = "userId")
    var userId: String = ""

    @ColumnInfo(name = "payStatus")
    var payStatus: Int = 0

    @ColumnInfo(name = "payType")
    var payType: Int = 0

    @ColumnInfo(name = "sync2ServerResult")
    var sync2ServerResult: Boolean = false
}
