/*
 * Defines a Room table row for one model purchase request: its body, signature, order id, user and
 * the time it was stored.
 */
package com.belnovik.libcore.room.old.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * topId is unique, so the table keeps at most one row per model top id, while serialize is indexed
 * but may repeat.
 */
@Keep
@Entity(
    tableName = "PurchaseModelInfoParam",
    indices = [
        Index("topId", unique = true),
        Index("serialize"),
    ]
)
data class PurchaseModelInfoParamEntity(
    // 主键 自增Id
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long? = null,

    // 归属用户
    @ColumnInfo(name = "user") val user: String?,

    // 模型顶级id
    @ColumnInfo(name = "topId") val topId: Long,

    // 唯一标识符
    @ColumnInfo(name = "serialize") val serialize: String?,

    // 购买请求主体
    @ColumnInfo(name = "content") val content: String?,

    // 请求签名
    @ColumnInfo(name = "signature") val signature: String?,

    // 本次请求订单号/唯一标识符
    @ColumnInfo(name = "orderId") val orderId: String?,

    // 入库时间
    @ColumnInfo(name = "createTime") val createTime: Long?,
)
