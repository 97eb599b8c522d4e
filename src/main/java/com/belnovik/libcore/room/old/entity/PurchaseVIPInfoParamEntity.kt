/*
 * Room entity for a table of purchase records. The unique user index allows one row per non-null
 * user, so a second insert for that user conflicts, and productId is indexed for lookups. A null
 * id lets Room generate the key.
 */
package com.belnovik.libcore.room.old.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "PurchaseVIPInfoParam",
    indices = [Index(value = ["user"], unique = true), Index(value = ["productId"])]
)
data class PurchaseVIPInfoParamEntity(
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) val id: Long? = null,
    @ColumnInfo(name = "user") val user: String?,
    @ColumnInfo(name = "productId") val productId: String?,
    @ColumnInfo(name = "content") val content: String?,
    @ColumnInfo(name = "signature") val signature: String?,
    @ColumnInfo(name = "orderId") val orderId: String?,
    @ColumnInfo(name = "createTime") val createTime: Long?
)
